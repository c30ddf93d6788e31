// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader). Walle reads a
// channel that its packaging step wrote into the APK signature block; this build writes none, so
// there is no channel to read and the caller's default applies.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
