/*
 * Holds one luck-money report and carries it between Android components through a Parcel. Plain
 * getters and setters expose each field. LuckMoneyActivity reads is_locked and report_name to
 * choose and title a fragment, then hands the whole object to that fragment's factory. The Parcel
 * constructor and writeToParcel must move fields in exactly the same order, because a Parcel
 * stores values by position with no field names. special_text_map and life_number are not part of
 * that sequence.
 */
package com.seldania.pi.feature.report.LuckMoney2020.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.data.model.LifeNumberEntity;

import java.util.List;

/**
 * The nested FortuneInfo and SuggestionInfo types must be Parcelable themselves, since they are
 * written with writeParcelable and writeTypedList and rebuilt through their own CREATOR fields.
 */
public class LuckMoneyReportEntity implements Parcelable {

    /**
     * Required by Parcelable: the framework looks this static field up by name to rebuild
     * instances, and each read is delegated to the protected Parcel constructor.
     */
    public static final Creator<LuckMoneyReportEntity> CREATOR = new Creator<LuckMoneyReportEntity>() {
        @Override
        public LuckMoneyReportEntity createFromParcel(Parcel in) {
            return new LuckMoneyReportEntity(in);
        }

        @Override
        public LuckMoneyReportEntity[] newArray(int size) {
            // Used when the framework unparcels an array; the returned array holds nulls until the
            // framework fills it.
            return new LuckMoneyReportEntity[size];
        }
    };

    private String id;
    private String user_report_record_id;
    /**
     * A value of 1 makes LuckMoneyActivity show the locked fragment; any other value, including
     * the default 0, shows the unlocked fragment.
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
    private List<String> fortune_report_overview;
    private String your_summary_title;
    private List<String> liu_nian_summary;
    /**
     * inborn_fortune and fortune_chage are single nested objects and may be null; writeParcelable
     * records a null marker, and readParcelable returns null for it.
     */
    private FortuneInfo inborn_fortune;
    private FortuneInfo fortune_chage;
    private String fortune_info_title;
    /**
     * Parcelled as a typed list, so element class names are not written; the reader must supply
     * FortuneInfo.CREATOR to rebuild the elements.
     */
    private List<FortuneInfo> fortune_info;
    private String suggestion_title;
    private List<String> suggestion_leader;
    private List<SuggestionInfo> suggestion;
    private String article_id;
    /**
     * Kept only in memory: neither the Parcel constructor nor writeToParcel touches this field or
     * life_number, so a copy rebuilt from a Parcel has both set to null.
     */
    private ArrayMap<String, String> special_text_map;
    private LifeNumberEntity life_number;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * single read without the matching write makes every later read start one slot off, which
     * mixes up strings, ints and lists. For example, skipping the is_locked read would make
     * report_name read the int slot.
     */
    protected LuckMoneyReportEntity(Parcel in) {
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
        // createStringArrayList returns null when the list was written as null (stored as length
        // -1), so these list fields can be null after unparcelling rather than empty.
        leader_language1 = in.createStringArrayList();
        leader_language2 = in.createStringArrayList();
        leader_language3 = in.createStringArrayList();
        fortune_report_overview = in.createStringArrayList();
        your_summary_title = in.readString();
        liu_nian_summary = in.createStringArrayList();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored;
        // a null loader would fall back to the framework's default one, which may not find app
        // classes.
        inborn_fortune = in.readParcelable(FortuneInfo.class.getClassLoader());
        fortune_chage = in.readParcelable(FortuneInfo.class.getClassLoader());
        fortune_info_title = in.readString();
        // The CREATOR passed here must match the element type that writeToParcel gives to
        // writeTypedList.
        fortune_info = in.createTypedArrayList(FortuneInfo.CREATOR);
        suggestion_title = in.readString();
        suggestion_leader = in.createStringArrayList();
        suggestion = in.createTypedArrayList(SuggestionInfo.CREATOR);
        // The last value in the layout, matching the final write in writeToParcel; new fields go
        // after it in both methods.
        article_id = in.readString();
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public FortuneInfo getFortune_chage() {
        return fortune_chage;
    }

    public List<FortuneInfo> getFortune_info() {
        return fortune_info;
    }

    public String getFortune_info_title() {
        return fortune_info_title;
    }

    public List<String> getFortune_report_overview() {
        return fortune_report_overview;
    }

    public String getId() {
        return id;
    }

    public FortuneInfo getInborn_fortune() {
        return inborn_fortune;
    }

    public int getIs_locked() {
        return is_locked;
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

    public String getReport_name() {
        return report_name;
    }

    public String getReport_title() {
        return report_title;
    }

    public String getReport_type() {
        return report_type;
    }

    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this entity.
     */
    public List<SuggestionInfo> getSuggestion() {
        return suggestion;
    }

    public List<String> getSuggestion_leader() {
        return suggestion_leader;
    }

    public String getSuggestion_title() {
        return suggestion_title;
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

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFortune_chage(FortuneInfo fortune_chage) {
        this.fortune_chage = fortune_chage;
    }

    public void setFortune_info(List<FortuneInfo> fortune_info) {
        this.fortune_info = fortune_info;
    }

    public void setFortune_info_title(String fortune_info_title) {
        this.fortune_info_title = fortune_info_title;
    }

    public void setFortune_report_overview(List<String> fortune_report_overview) {
        this.fortune_report_overview = fortune_report_overview;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInborn_fortune(FortuneInfo inborn_fortune) {
        this.inborn_fortune = inborn_fortune;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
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

    public void setSuggestion(List<SuggestionInfo> suggestion) {
        this.suggestion = suggestion;
    }

    public void setSuggestion_leader(List<String> suggestion_leader) {
        this.suggestion_leader = suggestion_leader;
    }

    public void setSuggestion_title(String suggestion_title) {
        this.suggestion_title = suggestion_title;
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

    @Override
    public int describeContents() {
        // Zero declares that the parcel contains no file descriptors; none of the fields holds
        // one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeStringList(leader_language1);
        dest.writeStringList(leader_language2);
        dest.writeStringList(leader_language3);
        dest.writeStringList(fortune_report_overview);
        dest.writeString(your_summary_title);
        dest.writeStringList(liu_nian_summary);
        // flags are forwarded so the nested FortuneInfo objects write under the same context, such
        // as PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(inborn_fortune, flags);
        dest.writeParcelable(fortune_chage, flags);
        dest.writeString(fortune_info_title);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null.
        dest.writeTypedList(fortune_info);
        dest.writeString(suggestion_title);
        dest.writeStringList(suggestion_leader);
        dest.writeTypedList(suggestion);
        dest.writeString(article_id);
    }
}
