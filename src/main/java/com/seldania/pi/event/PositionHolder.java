/*
 * Holds one public int position, set from the constructor argument.
 */
package com.seldania.pi.event;

public class PositionHolder {
    public int position;

    public PositionHolder(int position){
        this.position = position;
    }
}
