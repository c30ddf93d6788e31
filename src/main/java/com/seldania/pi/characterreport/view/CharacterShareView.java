/*
 * View contract that CharacterSharePresenter feeds with the non-null share information it loads,
 * on top of BaseView.
 */
package com.seldania.pi.characterreport.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

public interface CharacterShareView extends BaseView {
    void showShareInfo(ShareInfoEntity entity);
}
