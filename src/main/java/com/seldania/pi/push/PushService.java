/*
 * Subclasses the Getui push service without changing its behaviour.
 */
package com.seldania.pi.push;

public class PushService extends com.igexin.sdk.PushService {

    public static final String TAG = PushService.class.getName();
}
