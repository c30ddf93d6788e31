/*
 * Screen contract that receives a list of KLUnionCode items to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLUnionCode;

import java.util.List;

public interface UnionCodeView extends BaseView {

    void showUnionCodes(List<KLUnionCode> data);

}
