package com.seldania.pi.callback;

/**
 * Actions of the home wealth row: a tapped report (by name), or a guest who must log in first.
 */
public interface WealthActionCallback {

    void onLoginRequired();

    void onReportClick(String reportName);
}
