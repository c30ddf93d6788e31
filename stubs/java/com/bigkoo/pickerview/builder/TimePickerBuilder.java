// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder, which the code
// calls with both real and shrunk member names: the real-named setters hand on to the shrunk
// builder com.bigkoo.pickerview.b.b_2.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder extends b_2 {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public TimePickerBuilder setDate(Calendar date) {
        a(date);
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        a(startDate, endDate);
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        a(layoutRes, listener);
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        a(type);
        return this;
    }

    @Override
    public TimePickerView a() {
        return new TimePickerView(opt);
    }
}
