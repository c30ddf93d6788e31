// Stand-in for the Xiaomi game-center SDK's payment callback (com.xiaomi.gamecenter.sdk).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code, String msg);
}
