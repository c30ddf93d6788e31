/*
 * Draws itself without layout or drawable resources: a grey pill as the track and, in state 1, a
 * purple pill over its left part. setProgress and setState store a value and call invalidate so
 * onDraw runs again.
 */
package com.seldania.pi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar. In state 0 only the track shows; in state 1 the share progress (0 to 100) of it
 * is filled.
 */
public class ProgressButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int state;

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (state == 1 && progress > 0) {
            // Fill width scales with progress: a width of 200 px at progress 30 gives a fill from
            // 0 to 60. The rect field is reused so drawing allocates nothing.
            rect.right = getWidth() * progress / 100f;
            paint.setColor(Color.parseColor("#9D61FB"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
