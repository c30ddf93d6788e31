/*
 * Pairs a list of TeacherEntity entries with a separate int total.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class TeacherListEntity {

    public List<TeacherEntity> list;
    public int total;

}
