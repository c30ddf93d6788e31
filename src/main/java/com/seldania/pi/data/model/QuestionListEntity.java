/*
 * Pairs a list of questions with a total count; total starts at 0 and is not computed from the
 * list here.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class QuestionListEntity {
    public List<QuestionEntity> data;
    public int total = 0;

}
