package com.seldania.pi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings pulsing around the centre: waveCount rings, waveInterval dp apart, grow from minRadius to
 * maxRadius (dp) at waveSpeed dp per second, fading towards the outer radius, then start again.
 */
public class WaveView extends View {

    public enum ShowShape {
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long startTime = System.currentTimeMillis();
    private ShowShape showShape = ShowShape.CIRCLE;
    private float minRadius = 20;
    private float maxRadius = 40;
    private int waveCount = 3;
    private float waveInterval = 6;
    private float waveSpeed = 10;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
    }

    public void setShowShape(ShowShape showShape) {
        this.showShape = showShape;
    }

    public void setMinRadius(int minRadius) {
        this.minRadius = minRadius;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setWaveCount(int waveCount) {
        this.waveCount = waveCount;
    }

    public void setWaveInterval(int waveInterval) {
        this.waveInterval = waveInterval;
    }

    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float range = Math.max(1f, maxRadius - minRadius);
        float grown = (System.currentTimeMillis() - startTime) / 1000f * waveSpeed;
        for (int k = 0; k < waveCount; k++) {
            float offset = (grown + k * waveInterval) % range;
            paint.setAlpha((int) (255 * (1f - offset / range)));
            if (showShape == ShowShape.CIRCLE) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (minRadius + offset) * density, paint);
            }
        }
        postInvalidateDelayed(16);
    }
}
