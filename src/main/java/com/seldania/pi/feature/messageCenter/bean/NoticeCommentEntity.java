package com.seldania.pi.feature.messageCenter.bean;

public class NoticeCommentEntity
{

	public String id;				// id
	public int type;				// 类型
	public String module_type;		// 类型
	public String receive_user;		// 接收用户名称
	public String module_id;		// 模块ID
	public String title;			// 评论或点赞的名称 消息标题 活动标题
	public String pusher_time;		// 时间
	public String content;			// 内容
	public String reply_avatar;		// 回复人头像
	public String reply_nickname;	// 回复人名称
	public String comment_id;		// 评论id
	public String parent_comment_id;// 子评论回复父评论的id
	public String article_id; 		// 文章id
	public String wish_id; 			// 许愿墙的id
	public String blessing_record_id;// 祝福记录id
	public String nickname;			//回复人
	public String reply_user_id;	//回复id
	public String replay_time;		//回复时间
	public String pattern;			//分类

}
