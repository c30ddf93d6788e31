/*
 * Screen contract that receives loaded share information for display.
 */
package com.seldania.pi.report.emotion.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

public interface ShareInfoView extends BaseView {

    void showShareInfo(ShareInfoEntity entity);
}
