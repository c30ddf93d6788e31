/*
 * Holds a single public int, number, which reads 0 until assigned.
 */
package com.seldania.pi.data.model;

public class DeltaEntity {
    /**
     * 点额数量
     */

    public int number;
}
