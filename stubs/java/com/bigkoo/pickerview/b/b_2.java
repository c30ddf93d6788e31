// Stand-in for Android-PickerView's TimePickerBuilder under its shrunk name
// (com.bigkoo.pickerview.b.b_2): collects the settings of a date/time picker and builds it.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.PickerOptions;
import com.bigkoo.pickerview.f.c_2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class b_2 {
    protected final PickerOptions opt;

    public b_2(Context context, OnTimeSelectListener listener) {
        opt = new PickerOptions(context);
        opt.timeListener = listener;
    }

    /** The caller's layout (it holds a container with id "timepicker") and its listener. */
    public b_2 a(int layoutRes, CustomListener customListener) {
        opt.layoutRes = layoutRes;
        opt.customListener = customListener;
        return this;
    }

    /** The date shown first. */
    public b_2 a(Calendar date) {
        opt.date = date;
        return this;
    }

    /** The first and last date that can be picked. */
    public b_2 a(Calendar startDate, Calendar endDate) {
        opt.startDate = startDate;
        opt.endDate = endDate;
        return this;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public b_2 a(boolean[] type) {
        opt.type = type;
        return this;
    }

    /** Labels of year, month, day, hour, minute and second. */
    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        opt.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public b_2 a(WheelView.DividerType dividerType) {
        opt.dividerType = dividerType;
        return this;
    }

    /** Text size in sp. */
    public b_2 b(int textSize) {
        opt.textSize = textSize;
        return this;
    }

    public b_2 c(int dividerColor) {
        opt.dividerColor = dividerColor;
        return this;
    }

    public b_2 d(int textColorCenter) {
        opt.textColorCenter = textColorCenter;
        return this;
    }

    public b_2 e(int textColorOut) {
        opt.textColorOut = textColorOut;
        return this;
    }

    public b_2 a(float lineSpacingMultiplier) {
        opt.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /** The view group the picker is added to, instead of the activity's content. */
    public b_2 a(ViewGroup decorView) {
        opt.decorView = decorView;
        return this;
    }

    /** Colour of the area around the picker. */
    public b_2 a(int outSideColor) {
        opt.outSideColor = outSideColor;
        return this;
    }

    /** Whether a tap around the picker dismisses it. */
    public b_2 c(boolean outSideCancelable) {
        opt.outSideCancelable = outSideCancelable;
        return this;
    }

    /** Whether a label is drawn only beside the middle item. */
    public b_2 a(boolean centerLabel) {
        opt.centerLabel = centerLabel;
        return this;
    }

    /** Whether the wheels wrap around. */
    public b_2 b(boolean cyclic) {
        opt.cyclic = cyclic;
        return this;
    }

    public c_2 a() {
        return new c_2(opt);
    }
}
