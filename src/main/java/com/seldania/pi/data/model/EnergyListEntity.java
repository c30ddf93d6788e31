/*
 * Holds a list of EnergyEntity items and a separate total, as public fields.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class EnergyListEntity {


    /**
     * list : []
     * total : 0
     */

    public List<EnergyEntity> list;
    public int total;


}
