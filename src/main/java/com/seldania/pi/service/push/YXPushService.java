package com.seldania.pi.service.push;

import com.igexin.sdk.PushService;

/**
 * 个推 PushService
 */
public class YXPushService extends PushService {
}
