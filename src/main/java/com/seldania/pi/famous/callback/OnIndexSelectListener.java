/*
 * Single callback that reports a selected index position.
 */
package com.seldania.pi.famous.callback;

public interface OnIndexSelectListener {

    void onIndexSelected(int position);

}
