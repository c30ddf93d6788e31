/*
 * Contract for label display; TarotLabelPresenter calls showMessage and hideLoading, which come
 * from BaseView.
 */
package com.seldania.pi.feature.entry;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.TarotLabel;

import java.util.List;

public interface TarotLabelView extends BaseView {
    void showLabels(List<TarotLabel> labels);
}
