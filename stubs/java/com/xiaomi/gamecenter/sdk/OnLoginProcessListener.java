// Stand-in for the Xiaomi game-center SDK's sign-in callback (com.xiaomi.gamecenter.sdk).
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
