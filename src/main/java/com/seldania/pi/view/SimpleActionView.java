/*
 * Declares a single callback, performAction, which takes no arguments.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;

public interface SimpleActionView extends BaseView {

    void performAction();
}
