// Stand-in for CodeUtils (com.solochen.kotlin.tools; no registry serves it): makes a random
// 4-character image captcha. createBitmap() draws a new code in tilted, coloured letters over noise
// lines; getCode() returns the code last drawn.
package com.solochen.kotlin.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Keeps one shared instance, so width, height and the last code carry over between all callers;
 * getCode gives null until createBitmap has run, and each createBitmap call replaces the code.
 */
public class CodeUtils {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int LENGTH = 4;
    private static CodeUtils instance;

    private final Random random = new Random();
    private int width = 240;
    private int height = 80;
    private String code;

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    /** Width in pixels; values below 1 keep the current one. */
    public void setWidth(int width) {
        if (width > 0) {
            this.width = width;
        }
    }

    /** Height in pixels; values below 1 keep the current one. */
    public void setHeight(int height) {
        if (height > 0) {
            this.height = height;
        }
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFF2F2F2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        float cell = width / (float) LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(darkColor());
            float x = cell * (i + 0.5f);
            float y = height / 2f - (paint.ascent() + paint.descent()) / 2;
            canvas.save();
            canvas.rotate(random.nextInt(31) - 15, x, height / 2f);
            canvas.drawText(code.substring(i, i + 1), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(Math.max(1, height / 40f));
        for (int i = 0; i < 4; i++) {
            paint.setColor(darkColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private int darkColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }

    public String getCode() {
        return code;
    }
}
