/*
 * Holds one work report as plain fields with getters and setters, and lets Android carry it
 * between components as a Parcelable. writeToParcel writes the fields in one fixed sequence and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that sequence, so
 * the two must always change together. Strings, string lists and nested AdvantageInfo or
 * JobLuckInfo values may be null and come back null after a round trip.
 */
package com.seldania.pi.feature.report.Work2020.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.data.model.LifeNumberEntity;

import java.util.List;

public class WorkReportEntity implements Parcelable {

    private String user_report_record_id;
    private String id;
    /**
     * is_locked, master_code, origin and liu_nian_master_code are the four int fields; they go
     * through writeInt and readInt and default to 0.
     */
    private int is_locked;
    private String report_name;
    private String report_type;
    private String birthday;
    private int master_code;
    private String nickname;
    private int origin;
    private String note;

    private int liu_nian_master_code;
    private String triangle_des;
    private String report_title;
    private String life_number_des;
    private String unlock_prompt;
    private List<String> leader_language1;
    private List<String> leader_language2;
    private List<String> leader_language3;
    private String article_id;

    private LifeNumberEntity life_number;
    private List<String> fortune_report_overview;

    /**
     * ArrayMap is Android's array-backed map; this field and life_number are the only fields
     * outside the parcel sequence.
     */
    private ArrayMap<String, String> special_text_map;

    /**职场技能*/
    private String your_summary_title;
    private List<String> liu_nian_summary;
    /**
     * job_lucy and jop_hop_content keep these spellings in the field, the getter and setter names
     * and the parcel code alike.
     */
    private JobLuckInfo job_lucy;
    private AdvantageInfo advantage;
    private AdvantageInfo disadvantage;
    private String career_prompt_title;
    private AdvantageInfo prompt_leader;
    private AdvantageInfo prompt_suggestion;
    /**职业跳槽*/
    private String job_hop_title;
    private JobLuckInfo job_hop_leader;
    private JobLuckInfo jop_hop_content;
    private AdvantageInfo job_hop_suggestion;
    /**创业经商*/
    private String startup_title;
    private AdvantageInfo startup_leader;
    private AdvantageInfo startup_suggestion;
    /**家庭助力*/
    private String family_help_title;
    private List<String> family_help_content;

