/*
 * Listener for a stepped run: start, each step, finish with dates and seconds.
 */
package com.seldania.pi.callback2;

public interface StepCallback {
    void onStart();

    void onFinish(String startDate, String endDate, int seconds);

    void onStep(int currentStep);
}
