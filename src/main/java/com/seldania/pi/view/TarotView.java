/*
 * Declares callbacks for a tarot entity, its loading state and an empty state.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.tarot.TarotEntity;

public interface TarotView extends BaseView {

    void showTarotLoading();

    void showTarot(TarotEntity tarot);

    void showTarotEmpty();
}
