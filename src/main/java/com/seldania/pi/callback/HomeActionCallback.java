package com.seldania.pi.callback;

/**
 * Actions of the home page rows: a titled action, the tarot diary entry, and a request to log in
 * when a guest taps something that needs an account.
 */
public interface HomeActionCallback {

    void onAction(String title);

    void onTarotDairyClick();

    void toLogin();
}
