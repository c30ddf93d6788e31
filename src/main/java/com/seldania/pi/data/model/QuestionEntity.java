/*
 * Holds one user question as plain public fields: its id, text, assigned tarot reader, status and
 * type codes, related people, order id, asking user and time. No logic lives here, and int fields
 * stay 0 and the others null until set.
 */
package com.seldania.pi.data.model;

public class QuestionEntity {
    public String id;                                                //问题的ID
    public String ask;                                               //用户的提问
    public String tid;                                               //被分配到的塔罗师ID
    public int status;                                               //提问当前的状态
    public int type;                                                 //所属问题的类型
    public String relation_people_ids;                               //关联人的列表
    public String orderId;                                           //订单的ID
    public String uid;                                               //用户的唯一ID
    public String time;                                              //提出问题的时间
}
