/*
 * Delivers a self entity together with an int status.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.SelfEntity;

public interface SelfTokenView extends BaseView {

    void showSelfWithStatus(SelfEntity self, int selfStatus);
}
