/*
 * Holds one yearly report for display: its ids and lock flag, the subject's birthday, nickname and
 * codes, titled text sections kept as strings and string lists, and three lists of RunningYearInfo
 * items. Instances are Parcelable so they can travel in Intents or fragment arguments. The Parcel
 * constructor and writeToParcel must move fields in one shared order, which differs from the
 * declaration order, and CREATOR links them for the framework. Every accessor is a plain get or
 * set with no checks, copies or defaults, so lists are shared with whoever set them.
 */
package com.seldania.pi.feature.report.RunningYear2020.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.data.model.LifeNumberEntity;

import java.util.List;

public class RunningYearReportEntity implements Parcelable {
    /**
     * Plain strings; any of them may be null, and a null string survives a parcel round trip as
     * null.
     */
    private String id, user_report_record_id, report_name, report_type;
    /**
     * RY2020Activity treats exactly 1 as locked and shows RYLockedFragment; 0 or any other value
     * shows RYUnlockedFragment with the full entity.
     */
    private int is_locked;
    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so an instance rebuilt
     * from a Parcel has life_number null even if the sender had one.
     */
    private LifeNumberEntity life_number;
    private String birthday;
    private int master_code;
    private String nickname;
    private int origin;
    /**
     * 备注
     */
    private String note;
    private int liu_nian_master_code;
    private String concept_title;
    /**
     * This String list and the ones below may be null or empty; writeStringList and
     * createStringArrayList keep that difference, recreating null as null and an empty list as an
     * empty ArrayList.
     */
    private List<String> concept_content;
    private List<String> concept_focus;
    private String review_of19_title;
    private List<String> review_of19_content;
    private String review_title;
    private List<String> review_content;
    private String fortune_title;
    private String triangle_des;
    private List<String> leader_language_of20;
    private List<String> leader_language;
    private List<String> report_verview;

    /**
     * Neither this list nor attention_month is parceled, so both come back null after the entity
     * passes through a Parcel; read them only from the instance that was filled directly.
     */
    private List<Integer> month_luck_values;
    private List<List<String>> attention_month;


    private String unlock_prompt;
    private String title_of20, title;
    private List<String> liu_nian_summary;

    private String luck_check_title;
    /**
     * luck_info and prompt_luck share one declaration but are parceled separately, each through
     * RunningYearInfo.CREATOR, so RunningYearInfo must stay Parcelable for these lists to survive
     * a round trip.
     */
    private List<RunningYearInfo> luck_info, prompt_luck;
    private List<RunningYearInfo> liu_nian_secret;
    private String prompt_luck_title;

    private String luck_info_title;

