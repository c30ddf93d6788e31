/*
 * Screen contract that receives a list of KLOutCodeModel items to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLOutCodeModel;

import java.util.List;

public interface OutCodeView extends BaseView{
    void showOutCodes(List<KLOutCodeModel> data);

}
