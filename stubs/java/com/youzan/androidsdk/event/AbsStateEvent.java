// Stand-in for the Youzan SDK's com.youzan.androidsdk.event.AbsStateEvent (no registry serves it): a
// callback that YouzanBrowser calls when a page has finished loading.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent {
    public abstract void call(Context context);
}
