/*
 * Carries one article's text, author id, status flags and timestamps, with comment, read and
 * approval counters and matching pai and coin figures. It travels between Android components as a
 * Parcelable. Gson fills it from JSON and maps the key id onto article_id. The Parcel constructor
 * and writeToParcel copy the same 23 values in the same order, and CREATOR links that constructor
 * to the platform. getTitle and getContent turn null or empty into an empty string, while every
 * other getter returns the stored value as is.
 */
package com.seldania.pi.feature.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaiKeInfo implements Parcelable {
    /**
     * Gson reads the JSON key id into this field; without the annotation it would look for
     * article_id.
     */
    @SerializedName("id")
    private String article_id; // 文章id
    private String title; // 标题
    private String content; // 内容

    private int comment_number; // 评论总数
    private int special_comment_number; // 特别评论数
    /**
     * Paired pai and coin figures for comments, with the same pattern repeated for reads and
     * approvals below; nothing in this class computes them from the counts.
     */
    private int comment_pai_number;
    private int comment_coin_number;

    private int read_number; // 阅读数
    private int distinct_read_number; // 去重阅读数
    private int read_pai_number;
    private int read_coin_number;

    private int approval_number; // 认可数
    private int approval_pai_number;
    private int approval_coin_number;

    /**
     * Set on their own, separately from the per-activity pai and coin fields; no code here keeps
     * total_pai equal to their sum.
     */
    private int total_pai;
    private int total_coin;

    private String create_time; // 创建时间
    private String update_time; // 更新时间

    private int status; // 状态
    private String user_id; // 作者id
    private int approval_status; // 认可状态
    private int collection_status; // 收藏状态
    /**
     * Kept separate from create_time and update_time, and no format is checked.
     */
    private String date;

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, thirteen ints,
     * two strings, then status, user_id, approval_status, collection_status and date. Parcel
     * values carry no names, so a field added or moved on only one side shifts every later value
     * into the wrong field.
     */
    protected BaiKeInfo(Parcel in) {
        article_id = in.readString();
        title = in.readString();
        content = in.readString();
        comment_number = in.readInt();
        special_comment_number = in.readInt();
        comment_pai_number = in.readInt();
        comment_coin_number = in.readInt();
        read_number = in.readInt();
        distinct_read_number = in.readInt();
        read_pai_number = in.readInt();
        read_coin_number = in.readInt();
        approval_number = in.readInt();
        approval_pai_number = in.readInt();
        approval_coin_number = in.readInt();
        total_pai = in.readInt();
        total_coin = in.readInt();
        create_time = in.readString();
        update_time = in.readString();
        status = in.readInt();
        user_id = in.readString();
        approval_status = in.readInt();
        collection_status = in.readInt();
        date = in.readString();
    }

    /**
     * The platform looks up this static field by name to rebuild instances, for example when a
     * BaiKeInfo is read back from an Intent or Bundle.
     */
    public static final Creator<BaiKeInfo> CREATOR = new Creator<BaiKeInfo>() {
        @Override
        public BaiKeInfo createFromParcel(Parcel in) {
            return new BaiKeInfo(in);
        }

        @Override
        public BaiKeInfo[] newArray(int size) {
            return new BaiKeInfo[size];
        }
    };

    public int getApproval_coin_number() {
        return approval_coin_number;
    }

    public int getApproval_number() {
        return approval_number;
    }

    public int getApproval_pai_number() {
        return approval_pai_number;
    }

    public int getApproval_status() {
        return approval_status;
    }

    public String getArticle_id() {
        return article_id;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public int getComment_coin_number() {
        return comment_coin_number;
    }

    public int getComment_number() {
        return comment_number;
    }

    public int getComment_pai_number() {
        return comment_pai_number;
    }

    /**
     * Null and "" both come back as "", so callers can use the result without a null check;
     * setContent still stores null as given.
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * Unlike getTitle and getContent, this returns null when the field was never set; the same
     * holds for the other String getters.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getDate() {
        return date;
    }

    public int getDistinct_read_number() {
        return distinct_read_number;
    }

    public int getRead_coin_number() {
        return read_coin_number;
    }

    public int getRead_number() {
        return read_number;
    }

    public int getRead_pai_number() {
        return read_pai_number;
    }

    public int getSpecial_comment_number() {
        return special_comment_number;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public int getTotal_pai() {
        return total_pai;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApproval_coin_number(int approval_coin_number) {
        this.approval_coin_number = approval_coin_number;
    }

    public void setApproval_number(int approval_number) {
        this.approval_number = approval_number;
    }

    public void setApproval_pai_number(int approval_pai_number) {
        this.approval_pai_number = approval_pai_number;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setCollection_status(int collection_status) {
        this.collection_status = collection_status;
    }

    public void setComment_coin_number(int comment_coin_number) {
        this.comment_coin_number = comment_coin_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public void setComment_pai_number(int comment_pai_number) {
        this.comment_pai_number = comment_pai_number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistinct_read_number(int distinct_read_number) {
        this.distinct_read_number = distinct_read_number;
    }

    public void setRead_coin_number(int read_coin_number) {
        this.read_coin_number = read_coin_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public void setRead_pai_number(int read_pai_number) {
        this.read_pai_number = read_pai_number;
    }

    public void setSpecial_comment_number(int special_comment_number) {
        this.special_comment_number = special_comment_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }

    public void setTotal_pai(int total_pai) {
        this.total_pai = total_pai;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which matches because only strings and
        // ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(article_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(comment_number);
        dest.writeInt(special_comment_number);
        dest.writeInt(comment_pai_number);
        dest.writeInt(comment_coin_number);
        dest.writeInt(read_number);
        dest.writeInt(distinct_read_number);
        dest.writeInt(read_pai_number);
        dest.writeInt(read_coin_number);
        dest.writeInt(approval_number);
        dest.writeInt(approval_pai_number);
        dest.writeInt(approval_coin_number);
        dest.writeInt(total_pai);
        dest.writeInt(total_coin);
        dest.writeString(create_time);
        dest.writeString(update_time);
        dest.writeInt(status);
        dest.writeString(user_id);
        dest.writeInt(approval_status);
        dest.writeInt(collection_status);
        dest.writeString(date);
    }
}
