package com.seldania.pi.share.listener;

import com.seldania.pi.model.ThirdInfo;

/**
 * Outcome of a share or of a third-party authorisation. authSuccess hands over the platform's user
 * profile and login type; closeLoadingDialog comes before the platform app opens. shareRequest is
 * optional, so it has an empty body.
 */
public abstract class ShareListener {

    public abstract void authSuccess(ThirdInfo thirdInfo, int loginType);

    public abstract void closeLoadingDialog();

    public abstract void shareCancel();

    public abstract void shareFailure(Exception e);

    public abstract void shareSuccess();

    public void shareRequest() {
    }
}
