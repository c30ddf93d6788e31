/*
 * Data record for one activity notice; NoticeActivityHolder shows pusher_time and title_img_url
 * and opens link.
 */
package com.seldania.pi.feature.messageCenter.bean;

public class NoticeActivityEntity
{
	public String id;
	public String pusher_time;
	public String receive_user;
	public String module_type;		// 类型
	public String module_id;			// 模块ID
	public String title;
	public String title_img_url;
	public String link;
	
	
	
}
