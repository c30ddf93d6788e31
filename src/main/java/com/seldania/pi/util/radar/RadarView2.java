/*
 * Draws everything in onDraw from fields set by setters, each of which calls invalidate so the
 * chart redraws with the new value. The axis count comes from the labels, or failing that from the
 * first series, and must be at least 3. All geometry goes through x and y: polygon builds the
 * rings with them, and series points and labels use the same angle step, so vertex i of every
 * ring, series and label lies on axis i.
 */
package com.seldania.pi.util.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: a web of concentric polygons with one axis per vertex label, the series added with
 * addData drawn on it (value / maxValue along each axis), and the labels with their value texts
 * outside the web. With changeTextPosition the value text goes under its label instead of after
 * it; with centerText the labels are centred on the axis ends instead of leaning away from the
 * centre. The outer ring can be drawn dashed.
 */
public class RadarView2 extends View {

    /**
     * Ring k sits at radius k/RINGS, so four rings fall at 25%, 50%, 75% and 100% of the web
     * radius.
     */
    private static final int RINGS = 4;

    /**
     * Series are drawn in list order, so later ones paint over earlier ones.
     */
    private final List<RadarData> dataList = new ArrayList<>();
    /**
     * When non-empty, its size sets the axis count, and series values beyond that count are not
     * drawn.
     */
    private List<String> vertexText = new ArrayList<>();
    /**
     * Index-aligned with vertexText. A missing or null entry leaves the label without a value
     * text.
     */
    private List<String> vertexValueText = new ArrayList<>();
    /**
     * A value equal to this reaches the outer ring; values are clamped to the range 0 to maxValue.
     */
    private float maxValue = 100f;
    private int suitableColor = Color.parseColor("#648AFF");
    private boolean centerText;
    private boolean changeTextPosition;
    private boolean lastLineDash;
    /**
     * ARGB with alpha 0x7D over the same RGB as suitableColor, a translucent version of the web
     * colour.
     */
    private int lastLineDashColor = Color.parseColor("#7D648AFF");
    private float vertexTextSize = 28f;
    private int vertexTextColor = Color.parseColor("#999999");
    private float vertexValueTextSize = 28f;
    private int vertexValueTextColor = Color.parseColor("#9d61fb");

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView2(Context context) {
        this(context, null);
    }

