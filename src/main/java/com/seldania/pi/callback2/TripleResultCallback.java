/*
 * Delivers one result made of a step number and two task-id strings.
 */
package com.seldania.pi.callback2;

public interface TripleResultCallback {
    void onResult(int step, String taskId, String taskIds);
}
