/*
 * Abstract ShareCallback adding an empty onPlatformSelected hook that subclasses may override.
 */
package com.seldania.pi.callback2;

import com.seldania.pi.share.ShareUtil;

public abstract class ShareAdapter implements ShareCallback{


    public void onPlatformSelected(ShareUtil.PlateForm platform) {

    }
}
