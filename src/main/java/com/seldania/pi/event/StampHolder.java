/*
 * Keeps the StampItemEntity given at construction in a private field.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.StampItemEntity;

public class StampHolder {
    public StampHolder(StampItemEntity stampItemEntity) {
        this.stamp = stampItemEntity;
    }

    private StampItemEntity stamp;
}
