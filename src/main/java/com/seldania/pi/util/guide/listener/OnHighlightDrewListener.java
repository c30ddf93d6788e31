package com.seldania.pi.util.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Draws extra decoration (a frame, a ring) over a highlight once its hole is cut.
 */
public interface OnHighlightDrewListener {

    void onHighlightDrew(Canvas canvas, RectF rectF);
}
