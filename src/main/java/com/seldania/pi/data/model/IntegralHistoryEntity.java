/*
 * Holds point history: a total and a list of entries, each with id, name, time, integer type and a
 * change amount kept as a String.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 历史积分/趋势
 */
public class IntegralHistoryEntity {
	public int total;
	public List<IntegralHistory> list;

	public class IntegralHistory{
		public String id;/**奖励/消耗id*/
		public String type_name;/**奖励/消耗名称*/
		public String time;/**时间戳*/
		public int type;/**类型*/
		public String amount;/**变化量（奖励、消耗量）*/
	}

}
