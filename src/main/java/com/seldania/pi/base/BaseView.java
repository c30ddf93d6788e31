/*
 * Contract a screen implements so presenters can report messages and end loading.
 */
package com.seldania.pi.base;

public interface BaseView {
    public void showMessage(String message);

    public void hideLoading();
}
