/*
 * Carries an error code, message and detail as public fields; the constructor takes them as code,
 * message, detail, not in field order.
 */
package com.seldania.pi.share.config;

public class UiError {
    public int errorCode;
    public String errorDetail;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
