/*
 * Holds a FriendEntity list plus two int counts, total and total_element.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * <p><b>描述：</b>好友实体
 *
 */
@SuppressWarnings("ALL")
public class MyFriendEntity {

    public int total;//总共数量
    public int total_element;
    public List<FriendEntity> list;
}
