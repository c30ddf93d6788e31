/*
 * CharacterReportPresenter calls this view contract with the entity after it has rewritten the
 * section paragraphs, alongside the BaseView callbacks.
 */
package com.seldania.pi.characterreport.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.CharacterReportEntity;

public interface CharacterReportView extends BaseView{
    void showCharacterReport(CharacterReportEntity entity);
}
