/*
 * Standalone view contract, not built on BaseView, with a message callback and a callback that
 * receives a list of KLLabelModel.
 */
package com.seldania.pi.knowledge.view2;

import com.seldania.pi.feature.knowledge.bean.KLLabelModel;

import java.util.List;

public interface KnowledgeLabelView {
    void showMessage(String msg);

    void showLabels(List<KLLabelModel> labels);
}
