/*
 * View contract that receives the share info loaded for a report record.
 */
package com.seldania.pi.feature.report.emotion.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

/**
 * 描述：分享信息vIEW接口
 */
public interface ShareInfoView extends BaseView {

    void showShareInfo(ShareInfoEntity shareInfoEntity);
}
