/*
 * Screen contract adding one callback that receives fetched share information.
 */
package com.seldania.pi.workreport.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.share.ShareInfoEntity;

public interface ShareView extends BaseView {
    void showShareInfo(ShareInfoEntity shareInfoEntity);
}
