/*
 * Delivers a self entity and, through a separate call, an int status.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.SelfEntity;

public interface SelfView extends BaseView {

    void showSelfDetail(SelfEntity self);

    void showSelfStatus(int selfStatus);
}
