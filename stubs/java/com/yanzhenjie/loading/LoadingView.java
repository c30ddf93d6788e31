// Stand-in for com.yanzhenjie.loading.LoadingView, which recyclerview-swipe's DefaultLoadMoreView
// inflates and colours with setCircleColors: a small busy indicator of three dots in those colours,
// the bright one moving on while the view is shown.
package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private static final long FRAME_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = {0xFF888888, 0xFFAAAAAA, 0xFFCCCCCC};
    private int step;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColors(int color1, int color2, int color3) {
        colors[0] = color1;
        colors[1] = color2;
        colors[2] = color3;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            paint.setAlpha(i == step ? 255 : 110);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, i == step ? radius * 1.3f : radius, paint);
        }
        if (isShown()) {
            step = (step + 1) % 3;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
