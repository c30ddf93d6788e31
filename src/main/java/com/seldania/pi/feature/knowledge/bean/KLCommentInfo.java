/*
 * Holds one comment on an article, with author data, approval counts and a nested list of further
 * comments of the same type. The whole tree travels between Android components as a Parcelable.
 * viewType is a plain int that callers set through the constructor or setViewType, and it is kept
 * and parceled with the data. writeToParcel and the Parcel constructor copy the same fields in the
 * same order, ending with the nested list, which is written and read back recursively through
 * CREATOR.
 */
package com.seldania.pi.feature.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KLCommentInfo implements Parcelable {
	/**
	 * Starts at 2, but both constructors here overwrite it, with the argument or with the parceled
	 * value.
	 */
	private int viewType = 2;

	private String id;
	/**
	 * refer_id is a single id, while refer_id_array is held as one String, not a list; nothing
	 * here splits or checks either.
	 */
	private String refer_id;
	private String content; // 评论内容
	private String create_time; // 创建时间
	private String update_time; // 更新时间
	private String user_id; // 用户id
	private int approval_number; // 认可数
    private int approval_status; // 是否认可当前评论
	private int type;   // 类型
	private int status; // 状态
	private String manage_id; // 管理员id
	private String avatar;
	private String nickname;
	private String master_code_pattern; // 用户主码标志
	private String time_pattern; // 时间主码标志
	/**
	 * total and match_number are plain ints set from outside; nothing here derives them from
	 * comments.
	 */
	private int total;
	private String refer_id_array;
	private String replay_nickname; // 回复评论者的用户名
	private String replay_pattern; // 回复评论者的主码
	private String title;
    private String article_id;
    private int match_number;
    /**
     * Each element can carry its own comments, so the list forms a tree that parceling walks depth
     * first.
     */
    private List<KLCommentInfo> comments;

	/**
	 * Makes an otherwise empty instance, with strings and comments null and ints 0, marked only
	 * with the given view type.
	 */
	public KLCommentInfo(int viewType) {
		this.viewType = viewType;
	}

	/**
	 * Must match writeToParcel exactly: viewType first, then strings and ints as listed, then the
	 * nested list last.
	 */
	protected KLCommentInfo(Parcel in) {
		viewType = in.readInt();
		id = in.readString();
		refer_id = in.readString();
		content = in.readString();
		create_time = in.readString();
		update_time = in.readString();
		user_id = in.readString();
		approval_number = in.readInt();
        approval_status = in.readInt();
		type = in.readInt();
		status = in.readInt();
		manage_id = in.readString();
		avatar = in.readString();
		nickname = in.readString();
		master_code_pattern = in.readString();
		time_pattern = in.readString();
		total = in.readInt();
		refer_id_array = in.readString();
		replay_nickname = in.readString();
		replay_pattern = in.readString();
		title = in.readString();
        article_id = in.readString();
        match_number = in.readInt();
		// createTypedArrayList rebuilds each child through CREATOR, which calls this constructor
		// again; a null list written as -1 comes back as null.
		comments = in.createTypedArrayList(CREATOR);
	}

	public static final Creator<KLCommentInfo> CREATOR = new Creator<KLCommentInfo>() {
		@Override
		public KLCommentInfo createFromParcel(Parcel in) {
			return new KLCommentInfo(in);
		}

		@Override
		public KLCommentInfo[] newArray(int size) {
			return new KLCommentInfo[size];
		}
	};

	public int getApproval_number() {
		return approval_number;
	}

    public int getApproval_status() {
        return approval_status;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getAvatar() {
		return avatar;
	}

	/**
	 * Returns the held list itself, so changes made through it change this comment; may be null.
	 */
	public List<KLCommentInfo> getComments() {
		return comments;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getManage_id() {
		return manage_id;
	}

	public String getMaster_code_pattern() {
		return master_code_pattern;
	}

    public int getMatch_number() {
        return match_number;
    }

    public String getNickname() {
		return nickname;
	}

	public String getRefer_id() {
		return refer_id;
	}

	public String getRefer_id_array() {
		return refer_id_array;
	}

	public String getReplay_nickname() {
		return replay_nickname;
	}

	public String getReplay_pattern() {
		return replay_pattern;
	}

	public int getStatus() {
		return status;
	}

	public String getTime_pattern() {
		return time_pattern;
	}

	public String getTitle() {
		return title;
	}

	public int getTotal() {
		return total;
	}

	public int getType() {
		return type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUser_id() {
		return user_id;
	}

	/**
	 * Only returns the stored int; this class attaches no meaning to its values.
	 */
	public int getViewType() {
		return viewType;
	}

	public void setApproval_number(int approval_number) {
		this.approval_number = approval_number;
	}

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setComments(List<KLCommentInfo> comments) {
		this.comments = comments;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setManage_id(String manage_id) {
		this.manage_id = manage_id;
	}

	public void setMaster_code_pattern(String master_code_pattern) {
		this.master_code_pattern = master_code_pattern;
	}

    public void setMatch_number(int match_number) {
        this.match_number = match_number;
    }

    public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRefer_id(String refer_id) {
		this.refer_id = refer_id;
	}

	public void setRefer_id_array(String refer_id_array) {
		this.refer_id_array = refer_id_array;
	}

	public void setReplay_nickname(String replay_nickname) {
		this.replay_nickname = replay_nickname;
	}

	public void setReplay_pattern(String replay_pattern) {
		this.replay_pattern = replay_pattern;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime_pattern(String time_pattern) {
		this.time_pattern = time_pattern;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors are written; the nested children are parceled the same way.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(viewType);
		dest.writeString(id);
		dest.writeString(refer_id);
		dest.writeString(content);
		dest.writeString(create_time);
		dest.writeString(update_time);
		dest.writeString(user_id);
		dest.writeInt(approval_number);
        dest.writeInt(approval_status);
		dest.writeInt(type);
		dest.writeInt(status);
		dest.writeString(manage_id);
		dest.writeString(avatar);
		dest.writeString(nickname);
		dest.writeString(master_code_pattern);
		dest.writeString(time_pattern);
		dest.writeInt(total);
		dest.writeString(refer_id_array);
		dest.writeString(replay_nickname);
		dest.writeString(replay_pattern);
		dest.writeString(title);
        dest.writeString(article_id);
        dest.writeInt(match_number);
		// Each child is written by its own writeToParcel, so the tree must contain no cycle, or
		// writing recurses without end.
		dest.writeTypedList(comments);
	}
}