    public RadarView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webPaint.setStyle(Paint.Style.STROKE);
        // Web lines are stroked 2 px wide, and colour and dash are set per ring in onDraw.
        webPaint.setStrokeWidth(2f);
    }

    public void addData(RadarData data) {
        dataList.add(data);
        // The series is kept by reference and drawn on the next pass.
        invalidate();
    }

    public void clearRadarData() {
        dataList.clear();
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setSuitableColor(int suitableColor) {
        this.suitableColor = suitableColor;
        invalidate();
    }

    public void setVertexText(List<String> vertexText) {
        this.vertexText = vertexText;
        invalidate();
    }

    public void setVertexTextSize(float vertexTextSize) {
        this.vertexTextSize = vertexTextSize;
        invalidate();
    }

    public void setVertexValueText(List<String> vertexValueText) {
        this.vertexValueText = vertexValueText;
        invalidate();
    }

    public void setVertexValueTextColor(int vertexValueTextColor) {
        this.vertexValueTextColor = vertexValueTextColor;
        invalidate();
    }

    public void setVertexValueTextSize(float vertexValueTextSize) {
        this.vertexValueTextSize = vertexValueTextSize;
        invalidate();
    }

    public void showCenterText(boolean centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setChangeTextPosition(boolean changeTextPosition) {
        this.changeTextPosition = changeTextPosition;
        invalidate();
    }

    public void showLastLineDash(boolean lastLineDash) {
        this.lastLineDash = lastLineDash;
        invalidate();
    }

    public void setLastLineDashColor(int lastLineDashColor) {
        this.lastLineDashColor = lastLineDashColor;
        invalidate();
    }

    /**
     * Labels win when present, otherwise the first series' value count is used. It is 0 when
     * neither exists, which onDraw treats as nothing to draw.
     */
    private int axisCount() {
        if (vertexText != null && vertexText.size() > 0) {
            return vertexText.size();
        }
        return dataList.isEmpty() || dataList.get(0).getValues() == null ? 0 : dataList.get(0).getValues().size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = axisCount();
        // Fewer than three axes make no polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        boolean hasLabels = vertexText != null && !vertexText.isEmpty();
        // Room outside the web for labels is 2.5 times the larger text size, so 28 px text leaves
        // 70 px.
        float margin = hasLabels ? Math.max(vertexTextSize, vertexValueTextSize) * 2.5f : 0f;
        // For a 600×500 view with the default text sizes, the radius is min(300, 250) - 70 = 180.
        float radius = Math.min(cx, cy) - margin;
        if (radius <= 0) {
            return;
        }
        // Angle between neighbouring axes; with 6 axes it is 60 degrees.
        double step = 2 * Math.PI / count;

        // the web: rings and axes
        for (int ring = 1; ring <= RINGS; ring++) {
            Path path = polygon(cx, cy, radius * ring / RINGS, count, step);
            boolean dashed = lastLineDash && ring == RINGS;
            webPaint.setColor(dashed ? lastLineDashColor : suitableColor);
            // 10 px dashes with 8 px gaps on the outer ring.
            webPaint.setPathEffect(dashed ? new DashPathEffect(new float[]{10f, 8f}, 0f) : null);
            canvas.drawPath(path, webPaint);
        }
        // The ring loop may leave the dash effect and dash colour on the paint, so both are reset
        // to draw solid axes in the web colour.
        webPaint.setPathEffect(null);
        webPaint.setColor(suitableColor);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, step), y(cy, radius, i, step), webPaint);
        }

        // the series
        for (RadarData data : dataList) {
            List<Float> values = data.getValues();
            if (values == null || values.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float[] px = new float[count];
            float[] py = new float[count];
            for (int i = 0; i < count; i++) {
                // Missing or null values count as 0 and sit at the centre.
                Float v = i < values.size() ? values.get(i) : null;
                // The value becomes a fraction of the radius clamped to 0..1: with maxValue 100
                // and radius 180, a value of 50 lands at 90 and a value of 150 at 180.
                float r = radius * Math.max(0f, Math.min(1f, (v == null ? 0f : v) / maxValue));
                px[i] = x(cx, r, i, step);
                py[i] = y(cy, r, i, step);
                if (i == 0) {
                    path.moveTo(px[i], py[i]);
                } else {
                    path.lineTo(px[i], py[i]);
                }
            }
            path.close();
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(data.getColor());
            // The fill uses alpha 0x66, about 40%, so the web and earlier series show through.
            // setAlpha after setColor overrides the colour's own alpha.
            dataPaint.setAlpha(0x66);
            canvas.drawPath(path, dataPaint);
            if (data.getLineWidth() > 0) {
                dataPaint.setStyle(Paint.Style.STROKE);
                // The outline is drawn fully opaque over the fill.
                dataPaint.setAlpha(0xff);
                dataPaint.setStrokeWidth(data.getLineWidth());
                canvas.drawPath(path, dataPaint);
            }
            // Back to fill for the point dots, which use the separate point colour.
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(data.getPointColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(data.getValueTextSize());
            textPaint.setColor(data.getValueTextColor());
            for (int i = 0; i < count; i++) {
                // The dot radius is twice the line width but never under 3, so width 2 gives 4 and
                // width 1 gives 3.
                canvas.drawCircle(px[i], py[i], Math.max(3f, data.getLineWidth() * 2), dataPaint);
                if (data.isValueTextEnable() && i < values.size() && values.get(i) != null) {
                    float v = values.get(i);
                    // Whole numbers print without a decimal: 80.0 shows as 80, and 72.5 stays
                    // 72.5.
                    String text = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
                    // The text sits half a text size above the point, so it clears the dot.
                    canvas.drawText(text, px[i], py[i] - data.getValueTextSize() / 2, textPaint);
                }
            }
        }

        // the labels and their value texts
        if (!hasLabels) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // Labels sit one text size beyond the outer ring, along their axis.
            float lx = x(cx, radius + vertexTextSize, i, step);
            // The baseline is lowered by a third of the text size so the text sits roughly level
            // with the axis end.
            float ly = y(cy, radius + vertexTextSize, i, step) + vertexTextSize / 3;
            // An axis end within 1 px of the vertical centre line is centred, as are all labels
            // when centerText is set. Other labels lean away from the centre: left-aligned on the
            // right side, right-aligned on the left.
            if (centerText || Math.abs(lx - cx) < 1f) {
                textPaint.setTextAlign(Paint.Align.CENTER);
            } else {
                textPaint.setTextAlign(lx > cx ? Paint.Align.LEFT : Paint.Align.RIGHT);
            }
            // vertexText is non-empty here, so count is its size and get(i) stays in range.
            String label = vertexText.get(i);
            textPaint.setTextSize(vertexTextSize);
            textPaint.setColor(vertexTextColor);
            canvas.drawText(label, lx, ly, textPaint);
            String value = vertexValueText != null && i < vertexValueText.size() ? vertexValueText.get(i) : null;
            if (value == null) {
                continue;
            }
            // Measured while the paint still has the label size, before it switches to the value
            // size.
            float labelWidth = textPaint.measureText(label);
            textPaint.setTextSize(vertexValueTextSize);
            textPaint.setColor(vertexValueTextColor);
            if (changeTextPosition) {
                // The value sits one line of 1.2 times its text size under the label, keeping the
                // label's alignment.
                canvas.drawText(value, lx, ly + vertexValueTextSize * 1.2f, textPaint);
            } else {
                // after the label, on the same line
                Paint.Align align = textPaint.getTextAlign();
                // Right end of the label: lx plus its width when left-aligned, lx plus half its
                // width when centred, and lx itself when right-aligned, since the text ends there.
                float labelEnd = align == Paint.Align.LEFT ? lx + labelWidth : align == Paint.Align.CENTER ? lx + labelWidth / 2 : lx;
                textPaint.setTextAlign(Paint.Align.LEFT);
                // The value starts 6 px after that end.
                canvas.drawText(value, labelEnd + 6, ly, textPaint);
            }
        }
    }

    /**
     * Builds a closed polygon through the point at radius r on each of count axes, using the same
     * x and y as the series and labels.
     */
    private static Path polygon(float cx, float cy, float r, int count, double step) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                path.moveTo(x(cx, r, i, step), y(cy, r, i, step));
            } else {
                path.lineTo(x(cx, r, i, step), y(cy, r, i, step));
            }
        }
        path.close();
        return path;
    }

    /**
     * Axis i starts straight up and goes clockwise.
     */
    private static float x(float cx, float r, int i, double step) {
        // sin gives the horizontal offset: axis 0 at angle 0 has x = cx, and with four axes, axis
        // 1 is at cx + r.
        return (float) (cx + r * Math.sin(i * step));
    }

    private static float y(float cy, float r, int i, double step) {
        // Screen y grows downward, so subtracting puts axis 0 at cy - r, the top.
        return (float) (cy - r * Math.cos(i * step));
    }
}
