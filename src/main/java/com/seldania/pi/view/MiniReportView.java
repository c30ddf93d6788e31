/*
 * Delivers a mini report paired with a type string, or an empty state.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MiniReportEntity;

public interface MiniReportView extends BaseView {

    void showMiniReport(MiniReportEntity entity, String type);

    void showMiniReportEmpty();
}
