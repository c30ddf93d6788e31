/*
 * Receives search, submit and clear events; the first two carry the word.
 */
package com.seldania.pi.famous.callback;

public interface OnActionListener {
    void onSearch(String word);
    void onSubmit(String word);
    void onClear();
}
