// Stand-in for Android-PickerView's CustomListener under its shrunk name (com.bigkoo.pickerview.d.a_2):
// called once with the caller's inflated picker layout so it can wire its own buttons.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface a_2 {
    void a(View v);
}
