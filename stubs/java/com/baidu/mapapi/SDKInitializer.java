// Stand-in for Baidu map's SDK set-up (com.baidu.mapapi.SDKInitializer): the stand-in location and
// distance classes need no set-up, so this does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
