/*
 * View that draws a single dashed white line from (startX, startY) to (endX, endY) whenever it is
 * drawn, unless enabled is false or locked is true. The paint and path are built once per instance
 * by initPaint, which every constructor calls.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class LineToView extends View{

    Paint paint;
    boolean locked;
    Path path;

    float endX = 0;
    float endY = 0;

    float startX = 0;
    float startY = 0;


    boolean enabled = true;

    public LineToView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();

        paint.setColor(Color.WHITE);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // Dashes are 20 px long with 5 px gaps; the stroke is 5 px wide.
        paint.setPathEffect(new DashPathEffect(new float[]{20,5}, 0) );
        paint.setStrokeWidth(5f);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if ( ! enabled ) return;

        if ( ! locked ) {
            // A start point with either coordinate at 0 is treated as unset, so nothing is drawn.
            // A line starting at x = 0 or y = 0 is never shown.
            if (startX != 0 && startY != 0) {
                // The path is reset each time, so segments from earlier draws do not pile up.
                path.reset();
                path.moveTo(startX, startY);
                path.lineTo(endX, endY);
                canvas.drawPath(path, paint);
            }
        }
    }

    public LineToView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineToView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
