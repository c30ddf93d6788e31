/*
 * Mutable holder for one mail's details. It holds the sender and receiver sides (content, time,
 * avatar, nickname and sex code), along with status codes, targeting criteria, stamp data, link
 * reports and a MatchResultEntity. Every field is private and reached only through a getter and
 * setter pair that stores or returns the value as given, with no validation, copying or derived
 * state. Unset fields keep Java defaults: null references, 0 for ints and false for booleans.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class MailDetailEntity {
    /**
     * type, status and receive_status are bare int codes, and nothing here limits their range.
     * Because 0 is also the default, an unset value can't be told apart from an explicit 0.
     */
    private int type;
    private String open_mail_pattern;
    private String send_time;
    private String send_avatar;
    private String send_nickname;
    private int send_sex;
    /**
     * send is a standalone flag. No code here ties it to whether send_content or send_time is set.
     */
    private boolean send;
    private String mailer_id;
    private String receive_time;
    private String receive_content;
    private String receive_avatar;
    private String receive_nickname;
    private int receive_sex;
    /**
     * distance is kept as text, so any numeric use must parse it and cope with null or non-numeric
     * values.
     */
    private String distance;
    private int receive_status;
    private int status;
    private String send_content;
    private String relationship_id;
    private String specify_label;
    private String specify_age_range;//指定的年龄段
    private int specify_sex;//指定的性别
    private boolean xiaoxuan;

    /**
     * The field keeps the is prefix while its accessors are isNeedChangeName and
     * setNeedChangeName. A bean-style mapper therefore sees the property needChangeName, while
     * field-based mapping sees isNeedChangeName, and renaming either side changes one of those two
     * names.
     */
    private boolean isNeedChangeName;

    /**
     * link_reports stays null until setLink_reports is called.
     */
    private List<LinkReport> link_reports;

    /**
     * result holds one MatchResultEntity by reference, and getResult hands back that same object.
     */
    private MatchResultEntity result;
    /**
     * The four stamp_* strings are set independently, and nothing here keeps them consistent with
     * each other.
     */
    private String stamp_url;
    private String stamp_name;
    private String stamp_id;
    private String stamp_content;

    public String getStamp_url() {
        return stamp_url;
    }

    public void setStamp_url(String stamp_url) {
        this.stamp_url = stamp_url;
    }

    public String getStamp_name() {
        return stamp_name;
    }

    public void setStamp_name(String stamp_name) {
        this.stamp_name = stamp_name;
    }

    public String getStamp_id() {
        return stamp_id;
    }

    public void setStamp_id(String stamp_id) {
        this.stamp_id = stamp_id;
    }

    public String getStamp_content() {
        return stamp_content;
    }

    public void setStamp_content(String stamp_content) {
        this.stamp_content = stamp_content;
    }

    public MatchResultEntity getResult() {
        return result;
    }

    public void setResult(MatchResultEntity result) {
        this.result = result;
    }

    public boolean isXiaoxuan() {
        return xiaoxuan;
    }

    public void setXiaoxuan(boolean xiaoxuan) {
        this.xiaoxuan = xiaoxuan;
    }

    public String getSpecify_age_range() {
        return specify_age_range;
    }

    public void setSpecify_age_range(String specify_age_range) {
        this.specify_age_range = specify_age_range;
    }

    public int getSpecify_sex() {
        return specify_sex;
    }

    public void setSpecify_sex(int specify_sex) {
        this.specify_sex = specify_sex;
    }

    public String getSpecify_label() {
        return specify_label;
    }

    public void setSpecify_label(String specify_label) {
        this.specify_label = specify_label;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public String getRelationship_id() {
        return relationship_id;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }

    public String getSend_content() {
        return send_content;
    }

    public void setSend_content(String send_content) {
        this.send_content = send_content;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public int getSend_sex() {
        return send_sex;
    }

    public void setSend_sex(int send_sex) {
        this.send_sex = send_sex;
    }

    public String getReceive_content() {
        return receive_content;
    }

    public void setReceive_content(String receive_content) {
        this.receive_content = receive_content;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    public String getReceive_nickname() {
        return receive_nickname;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    public int getReceive_sex() {
        return receive_sex;
    }

    public void setReceive_sex(int receive_sex) {
        this.receive_sex = receive_sex;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpen_mail_pattern() {
        return open_mail_pattern;
    }

    public void setOpen_mail_pattern(String open_mail_pattern) {
        this.open_mail_pattern = open_mail_pattern;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMailer_id() {
        return mailer_id;
    }

    public void setMailer_id(String mailer_id) {
        this.mailer_id = mailer_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object. It is null until set.
     */
    public List<LinkReport> getLink_reports() {
        return link_reports;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible here.
     */
    public void setLink_reports(List<LinkReport> link_reports) {
        this.link_reports = link_reports;
    }

    public boolean isNeedChangeName() {
        return isNeedChangeName;
    }

    /**
     * The assignment needs no this. because the parameter name differs from the field name. If the
     * parameter were renamed to isNeedChangeName, the assignment would set the parameter instead
     * of the field.
     */
    public void setNeedChangeName(boolean needChangeName) {
        isNeedChangeName = needChangeName;
    }
}
