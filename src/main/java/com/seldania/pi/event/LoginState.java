/*
 * Carries a remember flag fixed at construction. The flag is exposed, together with a LoginParams
 * field, through read-only getters.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.LoginParams;

public class LoginState {

    private LoginParams loginParams;
    private boolean remember;

    public LoginState(boolean remember) {
        this.remember = remember;
    }

    public LoginParams getLoginParams() {
        return this.loginParams;
    }

    public boolean isRemember() {
        return remember;
    }
}
