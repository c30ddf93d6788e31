/*
 * Single-method listener that receives a URL string.
 */
package com.seldania.pi.callback2;

public interface UrlCallback {
    void onUrl(String url);
}