    /**
     * Reads the fields in the order writeToParcel wrote them; a mismatch in position or type
     * shifts every later read and yields wrong values or an exception.
     */
    protected WorkReportEntity(Parcel in) {
        id = in.readString();
        user_report_record_id = in.readString();
        is_locked = in.readInt();
        report_name = in.readString();
        report_type = in.readString();
        birthday = in.readString();
        master_code = in.readInt();
        nickname = in.readString();
        origin = in.readInt();
        note = in.readString();
        liu_nian_master_code = in.readInt();
        triangle_des = in.readString();
        report_title = in.readString();
        life_number_des = in.readString();
        unlock_prompt = in.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        leader_language1 = in.createStringArrayList();
        leader_language2 = in.createStringArrayList();
        leader_language3 = in.createStringArrayList();
        fortune_report_overview = in.createStringArrayList();
        your_summary_title = in.readString();
        liu_nian_summary = in.createStringArrayList();
        // The AdvantageInfo or JobLuckInfo class loader lets the parcel find the CREATOR of the
        // class named in the data; a nested value written as null reads back as null.
        job_lucy = in.readParcelable(JobLuckInfo.class.getClassLoader());
        advantage = in.readParcelable(AdvantageInfo.class.getClassLoader());
        disadvantage = in.readParcelable(AdvantageInfo.class.getClassLoader());
        career_prompt_title = in.readString();
        prompt_leader = in.readParcelable(AdvantageInfo.class.getClassLoader());
        prompt_suggestion = in.readParcelable(AdvantageInfo.class.getClassLoader());
        job_hop_title = in.readString();
        job_hop_leader = in.readParcelable(JobLuckInfo.class.getClassLoader());
        jop_hop_content = in.readParcelable(JobLuckInfo.class.getClassLoader());
        job_hop_suggestion = in.readParcelable(AdvantageInfo.class.getClassLoader());
        startup_title = in.readString();
        startup_leader = in.readParcelable(AdvantageInfo.class.getClassLoader());
        startup_suggestion = in.readParcelable(AdvantageInfo.class.getClassLoader());
        family_help_title = in.readString();
        family_help_content = in.createStringArrayList();
        article_id = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances
     * from a parcel.
     */
    public static final Creator<WorkReportEntity> CREATOR = new Creator<WorkReportEntity>() {
        @Override
        public WorkReportEntity createFromParcel(Parcel in) {
            return new WorkReportEntity(in);
        }

        @Override
        public WorkReportEntity[] newArray(int size) {
            return new WorkReportEntity[size];
        }
    };

    /**
     * Leaves every reference field null and every int at 0 until setters fill them.
     */
    public WorkReportEntity() {

    }

    public AdvantageInfo getAdvantage() {
        return advantage;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCareer_prompt_title() {
        return career_prompt_title;
    }

    public AdvantageInfo getDisadvantage() {
        return disadvantage;
    }

    /**
     * Getters return the stored reference itself, so changes made to a returned list or nested
     * object show up in this entity.
     */
    public List<String> getFamily_help_content() {
        return family_help_content;
    }

    public String getFamily_help_title() {
        return family_help_title;
    }

    public List<String> getFortune_report_overview() {
        return fortune_report_overview;
    }

    public String getId() {
        return id;
    }

    public int getIs_locked() {
        return is_locked;
    }

    public JobLuckInfo getJob_hop_leader() {
        return job_hop_leader;
    }

    public AdvantageInfo getJob_hop_suggestion() {
        return job_hop_suggestion;
    }

    public String getJob_hop_title() {
        return job_hop_title;
    }

    public JobLuckInfo getJob_lucy() {
        return job_lucy;
    }

    public JobLuckInfo getJop_hop_content() {
        return jop_hop_content;
    }

    public List<String> getLeader_language1() {
        return leader_language1;
    }

    public List<String> getLeader_language2() {
        return leader_language2;
    }

    public List<String> getLeader_language3() {
        return leader_language3;
    }

    /**
     * life_number is neither written nor read by the parcel code, so on an unparcelled copy this
     * returns null unless it is set afterwards.
     */
    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public String getLife_number_des() {
        return life_number_des;
    }

    public int getLiu_nian_master_code() {
        return liu_nian_master_code;
    }

    public List<String> getLiu_nian_summary() {
        return liu_nian_summary;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public int getOrigin() {
        return origin;
    }

    public AdvantageInfo getPrompt_leader() {
        return prompt_leader;
    }

    public AdvantageInfo getPrompt_suggestion() {
        return prompt_suggestion;
    }

    public String getReport_name() {
        return report_name;
    }

    public String getReport_title() {
        return report_title;
    }

    public String getReport_type() {
        return report_type;
    }

    /**
     * Like life_number, this map is outside the parcel sequence and stays null on an unparcelled
     * copy until set.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    public AdvantageInfo getStartup_leader() {
        return startup_leader;
    }

    public AdvantageInfo getStartup_suggestion() {
        return startup_suggestion;
    }

    public String getStartup_title() {
        return startup_title;
    }

    public String getTriangle_des() {
        return triangle_des;
    }

    public String getUnlock_prompt() {
        return unlock_prompt;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public String getYour_summary_title() {
        return your_summary_title;
    }

    /**
     * Setters replace the field without checks; null is accepted and is parcelled as null.
     */
    public void setAdvantage(AdvantageInfo advantage) {
        this.advantage = advantage;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCareer_prompt_title(String career_prompt_title) {
        this.career_prompt_title = career_prompt_title;
    }

    public void setDisadvantage(AdvantageInfo disadvantage) {
        this.disadvantage = disadvantage;
    }

    /**
     * Stores the caller's list, not a copy, so later edits to that list change what this entity
     * holds and writes.
     */
    public void setFamily_help_content(List<String> family_help_content) {
        this.family_help_content = family_help_content;
    }

    public void setFamily_help_title(String family_help_title) {
        this.family_help_title = family_help_title;
    }

    public void setFortune_report_overview(List<String> fortune_report_overview) {
        this.fortune_report_overview = fortune_report_overview;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public void setJob_hop_leader(JobLuckInfo job_hop_leader) {
        this.job_hop_leader = job_hop_leader;
    }

    public void setJob_hop_suggestion(AdvantageInfo job_hop_suggestion) {
        this.job_hop_suggestion = job_hop_suggestion;
    }

    public void setJob_hop_title(String job_hop_title) {
        this.job_hop_title = job_hop_title;
    }

    public void setJob_lucy(JobLuckInfo job_lucy) {
        this.job_lucy = job_lucy;
    }

    public void setJop_hop_content(JobLuckInfo jop_hop_content) {
        this.jop_hop_content = jop_hop_content;
    }

    public void setLeader_language1(List<String> leader_language1) {
        this.leader_language1 = leader_language1;
    }

    public void setLeader_language2(List<String> leader_language2) {
        this.leader_language2 = leader_language2;
    }

    public void setLeader_language3(List<String> leader_language3) {
        this.leader_language3 = leader_language3;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public void setLife_number_des(String life_number_des) {
        this.life_number_des = life_number_des;
    }

    public void setLiu_nian_master_code(int liu_nian_master_code) {
        this.liu_nian_master_code = liu_nian_master_code;
    }

    public void setLiu_nian_summary(List<String> liu_nian_summary) {
        this.liu_nian_summary = liu_nian_summary;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setPrompt_leader(AdvantageInfo prompt_leader) {
        this.prompt_leader = prompt_leader;
    }

    public void setPrompt_suggestion(AdvantageInfo prompt_suggestion) {
        this.prompt_suggestion = prompt_suggestion;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setReport_title(String report_title) {
        this.report_title = report_title;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    public void setStartup_leader(AdvantageInfo startup_leader) {
        this.startup_leader = startup_leader;
    }

    public void setStartup_suggestion(AdvantageInfo startup_suggestion) {
        this.startup_suggestion = startup_suggestion;
    }

    public void setStartup_title(String startup_title) {
        this.startup_title = startup_title;
    }

    public void setTriangle_des(String triangle_des) {
        this.triangle_des = triangle_des;
    }

    public void setUnlock_prompt(String unlock_prompt) {
        this.unlock_prompt = unlock_prompt;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }

    public void setYour_summary_title(String your_summary_title) {
        this.your_summary_title = your_summary_title;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag Android defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every parcelled field in one fixed sequence that the Parcel constructor mirrors; a
     * new field has to go at the same position in both, or every following read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first and user_report_record_id second, the reverse of their declaration order,
        // and the constructor reads them in this same order.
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
        dest.writeString(triangle_des);
        dest.writeString(report_title);
        dest.writeString(life_number_des);
        dest.writeString(unlock_prompt);
        // writeStringList records a null list as a marker that createStringArrayList reads back as
        // null, so an empty list and a null list stay distinct.
        dest.writeStringList(leader_language1);
        dest.writeStringList(leader_language2);
        dest.writeStringList(leader_language3);
        dest.writeStringList(fortune_report_overview);
        dest.writeString(your_summary_title);
        dest.writeStringList(liu_nian_summary);
        // writeParcelable stores the nested object's class name before its data, so the reading
        // side needs a class loader that can find JobLuckInfo or AdvantageInfo; flags is passed
        // through unchanged.
        dest.writeParcelable(job_lucy, flags);
        dest.writeParcelable(advantage, flags);
        dest.writeParcelable(disadvantage, flags);
        dest.writeString(career_prompt_title);
        dest.writeParcelable(prompt_leader, flags);
        dest.writeParcelable(prompt_suggestion, flags);
        dest.writeString(job_hop_title);
        dest.writeParcelable(job_hop_leader, flags);
        dest.writeParcelable(jop_hop_content, flags);
        dest.writeParcelable(job_hop_suggestion, flags);
        dest.writeString(startup_title);
        dest.writeParcelable(startup_leader, flags);
        dest.writeParcelable(startup_suggestion, flags);
        dest.writeString(family_help_title);
        dest.writeStringList(family_help_content);
        // article_id closes the sequence, as in the constructor; appending new fields after it in
        // both places leaves every earlier position unchanged.
        dest.writeString(article_id);
    }
}
