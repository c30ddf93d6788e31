/*
 * Screen contract that receives a list of KLInnerCode items to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLInnerCode;

import java.util.List;

public interface InnerCodeView extends BaseView {

    void showInnerCodes(List<KLInnerCode> data);

}
