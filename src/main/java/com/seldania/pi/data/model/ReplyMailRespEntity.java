/*
 * Holds one mail exchange between a sender and a receiver. Each side's avatar, nickname, content,
 * time and sex sit in mirrored send_ and receive_ fields. It also carries three integer scores, a
 * relationship id, stamp details, a status, a type and a nested MatchResultEntity. Every field is
 * private and reached only through plain getters and setters. Nothing here checks or derives
 * values, so a field that is never set stays null, or 0 for an int.
 */
package com.seldania.pi.data.model;

public class ReplyMailRespEntity {

    /**
     * The scores are ints, so an unset score reads as 0 and cannot be told apart from a real 0.
     */
    private int complement_value;
    /**
     * distance is text rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String distance;
    private int match_value;
    private String receive_avatar;
    private String receive_content;
    private String receive_nickname;
    /**
     * Sex is an int code on both sides; its values are not defined in this class, and 0 is also
     * the unset default.
     */
    private int receive_sex;
    /**
     * Times are kept as strings exactly as provided, with no parsing or format check here.
     */
    private String receive_time;
    private String relationship_id;
    /**
     * Nested MatchResultEntity, which is null until set, so callers of getResult must handle null.
     */
    private MatchResultEntity result;
    private String send_avatar;
    private String send_content;
    private String send_nickname;
    private int send_sex;
    private String send_time;
    private int similarity_value;
    private String specify_label;
    private String stamp_content;
    private String stamp_name;
    private String stamp_url;
    /**
     * status and type are bare int codes with no constants or range checks in this class.
     */
    private int status;
    private int type;

    public int getComplement_value() {
        return complement_value;
    }

    public String getDistance() {
        return distance;
    }

    public int getMatch_value() {
        return match_value;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public String getReceive_content() {
        return receive_content;
    }

    public String getReceive_nickname() {
        return receive_nickname;
    }

    public int getReceive_sex() {
        return receive_sex;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getRelationship_id() {
        return relationship_id;
    }

    public MatchResultEntity getResult() {
        return result;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public String getSend_content() {
        return send_content;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public int getSend_sex() {
        return send_sex;
    }

    public String getSend_time() {
        return send_time;
    }

    public int getSimilarity_value() {
        return similarity_value;
    }

    public String getSpecify_label() {
        return specify_label;
    }

    public String getStamp_content() {
        return stamp_content;
    }

    public String getStamp_name() {
        return stamp_name;
    }

    public String getStamp_url() {
        return stamp_url;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setComplement_value(int complement_value) {
        this.complement_value = complement_value;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMatch_value(int match_value) {
        this.match_value = match_value;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    public void setReceive_content(String receive_content) {
        this.receive_content = receive_content;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    public void setReceive_sex(int receive_sex) {
        this.receive_sex = receive_sex;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }

    /**
     * Stores the reference as given, so later changes to that MatchResultEntity object are visible
     * through getResult.
     */
    public void setResult(MatchResultEntity result) {
        this.result = result;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public void setSend_content(String send_content) {
        this.send_content = send_content;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public void setSend_sex(int send_sex) {
        this.send_sex = send_sex;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setSimilarity_value(int similarity_value) {
        this.similarity_value = similarity_value;
    }

    public void setSpecify_label(String specify_label) {
        this.specify_label = specify_label;
    }

    public void setStamp_content(String stamp_content) {
        this.stamp_content = stamp_content;
    }

    public void setStamp_name(String stamp_name) {
        this.stamp_name = stamp_name;
    }

    public void setStamp_url(String stamp_url) {
        this.stamp_url = stamp_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

}
