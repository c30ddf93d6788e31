/*
 * View contract for sharing from the yearly report screen; it receives loaded share info to
 * display.
 */
package com.seldania.pi.feature.report.runningyear.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

/**
 * 流年分享View接口
 */
public interface RunningYearShareView extends BaseView {
    void showShareInfo(ShareInfoEntity shareInfoEntity);
}
