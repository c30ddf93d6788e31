/*
 * Outlines text by pairing this TextView with a hidden second TextView whose paint strokes the
 * glyphs. The second view copies this one's text, layout params, measure specs and bounds, and is
 * drawn just before this view's own text. Stroke width and color come from the StrokeTextView
 * attributes. applyStroke pushes them, along with the gravity at that moment, onto the second
 * view's paint and text color.
 */
package com.seldania.pi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldania.pi.R;

public class StrokeTextView extends AppCompatTextView {

    Context context;
    private TextView innerTextView  = null;

    int strokeColor;
    float strokeWidth;

    /**
     * Without attributes, stroke width and color keep their field defaults of zero.
     */
    public StrokeTextView(Context context) {
        super(context);
        this.context = context;
        innerTextView = new TextView(context);
        applyStroke();
    }

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        innerTextView = new TextView(context, attributeSet);
        readAttributes(attributeSet);
        applyStroke();
    }

    public StrokeTextView(Context context, AttributeSet attributeSet, int arg) {
        super(context, attributeSet, arg);
        this.context = context;
        innerTextView = new TextView(context, attributeSet, arg);
        readAttributes(attributeSet);
        applyStroke();
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView);
        strokeWidth = typedArray.getDimension(1, 0F);
        strokeColor = typedArray.getColor(0, 0x33ccff);
        // Recycling hands the TypedArray back to the system, so it must come after both values are
        // read.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas){
        // Drawing the stroked copy first and the filled text over it leaves the outline visible
        // only around the glyph edges.
        innerTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed,left,top,right,bottom);
        innerTextView.layout(left,top,right,bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        CharSequence tvt = innerTextView.getText();
        // The copy only picks up new text here, so a text change reaches the outline on the next
        // measure pass.
        if (null == tvt || !tvt.equals(getText())){
            innerTextView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        innerTextView.measure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams ){
        super.setLayoutParams(layoutParams);
        innerTextView.setLayoutParams(layoutParams);
    }

    public void applyStroke() {
        TextPaint paint = innerTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        innerTextView.setTextColor(strokeColor);
        innerTextView.setGravity(getGravity());
    }

}
