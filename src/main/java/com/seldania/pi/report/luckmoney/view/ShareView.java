/*
 * Callback view that receives share info from SharePresenter.
 */
package com.seldania.pi.report.luckmoney.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

public interface ShareView extends BaseView {
    void showShareInfo(ShareInfoEntity data);
}
