package com.seldania.pi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples spreading from the centre: while started, a new circle appears every speed ms and grows
 * from the initial to the maximum radius over duration ms, fading out as it grows.
 */
public class WaterWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> circles = new ArrayList<>();
    private float initialRadius;
    private float maxRadius;
    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long lastCreate;

    private final Runnable creator = new Runnable() {
        @Override
        public void run() {
            if (running) {
                newCircle();
                postDelayed(this, speed);
            }
        }
    };

    public WaterWaveView(Context context) {
        super(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            creator.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(creator);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        if (now - lastCreate < speed) {
            return;
        }
        lastCreate = now;
        circles.add(now);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = paint.getAlpha();
        Iterator<Long> iterator = circles.iterator();
        while (iterator.hasNext()) {
            float fraction = (System.currentTimeMillis() - iterator.next()) / (float) duration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float grown = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (baseAlpha * (1f - grown)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (max - initialRadius) * grown, paint);
        }
        paint.setAlpha(baseAlpha);
        if (!circles.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
