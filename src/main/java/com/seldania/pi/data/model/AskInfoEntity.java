/*
 * Public-field holder for one ask item; teacherAnswerModel and mineFriendList stay null, and
 * status and type stay 0, until assigned.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class AskInfoEntity {
    public String avatar;
    public int status;
    public String teacherName;
    public String ask;
    public TeacherAnswerEntity teacherAnswerModel;
    public List<FriendEntity> mineFriendList;
    public int type;
    public String time;
    public String id;

}
