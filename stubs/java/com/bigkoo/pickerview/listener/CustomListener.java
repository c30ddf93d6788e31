// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener: called once with
// the caller's inflated picker layout so it can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
