/*
 * Receives the location that LocationUtil delivers after each fix.
 */
package com.seldania.location;

public interface XYLocationCallback {
    void onSuccess(XYLocation location);
}
