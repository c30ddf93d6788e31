/*
 * Wraps a FamousRequestParams instance in a public field set at construction.
 */
package com.seldania.pi.event;

import com.seldania.pi.feature.famous.bean.FamousRequestParams;

public class FamousRequest {
    public FamousRequestParams params;

    public FamousRequest(FamousRequestParams params) {
        this.params = params;
    }
}
