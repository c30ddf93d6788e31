/*
 * Delivers an identity entity and share info, each through a call of its own.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.share.ShareInfoEntity;

public interface IdentityView extends BaseView {

    void showMyIdentity(MyIdentityEntity myIdentity);

    void showShareInfo(ShareInfoEntity shareInfo);
}
