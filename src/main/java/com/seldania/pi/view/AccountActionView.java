/*
 * Declares callbacks on top of BaseView for an account action's loading, success, failure, message
 * and friend id.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;

public interface AccountActionView extends BaseView {

    void showActionLoading();

    void showActionSuccess();

    void showActionFailed();

    void showActionMessage(String msg);

    void showActionCode(String friendId);
}
