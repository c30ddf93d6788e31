/*
 * Declares a single callback that delivers a self entity.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.SelfEntity;

public interface SelfInfoView extends BaseView {

    void showSelfInfo(SelfEntity self);
}
