// Stand-in for Android-PickerView's OptionsPickerBuilder under its shrunk name
// (com.bigkoo.pickerview.b.a_2): collects the settings of an option picker and builds it.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.PickerOptions;
import com.bigkoo.pickerview.f.b_2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a_2 {
    private final PickerOptions opt;

    public a_2(Context context, OnOptionsSelectListener listener) {
        opt = new PickerOptions(context);
        opt.optionsListener = listener;
    }

    /** The caller's layout (it holds a container with id "optionspicker") and its listener. */
    public a_2 a(int layoutRes, CustomListener customListener) {
        opt.layoutRes = layoutRes;
        opt.customListener = customListener;
        return this;
    }

    /** Text size in sp. */
    public a_2 a(int textSize) {
        opt.textSize = textSize;
        return this;
    }

    public a_2 b(int dividerColor) {
        opt.dividerColor = dividerColor;
        return this;
    }

    public a_2 c(int textColorCenter) {
        opt.textColorCenter = textColorCenter;
        return this;
    }

    public a_2 a(float lineSpacingMultiplier) {
        opt.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /** Whether a label is drawn only beside the middle item. */
    public a_2 a(boolean centerLabel) {
        opt.centerLabel = centerLabel;
        return this;
    }

    public b_2 a() {
        return new b_2(opt);
    }
}
