/*
 * Mutable record of one match-history entry linking a first and a second person plus a ranking
 * person. Each person is described by id, name, birthday, avatar URL, master code, origin and sex,
 * alongside relationship data, similarity scores, link reports and a MatchResultEntity. Every
 * field is private and reached through a getter and setter that store or return the value
 * unchanged, with no validation, copying or derivation between fields. The class is not
 * Parcelable, and unset fields keep Java defaults: null references, 0 for ints, false for
 * booleans.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class MatchHistoryItemEntity {
    /**
     * origin is its own int, separate from first_people_origin, second_people_origin and
     * ranking_people_origin. None of the four is derived from another.
     */
    private int origin;
    private String first_people_note;
    /**
     * uid, id and the per-person ids are separate strings, and setting one never changes another.
     */
    private String uid;
    private String first_people_id;
    private String first_people_name;
    private String first_people_birthday;
    private String first_people_avatar_url;
    private String second_people_id;
    private String second_people_name;
    private String second_people_birthday;
    private String second_people_avatar_url;
    /**
     * Master codes are plain ints here. The matching *_master_code_description strings are stored
     * separately rather than looked up from the code, so the two can disagree if only one is set.
     */
    private int first_people_master_code;
    private int second_people_master_code;
    private String first_master_code_description;
    private String second_master_code_description;
    private int first_people_origin;
    private int second_people_origin;
    private String id;
    private String message;
    private int first_people_sex;
    private int second_people_sex;
    /**
     * The per-person relationship types and the overall relationship_type are independent ints.
     */
    private int first_people_relationship_type;
    private int second_people_relationship_type;
    private String relation_description;
    private String helpful_person_url;
    /**
     * relation_description_or_helpful_person_url is stored alongside relation_description and
     * helpful_person_url rather than computed from them. A caller that needs the three to agree
     * must set each one itself.
     */
    private String relation_description_or_helpful_person_url;
    private int relationship_type;
    private String first_people_other_relation;
    private String second_people_other_relation;
    private String second_people_note;
    /**
     * similarity and similarity_v1 are two unrelated int fields, and neither setter touches the
     * other.
     */
    private int similarity;

    /**
     * The ranking_people_* fields follow the same id, name, birthday, avatar, master code, origin
     * and sex shape as the first and second person. The ranking person has no note, relationship
     * type, other_relation or master code description field.
     */
    private String ranking_people_id;
    private String ranking_people_name;
    private String ranking_people_birthday;
    private String ranking_people_avatar_url;
    private int ranking_people_master_code;
    private int ranking_people_origin;
    private int ranking_people_sex;
    /**
     * send is a flag with no link to the other fields, and it defaults to false.
     */
    private boolean send;
    private int similarity_v1;
    /**
     * Unlike in MailDetailEntity, this field has no is prefix, so the field name and the bean
     * property behind isNeedChangeName and setNeedChangeName are both needChangeName.
     */
    private boolean needChangeName;
    /**
     * version is free text, and nothing here parses or compares it.
     */
    private String version;

    /**
     * link_reports and record_info are held by reference. Getters return the same objects the
     * setters received, so mutations made through either side are shared.
     */
    private List<LinkReport> link_reports;
    private MatchResultEntity record_info;

    /**
     * article_id stays null until setArticle_id is called, and no other field is derived from it.
     */
    private String article_id;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public MatchResultEntity getRecord_info() {
        return record_info;
    }

    public void setRecord_info(MatchResultEntity record_info) {
        this.record_info = record_info;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isNeedChangeName() {
        return needChangeName;
    }

    public void setNeedChangeName(boolean needChangeName) {
        this.needChangeName = needChangeName;
    }

    public int getSimilarity_v1() {
        return similarity_v1;
    }

    public void setSimilarity_v1(int similarity_v1) {
        this.similarity_v1 = similarity_v1;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public String getRanking_people_id() {
        return ranking_people_id;
    }

    public void setRanking_people_id(String ranking_people_id) {
        this.ranking_people_id = ranking_people_id;
    }

    public String getRanking_people_name() {
        return ranking_people_name;
    }

    public void setRanking_people_name(String ranking_people_name) {
        this.ranking_people_name = ranking_people_name;
    }

    public String getRanking_people_birthday() {
        return ranking_people_birthday;
    }

    public void setRanking_people_birthday(String ranking_people_birthday) {
        this.ranking_people_birthday = ranking_people_birthday;
    }

    public String getRanking_people_avatar_url() {
        return ranking_people_avatar_url;
    }

    public void setRanking_people_avatar_url(String ranking_people_avatar_url) {
        this.ranking_people_avatar_url = ranking_people_avatar_url;
    }

    public int getRanking_people_master_code() {
        return ranking_people_master_code;
    }

    public void setRanking_people_master_code(int ranking_people_master_code) {
        this.ranking_people_master_code = ranking_people_master_code;
    }

    public int getRanking_people_origin() {
        return ranking_people_origin;
    }

    public void setRanking_people_origin(int ranking_people_origin) {
        this.ranking_people_origin = ranking_people_origin;
    }

    public int getRanking_people_sex() {
        return ranking_people_sex;
    }

    public void setRanking_people_sex(int ranking_people_sex) {
        this.ranking_people_sex = ranking_people_sex;
    }

    public List<LinkReport> getLink_reports() {
        return link_reports;
    }

    /**
     * Stores the given list reference directly, including null.
     */
    public void setLink_reports(List<LinkReport> link_reports) {
        this.link_reports = link_reports;
    }

    public String getFirst_people_note() {
        return first_people_note;
    }

    public void setFirst_people_note(String first_people_note) {
        this.first_people_note = first_people_note;
    }

    public String getSecond_people_note() {
        return second_people_note;
    }

    public void setSecond_people_note(String second_people_note) {
        this.second_people_note = second_people_note;
    }

    public int getSimilarity() {
        return similarity;
    }

    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }


    /**
     * The other_relation strings are set independently of the relationship type ints, so a
     * non-null string does not change any type.
     */
    public String getFirst_people_other_relation() {
        return first_people_other_relation;
    }

    public void setFirst_people_other_relation(String first_people_other_relation) {
        this.first_people_other_relation = first_people_other_relation;
    }

    public String getSecond_people_other_relation() {
        return second_people_other_relation;
    }

    public void setSecond_people_other_relation(String second_people_other_relation) {
        this.second_people_other_relation = second_people_other_relation;
    }

    public String getRelation_description_or_helpful_person_url() {
        return relation_description_or_helpful_person_url;
    }

    public void setRelation_description_or_helpful_person_url(String relation_description_or_helpful_person_url) {
        this.relation_description_or_helpful_person_url = relation_description_or_helpful_person_url;
    }

    public int getRelationship_type() {
        return relationship_type;
    }

    public void setRelationship_type(int relationship_type) {
        this.relationship_type = relationship_type;
    }

    public String getRelation_description() {
        return relation_description;
    }

    public void setRelation_description(String relation_description) {
        this.relation_description = relation_description;
    }

    public String getHelpful_person_url() {
        return helpful_person_url;
    }

    public void setHelpful_person_url(String helpful_person_url) {
        this.helpful_person_url = helpful_person_url;
    }

    public int getFirst_people_sex() {
        return first_people_sex;
    }

    public void setFirst_people_sex(int first_people_sex) {
        this.first_people_sex = first_people_sex;
    }

    public int getSecond_people_sex() {
        return second_people_sex;
    }

    public void setSecond_people_sex(int second_people_sex) {
        this.second_people_sex = second_people_sex;
    }

    public int getFirst_people_relationship_type() {
        return first_people_relationship_type;
    }

    public void setFirst_people_relationship_type(int first_people_relationship_type) {
        this.first_people_relationship_type = first_people_relationship_type;
    }

    public int getSecond_people_relationship_type() {
        return second_people_relationship_type;
    }

    public void setSecond_people_relationship_type(int second_people_relationship_type) {
        this.second_people_relationship_type = second_people_relationship_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns id as stored. It is a String here, unlike the int id in MasterCodeEntity, so the two
     * cannot be compared directly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_master_code_description() {
        return first_master_code_description;
    }

    public void setFirst_master_code_description(String first_master_code_description) {
        this.first_master_code_description = first_master_code_description;
    }

    public String getSecond_master_code_description() {
        return second_master_code_description;
    }

    public void setSecond_master_code_description(String second_master_code_description) {
        this.second_master_code_description = second_master_code_description;
    }

    public String getFirst_people_id() {
        return first_people_id;
    }

    public void setFirst_people_id(String first_people_id) {
        this.first_people_id = first_people_id;
    }

    public String getFirst_people_name() {
        return first_people_name;
    }

    public void setFirst_people_name(String first_people_name) {
        this.first_people_name = first_people_name;
    }

    public String getFirst_people_birthday() {
        return first_people_birthday;
    }

    public void setFirst_people_birthday(String first_people_birthday) {
        this.first_people_birthday = first_people_birthday;
    }

    public String getFirst_people_avatar_url() {
        return first_people_avatar_url;
    }

    public void setFirst_people_avatar_url(String first_people_avatar_url) {
        this.first_people_avatar_url = first_people_avatar_url;
    }

    public String getSecond_people_id() {
        return second_people_id;
    }

    public void setSecond_people_id(String second_people_id) {
        this.second_people_id = second_people_id;
    }

    public String getSecond_people_name() {
        return second_people_name;
    }

    public void setSecond_people_name(String second_people_name) {
        this.second_people_name = second_people_name;
    }

    public String getSecond_people_birthday() {
        return second_people_birthday;
    }

    public void setSecond_people_birthday(String second_people_birthday) {
        this.second_people_birthday = second_people_birthday;
    }

    public String getSecond_people_avatar_url() {
        return second_people_avatar_url;
    }

    public void setSecond_people_avatar_url(String second_people_avatar_url) {
        this.second_people_avatar_url = second_people_avatar_url;
    }

    public int getFirst_people_origin() {
        return first_people_origin;
    }

    public void setFirst_people_origin(int first_people_origin) {
        this.first_people_origin = first_people_origin;
    }

    public int getSecond_people_origin() {
        return second_people_origin;
    }

    public void setSecond_people_origin(int second_people_origin) {
        this.second_people_origin = second_people_origin;
    }

    /**
     * Returns the stored int, which stays 0 until set and so looks the same as a code explicitly
     * set to 0.
     */
    public int getFirst_people_master_code() {
        return first_people_master_code;
    }

    public void setFirst_people_master_code(int first_people_master_code) {
        this.first_people_master_code = first_people_master_code;
    }

    public int getSecond_people_master_code() {
        return second_people_master_code;
    }

    public void setSecond_people_master_code(int second_people_master_code) {
        this.second_people_master_code = second_people_master_code;
    }

    /**
     * Returns only uid, with no fallback to id or first_people_id when uid is null.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }
}
