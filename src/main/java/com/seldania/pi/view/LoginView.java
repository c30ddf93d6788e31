/*
 * Declares login callbacks: login parameters and a loading state, then either success with the
 * self and token pair or failure.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;

public interface LoginView extends BaseView {

    void showLoginParams(LoginParams loginParams);

    void showLoginSuccess(SelfEntity self, TokenEntity token);

    void showLoginLoading();

    void showLoginFailed();
}
