/*
 * Holds the remaining points balance and a list of point status entries.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 积分主页
 */
public class IntegralEntity {
	public int surplus;/**剩余积分*/
	public List<IntegralPointEntity> accumulated_point_status_list;
}
