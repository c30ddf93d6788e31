// Stand-in for Android-PickerView's OnOptionsSelectListener under its shrunk name
// (com.bigkoo.pickerview.d.e): receives the picked row of each option column.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}
