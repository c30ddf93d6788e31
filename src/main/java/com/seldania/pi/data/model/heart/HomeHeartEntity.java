/*
 * Holds a single public banner string and has no behavior.
 */
package com.seldania.pi.data.model.heart;

public class HomeHeartEntity {
    public String banner;
}
