package com.seldania.pi.data.model;

/**
 * description: 老师回答
 */
public class TeacherAnswerEntity {

    public String aid;
    public String date;
    /**
     * Stored separately, not computed from answer, so the two can disagree.
     */
    public int answerLength;
    public String tid; //老师id
    public String answer; //老师回答
    public String qid; //问题id
}
