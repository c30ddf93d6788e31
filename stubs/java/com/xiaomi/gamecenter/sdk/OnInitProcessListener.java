// Stand-in for the Xiaomi game-center SDK's init callback (com.xiaomi.gamecenter.sdk).
package com.xiaomi.gamecenter.sdk;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String msg);
}
