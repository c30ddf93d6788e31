/*
 * Reports a login outcome: an int status, the self and token pair, a retry prompt, or an error
 * carrying a code, a message and a token-state flag.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;

public interface LoginResultView extends BaseView {

    void showLoginStatus(int loginStatus);

    void showLoginResult(SelfEntity self, TokenEntity token);

    void showLoginError(int errCode, String errMsg, boolean isTokenState);

    void showLoginRetry();
}
