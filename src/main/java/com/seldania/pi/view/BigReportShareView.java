/*
 * Adds two separate callbacks to BaseView, one delivering share info and one delivering a big
 * report entity.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.BigReportEntity;
import com.seldania.pi.share.ShareInfoEntity;

public interface BigReportShareView extends BaseView {

    void showShareInfo(ShareInfoEntity shareInfo);

    void showBigReport(BigReportEntity report);
}
