/*
 * View contract that PrivateCausePresenter calls with the entity after its texts have been
 * rewritten, on top of BaseView.
 */
package com.seldania.pi.privatecause.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.PrivateCauseDevEntity;

public interface PrivateCauseView extends BaseView {

    void showPrivateCause(PrivateCauseDevEntity entity);
}
