package com.seldania.pi.callback2;

/**
 * The six quick entries under a decode report (FastEnterKongKimView): decode, relation match, year
 * report, fly star, human design map and the cause (five-dimension) report.
 */
public interface ViewClickListener {

    void onDecodeClick();

    void onRelationMatchClick();

    void onYearReportClick();

    void onFlyStarClick();

    void onHumanMapClick();

    void onCauseReportClick();
}
