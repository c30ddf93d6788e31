/*
 * Screen contract that receives a list of KLMarriageCode items to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLMarriageCode;

import java.util.List;

public interface MarriageCodeView extends BaseView {

    void showMarriageCodes(List<KLMarriageCode> data);

}
