package com.seldania.pi.feature.messageCenter.bean;

/**
 * One module row of the notice center. unread starts at 0, and name, icon and title default to
 * empty text instead of null.
 */
public class NoticeCenterEntity
{
	public int unread = 0;		// 未读数量
	public String module_id;	// 模块id
	public String name = "";	// 模块名称
	public String icon = "";	// 模块图标
	public String title = "";	// 最新一条信息的标题
	
	
	
	
}
