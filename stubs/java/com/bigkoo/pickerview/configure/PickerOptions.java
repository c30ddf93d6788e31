// Part of the Android-PickerView stand-in: the settings that the builders (com.bigkoo.pickerview.builder)
// collect and the picker views (com.bigkoo.pickerview.view) read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsListener;
    public OnTimeSelectListener timeListener;
    /**
     * layoutRes starts at 0 here, with no built-in layout, so every builder must be given
     * setLayoutRes before build(); the library instead starts it at its own picker layout.
     */
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public int outSideColor = 0x60000000;
    public boolean outSideCancelable = true;
    public boolean centerLabel = true;
    public boolean cyclic;
    public int textSize = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacing = 1.6f;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
