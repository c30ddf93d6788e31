/*
 * Reports a chosen text value and raw input through separate callbacks.
 */
package com.seldania.pi.famous.callback;

public interface OnTextSelectListener {

    void onSelected(String text);

    void onInput(String input);
}
