package com.seldania.pi.util.span;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view fed with HTML (colored, bold spans and line breaks of report paragraphs).
 */
public class TextLabel extends TextView {

    public TextLabel(Context context) {
        super(context);
    }

    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHTML(String html) {
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
