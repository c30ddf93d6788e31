/*
 * Two public ints, energy_number and status, both 0 until assigned.
 */
package com.seldania.pi.data.model;

public class EnergyNumber {


    /**
     * energy_number : 10
     * status : 0
     */

    public int energy_number;
    public int status;
}
