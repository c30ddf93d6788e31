// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder: collects the
// settings of an option picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions opt;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        opt = new PickerOptions(context);
        opt.optionsListener = listener;
    }

    /** The caller's layout (it holds a container with id "optionspicker") and its listener. */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        opt.layoutRes = layoutRes;
        opt.customListener = customListener;
        return this;
    }

    /** Text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        opt.textSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        opt.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        opt.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        opt.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /** Whether a label is drawn only beside the middle item. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        opt.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(opt);
    }
}
