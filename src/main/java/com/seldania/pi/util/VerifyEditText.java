package com.seldania.pi.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input box of an image verification code: one line of text.
 */
public class VerifyEditText extends EditText {

    public VerifyEditText(Context context) {
        super(context);
        setSingleLine(true);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }
}
