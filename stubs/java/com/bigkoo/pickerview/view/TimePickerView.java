// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: the same picker as
// the shrunk com.bigkoo.pickerview.f.c_2, under its real name.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.PickerOptions;
import com.bigkoo.pickerview.f.c_2;

public class TimePickerView extends c_2 {

    public TimePickerView(PickerOptions opt) {
        super(opt);
    }
}
