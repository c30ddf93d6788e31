/*
 * Screen contract that receives a list of KLSubconsciousCode items to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLSubconsciousCode;

import java.util.List;

public interface SubconsciousCodeView extends BaseView {

    void showSubconsciousCodes(List<KLSubconsciousCode> data);

}
