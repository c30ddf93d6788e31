/*
 * Data record for one message notice. NoticeMessageHolder shows pusher_time, title and content,
 * and uses module_id and module_type to decide whether the row opens a detail screen.
 */
package com.seldania.pi.feature.messageCenter.bean;

public class NoticeMessageEntity
{
	public String id;
	public String pusher_time;
	public String receive_user;
	public String module_type;		// 消息类型
	public String module_id;		// 模块ID
	public String title;			// 标题
	public String content;			// 内容
	public String feedback_name;	// 最新回复人
	public String feedback_content;	// 回复内容
	public String feedback_time;	// 回复时间
}
