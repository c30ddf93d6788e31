// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder: collects the
// settings of a date/time picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions opt;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        opt = new PickerOptions(context);
        opt.timeListener = listener;
    }

    /** The caller's layout (it holds a container with id "timepicker") and its listener. */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        opt.layoutRes = layoutRes;
        opt.customListener = customListener;
        return this;
    }

    /** The date shown first. */
    public TimePickerBuilder setDate(Calendar date) {
        opt.date = date;
        return this;
    }

    /** The first and last date that can be picked. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        opt.startDate = startDate;
        opt.endDate = endDate;
        return this;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        opt.type = type;
        return this;
    }

    /** Labels of year, month, day, hour, minute and second. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        opt.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        opt.dividerType = dividerType;
        return this;
    }

    /** Text size in sp. */
    public TimePickerBuilder setContentTextSize(int textSize) {
        opt.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        opt.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        opt.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        opt.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        opt.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /** The view group the picker is added to, instead of the activity's content. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        opt.decorView = decorView;
        return this;
    }

    /** Colour of the area around the picker. */
    public TimePickerBuilder setOutSideColor(int outSideColor) {
        opt.outSideColor = outSideColor;
        return this;
    }

    /** Whether a tap around the picker dismisses it. */
    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        opt.outSideCancelable = outSideCancelable;
        return this;
    }

    /** Whether a label is drawn only beside the middle item. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        opt.centerLabel = centerLabel;
        return this;
    }

    /** Whether the wheels wrap around. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        opt.cyclic = cyclic;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(opt);
    }
}
