/*
 * Screen contract that receives a list of KLOldCode items to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLOldCode;

import java.util.List;

public interface OldCodeView extends BaseView{
    void showOldCodes(List<KLOldCode> data);

}
