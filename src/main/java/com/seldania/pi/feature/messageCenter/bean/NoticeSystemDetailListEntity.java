/*
 * Holds a total count and a list of system notice items. The fields of Item cover several notice
 * kinds. DayNightAdapter reads type, one_words, another_words, title, content and pusher_time.
 */
package com.seldania.pi.feature.messageCenter.bean;

import java.util.List;

public class NoticeSystemDetailListEntity
{
    public int total;
    public List<Item> list;

    /**
     * Item is a non-static inner class, so each instance belongs to an enclosing
     * NoticeSystemDetailListEntity. Creating one directly takes the form outer.new Item().
     */
    public class Item {
        public String id;
        public  String content;
        public  String title;
        public  String pusher_time;
        public  String receive_user;
        public  String module_id;
        public  String module_type;
        public  String feedback_time;
        public  String feedback_name;
        public  String feedback_content;
        /**
         * DayNightAdapter shows the day icon for 1 and the night icon for every other value.
         */
        public int type;        // 类型
        public String link;        // 链接地址
        public String one_words;        // 一言
        public String another_words;    // 另一言
        public String title_img_url;    // 标题连接缩略图
        public String comment_id;
        public String article_id;
        public String parent_comment_id;
        public String wish_id;
        public String blessing_record_id;
        public String reply_nickname;
        public String reply_avatar;
        public String nickname;
        public String pattern;
        public String reply_user_id;
        public String replay_time;

    }

}
