/*
 * Callback contract through which a listener receives a new integer index.
 */
package com.seldania.pi.callback;

public interface ReportIndexListener {

    void onIndexChanged(int index);
}
