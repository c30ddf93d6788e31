/*
 * Delivers share info and a parent-child report entity, each through a call of its own.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.ParentChildReportEntity;
import com.seldania.pi.share.ShareInfoEntity;

public interface ParentChildReportView extends BaseView {

    void showShareInfo(ShareInfoEntity shareInfo);

    void showParentChildReport(ParentChildReportEntity report);
}
