/*
 * Listener for a reported link entity and a report being sent.
 */
package com.seldania.pi.callback2;

import com.seldania.pi.data.model.ReportLinkEntity;

public interface ReportCallback {

    void onLinkReported(ReportLinkEntity link);

    void onReportSent();

}
