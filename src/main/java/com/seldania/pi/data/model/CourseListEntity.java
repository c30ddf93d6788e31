/*
 * Holds a list of CourseEntity items and a separate total, as public fields.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class CourseListEntity {


    /**
     * list : []
     * total : 0
     */

    public List<CourseEntity> list;
    public int total;


}
