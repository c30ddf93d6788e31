/*
 * Declares callbacks for third-party account binding: the bind status list, bind and unbind
 * success with info and type, and their error codes. It also covers loading shown and hidden, and
 * the account merge data with a merge-finished call.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.AccountMergeInfoEntity;
import com.seldania.pi.data.model.BindThirdStatusEntity;
import com.seldania.pi.model.ThirdInfo;

import java.util.List;

public interface ThirdPartyBindView extends BaseView {

    void showBindStatusList(List<BindThirdStatusEntity> bindList);

    void onBindSuccess(ThirdInfo info, int type);
    /*合并*/
    void showAccountMerge(AccountMergeInfoEntity entity);

    void onUnbindSuccess(ThirdInfo info, int type);

    void showBindLoading();

    void showBindError(int code);

    void hideBindLoading();

    void showUnbindError(int code);

    void onMergeFinished();
}
