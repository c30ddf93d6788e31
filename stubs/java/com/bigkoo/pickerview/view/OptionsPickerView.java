// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: one wheel per
// option list, the second column following the row picked in the first; returnData() hands the picked
// rows to the caller's listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private WheelView wheel1;
    private WheelView wheel2;
    private List<? extends List<?>> options2;

    public OptionsPickerView(PickerOptions opt) {
        super(opt, "optionspicker");
    }

    /** One column of options. */
    public void setPicker(List<?> options1) {
        setPicker(options1, null);
    }

    /** Two linked columns: options2.get(i) lists the second column for row i of the first. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        removeWheels();
        this.options2 = options2;
        wheel1 = addWheel();
        wheel1.setItems(texts(options1));
        wheel2 = null;
        if (options2 != null) {
            wheel2 = addWheel();
            wheel1.setOnItemSelectedListener(index -> wheel2.setItems(texts(second(index))));
            wheel2.setItems(texts(second(0)));
        }
    }

    private List<?> second(int index) {
        return index < options2.size() ? options2.get(index) : new ArrayList<>();
    }

    private static List<CharSequence> texts(List<?> items) {
        List<CharSequence> out = new ArrayList<>();
        for (Object item : items) {
            out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return out;
    }

    /** Selects a row in the first column. */
    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        if (wheel2 != null) {
            wheel2.setItems(texts(second(wheel1.getCurrentItem())));
        }
    }

    /** Selects a row in each of the two columns. */
    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        if (wheel2 != null) {
            wheel2.setCurrentItem(option2);
        }
    }

    /** Hands the picked rows to the listener. */
    public void returnData() {
        if (opt.optionsListener != null) {
            opt.optionsListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2 == null ? 0 : wheel2.getCurrentItem(), 0, clickView);
        }
    }
}
