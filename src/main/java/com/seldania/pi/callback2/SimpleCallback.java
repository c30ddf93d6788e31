/*
 * Callback base with empty start, result, error and finish hooks; override only those needed.
 */
package com.seldania.pi.callback2;

public abstract class SimpleCallback {
    public void onStart() {

    }

    public void onResult(String result) {

    }

    public void onError() {

    }

    public void onFinish() {

    }
}
