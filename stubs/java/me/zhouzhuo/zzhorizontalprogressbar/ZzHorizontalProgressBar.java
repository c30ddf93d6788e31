// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar; no registry serves it):
// a rounded horizontal bar drawn on a Canvas, filled to progress out of 100.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The maximum of 100 and both colours are fixed in this stub, while the library bar reads them
 * from its XML attributes or setMax.
 */
public class ZzHorizontalProgressBar extends View {
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        if (progress > 0) {
            paint.setColor(0xFFFFB400);
            canvas.drawRoundRect(0, 0, Math.max(getHeight(), getWidth() * progress / (float) MAX), getHeight(), radius, radius, paint);
        }
    }
}
