/*
 * Screen contract that receives the loaded KLFamilyCode list from FamilyCodePresenter.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLFamilyCode;

import java.util.List;

public interface FamilyCodeView extends BaseView {

    void showFamilyCodes(List<KLFamilyCode> data);

}
