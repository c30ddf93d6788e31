/*
 * Declares a single callback that hands over a self entity.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.SelfEntity;

public interface UserInfoView extends BaseView {

    void showUserInfo(SelfEntity self);
}
