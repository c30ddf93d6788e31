package com.seldania.pi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart: one label per column along the bottom, one line per data list (coloured from the
 * colour array in turn), scaled to the lowest and highest of the value lists. Dotted drop lines
 * run from each point to the bottom when enabled. Value bubbles show over every point (popup mode
 * 1), over the highest and lowest points only (mode 2), or not at all (any other mode).
 */
public class LineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> bottomTextList = new ArrayList<>();
    private ArrayList<ArrayList<ChartPoint>> dataList = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> valueLists = new ArrayList<>();
    private int[] colorArray = {Color.parseColor("#FF9B43")};
    private boolean drawDotLine;
    private int showPopup = 3;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
        invalidate();
    }

    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
        invalidate();
    }

    public void setDataList(ArrayList<ArrayList<ChartPoint>> dataList, ArrayList<ArrayList<Integer>> valueLists) {
        this.dataList = dataList;
        this.valueLists = valueLists;
        invalidate();
    }

    public void setDrawDotLine(boolean drawDotLine) {
        this.drawDotLine = drawDotLine;
        invalidate();
    }

    public void setShowPopup(int showPopup) {
        this.showPopup = showPopup;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int columns = bottomTextList.size();
        for (ArrayList<ChartPoint> line : dataList) {
            columns = Math.max(columns, line.size());
        }
        if (columns == 0) {
            return;
        }
        float textHeight = textPaint.getTextSize();
        float columnWidth = getWidth() / (float) columns;
        float bottom = getHeight() - textHeight * 2;
        float top = textHeight * 2.5f;

        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < bottomTextList.size(); i++) {
            canvas.drawText(bottomTextList.get(i), columnWidth * (i + 0.5f), getHeight() - textHeight / 2, textPaint);
        }

        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (ArrayList<Integer> values : valueLists) {
            for (Integer v : values) {
                if (v != null) {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
        }
        if (min > max) {
            return;
        }
        float span = Math.max(1, max - min);

        for (int l = 0; l < dataList.size(); l++) {
            ArrayList<ChartPoint> line = dataList.get(l);
            int color = colorArray.length == 0 ? Color.BLACK : colorArray[l % colorArray.length];
            float[] xs = new float[line.size()];
            float[] ys = new float[line.size()];
            Path path = new Path();
            for (int i = 0; i < line.size(); i++) {
                Integer value = line.get(i).getValue();
                xs[i] = columnWidth * (i + 0.5f);
                ys[i] = bottom - (bottom - top) * ((value == null ? min : value) - min) / span;
                if (i == 0) {
                    path.moveTo(xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            if (drawDotLine) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(density);
                linePaint.setColor(Color.parseColor("#DDDDDD"));
                linePaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
                for (int i = 0; i < xs.length; i++) {
                    canvas.drawLine(xs[i], ys[i], xs[i], bottom, linePaint);
                }
                linePaint.setPathEffect(null);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2 * density);
            linePaint.setColor(color);
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                ChartPoint point = line.get(i);
                boolean extreme = point.getType() == 1 || point.getType() == 2;
                canvas.drawCircle(xs[i], ys[i], (extreme ? 4 : 2.5f) * density, linePaint);
                if (showPopup == 1 || (showPopup == 2 && extreme)) {
                    drawPopup(canvas, String.valueOf(point.getValue()), xs[i], ys[i] - 6 * density, color);
                }
            }
        }
    }

    private void drawPopup(Canvas canvas, String text, float x, float y, int color) {
        float padding = textPaint.getTextSize() / 3;
        float width = textPaint.measureText(text) + padding * 2;
        float height = textPaint.getTextSize() + padding;
        RectF rect = new RectF(x - width / 2, y - height, x + width / 2, y);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(color);
        canvas.drawRoundRect(rect, padding, padding, linePaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, x, y - padding, textPaint);
    }
}
