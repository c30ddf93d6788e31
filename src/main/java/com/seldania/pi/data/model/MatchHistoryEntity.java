/*
 * Holds a total count and a list of history items as public fields.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class MatchHistoryEntity {

    public int total;
    public List<MatchHistoryItemEntity> list;
}
