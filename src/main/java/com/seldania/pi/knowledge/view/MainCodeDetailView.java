/*
 * Screen contract that receives one KLMainCodeDetail object to display.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLMainCodeDetail;

public interface MainCodeDetailView extends BaseView {

    void showMainCodeDetail(KLMainCodeDetail data);

}