    private String article_id;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getId() {
        return id;

    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_locked() {
        return is_locked;
    }


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMaster_code() {
        return master_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it show up in this entity.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    /**
     * Like month_luck_values, this map is not parceled and is null in any instance built by the
     * Parcel constructor.
     */
    private ArrayMap<String, String> special_text_map;

    /**
     * Reads fields in the exact order writeToParcel writes them; a Parcel carries no field names,
     * so adding, removing or reordering a field in one method without the other shifts every later
     * value, e.g. reading is_locked before user_report_record_id would take a string slot as an
     * int.
     */
    protected RunningYearReportEntity(Parcel in) {
        id = in.readString();
        user_report_record_id = in.readString();
        // is_locked comes third in the parcel, ahead of report_name, even though it is declared
        // after report_type.
        is_locked = in.readInt();
        report_name = in.readString();
        report_type = in.readString();
        birthday = in.readString();
        master_code = in.readInt();
        nickname = in.readString();
        origin = in.readInt();
        note = in.readString();
        liu_nian_master_code = in.readInt();
        concept_title = in.readString();
        concept_content = in.createStringArrayList();
        concept_focus = in.createStringArrayList();
        review_of19_title = in.readString();
        review_of19_content = in.createStringArrayList();
        review_title = in.readString();
        review_content = in.createStringArrayList();
        fortune_title = in.readString();
        triangle_des = in.readString();
        leader_language_of20 = in.createStringArrayList();
        leader_language = in.createStringArrayList();
        report_verview = in.createStringArrayList();
        unlock_prompt = in.readString();
        title_of20 = in.readString();
        title = in.readString();
        liu_nian_summary = in.createStringArrayList();
        luck_check_title = in.readString();
        // A list written by writeTypedList(null) is read back as null, not as an empty list.
        luck_info = in.createTypedArrayList(RunningYearInfo.CREATOR);
        prompt_luck = in.createTypedArrayList(RunningYearInfo.CREATOR);
        liu_nian_secret = in.createTypedArrayList(RunningYearInfo.CREATOR);
        prompt_luck_title = in.readString();
        luck_info_title = in.readString();
        article_id = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR when unparceling, for example in
     * getParcelableExtra, so it must stay public, static and named as is.
     */
    public static final Creator<RunningYearReportEntity> CREATOR = new Creator<RunningYearReportEntity>() {
        @Override
        public RunningYearReportEntity createFromParcel(Parcel in) {
            return new RunningYearReportEntity(in);
        }

        @Override
        public RunningYearReportEntity[] newArray(int size) {
            // Only allocates the array; its slots start null and are filled by the caller.
            return new RunningYearReportEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int uses writeInt and each String list writeStringList, so the matching reads must
        // be readInt and createStringArrayList; mixing kinds at one position breaks every value
        // after it.
        dest.writeString(id);
        dest.writeString(user_report_record_id);
        dest.writeInt(is_locked);
        dest.writeString(report_name);
        dest.writeString(report_type);
        dest.writeString(birthday);
        dest.writeInt(master_code);
        dest.writeString(nickname);
        dest.writeInt(origin);
        dest.writeString(note);
        dest.writeInt(liu_nian_master_code);
        dest.writeString(concept_title);
        dest.writeStringList(concept_content);
        dest.writeStringList(concept_focus);
        dest.writeString(review_of19_title);
        dest.writeStringList(review_of19_content);
        dest.writeString(review_title);
        dest.writeStringList(review_content);
        dest.writeString(fortune_title);
        dest.writeString(triangle_des);
        dest.writeStringList(leader_language_of20);
        dest.writeStringList(leader_language);
        dest.writeStringList(report_verview);
        dest.writeString(unlock_prompt);
        dest.writeString(title_of20);
        dest.writeString(title);
        dest.writeStringList(liu_nian_summary);
        dest.writeString(luck_check_title);
        // writeTypedList calls writeToParcel on each RunningYearInfo, so that class's own write
        // and read order must match as well.
        dest.writeTypedList(luck_info);
        dest.writeTypedList(prompt_luck);
        dest.writeTypedList(liu_nian_secret);
        dest.writeString(prompt_luck_title);
        dest.writeString(luck_info_title);
        // article_id is the last value; a new field appended after it in both methods leaves the
        // earlier layout unchanged.
        dest.writeString(article_id);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getLiu_nian_master_code() {
        return liu_nian_master_code;
    }

    public void setLiu_nian_master_code(int liu_nian_master_code) {
        this.liu_nian_master_code = liu_nian_master_code;
    }

    public String getConcept_title() {
        return concept_title;
    }

    public void setConcept_title(String concept_title) {
        this.concept_title = concept_title;
    }

    /**
     * Getters for the lists return the stored list itself and setters store the given reference,
     * so a caller that edits a list also edits this entity's content.
     */
    public List<String> getConcept_content() {
        return concept_content;
    }

    public void setConcept_content(List<String> concept_content) {
        this.concept_content = concept_content;
    }

    public List<String> getConcept_focus() {
        return concept_focus;
    }

    public void setConcept_focus(List<String> concept_focus) {
        this.concept_focus = concept_focus;
    }

    public String getReview_of19_title() {
        return review_of19_title;
    }

    public void setReview_of19_title(String review_of19_title) {
        this.review_of19_title = review_of19_title;
    }

    public List<String> getReview_of19_content() {
        return review_of19_content;
    }

    public void setReview_of19_content(List<String> review_of19_content) {
        this.review_of19_content = review_of19_content;
    }

    public String getReview_title() {
        return review_title;
    }

    public void setReview_title(String review_title) {
        this.review_title = review_title;
    }

    public List<String> getReview_content() {
        return review_content;
    }

    public void setReview_content(List<String> review_content) {
        this.review_content = review_content;
    }

    public String getFortune_title() {
        return fortune_title;
    }

    public void setFortune_title(String fortune_title) {
        this.fortune_title = fortune_title;
    }

    public String getTriangle_des() {
        return triangle_des;
    }

    public void setTriangle_des(String triangle_des) {
        this.triangle_des = triangle_des;
    }

    public List<String> getLeader_language_of20() {
        return leader_language_of20;
    }

    public void setLeader_language_of20(List<String> leader_language_of20) {
        this.leader_language_of20 = leader_language_of20;
    }

    public List<String> getLeader_language() {
        return leader_language;
    }

    public void setLeader_language(List<String> leader_language) {
        this.leader_language = leader_language;
    }

    public List<String> getReport_verview() {
        return report_verview;
    }

    public void setReport_verview(List<String> report_verview) {
        this.report_verview = report_verview;
    }

    public List<Integer> getMonth_luck_values() {
        return month_luck_values;
    }

    public void setMonth_luck_values(List<Integer> month_luck_values) {
        this.month_luck_values = month_luck_values;
    }

    public List<List<String>> getAttention_month() {
        return attention_month;
    }

    public void setAttention_month(List<List<String>> attention_month) {
        this.attention_month = attention_month;
    }

    public String getUnlock_prompt() {
        return unlock_prompt;
    }

    public void setUnlock_prompt(String unlock_prompt) {
        this.unlock_prompt = unlock_prompt;
    }

    public String getTitle_of20() {
        return title_of20;
    }

    public void setTitle_of20(String title_of20) {
        this.title_of20 = title_of20;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLiu_nian_summary() {
        return liu_nian_summary;
    }

    public void setLiu_nian_summary(List<String> liu_nian_summary) {
        this.liu_nian_summary = liu_nian_summary;
    }

    public String getLuck_check_title() {
        return luck_check_title;
    }

    public void setLuck_check_title(String luck_check_title) {
        this.luck_check_title = luck_check_title;
    }

    public List<RunningYearInfo> getLuck_info() {
        return luck_info;
    }

    public void setLuck_info(List<RunningYearInfo> luck_info) {
        this.luck_info = luck_info;
    }

    public List<RunningYearInfo> getPrompt_luck() {
        return prompt_luck;
    }

    public void setPrompt_luck(List<RunningYearInfo> prompt_luck) {
        this.prompt_luck = prompt_luck;
    }

    public List<RunningYearInfo> getLiu_nian_secret() {
        return liu_nian_secret;
    }

    public void setLiu_nian_secret(List<RunningYearInfo> liu_nian_secret) {
        this.liu_nian_secret = liu_nian_secret;
    }

    public String getPrompt_luck_title() {
        return prompt_luck_title;
    }

    public void setPrompt_luck_title(String prompt_luck_title) {
        this.prompt_luck_title = prompt_luck_title;
    }

    public String getLuck_info_title() {
        return luck_info_title;
    }

    public void setLuck_info_title(String luck_info_title) {
        this.luck_info_title = luck_info_title;
    }
}
