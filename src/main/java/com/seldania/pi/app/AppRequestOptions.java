package com.seldania.pi.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that AppRequestManager stores.
 */
public class AppRequestOptions extends RequestOptions {
}
