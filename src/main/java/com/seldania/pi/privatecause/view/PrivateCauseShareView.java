/*
 * View contract that PrivateCauseSharePresenter feeds with non-null share information, on top of
 * BaseView.
 */
package com.seldania.pi.privatecause.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

public interface PrivateCauseShareView extends BaseView {
    void showShareInfo(ShareInfoEntity entity);
}
