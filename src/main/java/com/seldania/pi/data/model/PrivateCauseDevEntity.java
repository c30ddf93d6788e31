/*
 * Holds one personal-trait reading report and carries it between Android components as a
 * Parcelable. Plain getters and setters expose each field. writeToParcel flattens the whole
 * object, and the protected Parcel constructor, reached through CREATOR, rebuilds it. The two must
 * visit the fields in exactly the same order with matching read and write calls, because a Parcel
 * stores no field names: adding, removing or reordering a field on one side only shifts every
 * later value. Nested LifeNumberEntity, UnlockedLeaderInfo and ParagraphsEntity values travel as
 * Parcelables of their own.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.feature.report.CommonModule.entity.UnlockedLeaderInfo;

import java.util.List;

/**
 * 大众版个人特质的解读类
 */
public class PrivateCauseDevEntity implements Parcelable {
    private int is_locked; // 1表示锁，0表示不是锁 占未解锁
    private String report_name;
    private String report_type;
    private String birthday;
    private int master_code;
    private String nickname;
    private String note; //	报告说明
    private int origin ;
    private String surplus_text_description;
    /**
     * Written with writeParcelable and read back with readParcelable, so a null value survives the
     * round trip as null.
     */
    private LifeNumberEntity life_number;
    /**
     * Sent with writeStringList and rebuilt with createStringArrayList, so the copy read back is
     * an ArrayList even if another List type was set, and a null list comes back as null.
     */
    private List<String> lead_languages; // 最有领导力的词汇
    private UnlockedLeaderInfo locked_content;
    private String fleet_time; // 报告交付时间
    private String user_report_record_id;

    /**
     * These five text fields are written and read as one block, right after user_report_record_id.
     */
    private String communication;
    private String learning;
    private String resistance;
    private String creative;
    private String cohesion;

    /**
     * These four strings follow the five text fields in the parcel and come just before
     * special_text_map.
     */
    private String article_id;
    private String qr_code;
    private String max_title_one;// 第1大图解标题
    private String max_title_two;// 第2大图解标题

    /**
     * special_text_map and the four ParagraphsEntity fields below travel through a Parcel too; a
     * null special_text_map comes back from CREATOR as an empty map.
     */
    private ArrayMap<String, String> special_text_map;

    private ParagraphsEntity inborn_advantages;/*	天赋优势		*/

    private ParagraphsEntity weakness;/*	天赋弱势		*/

    private ParagraphsEntity adjustment_direction;/*	练习方向		*/

    private ParagraphsEntity feature_expression;/*	细节表现		*/

    public ParagraphsEntity getAdjustment_direction() {
        return adjustment_direction;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCohesion() {
        return cohesion;
    }

    public String getCommunication() {
        return communication;
    }

    public String getCreative() {
        return creative;
    }

    public ParagraphsEntity getFeature_expression() {
        return feature_expression;
    }

    public String getFleet_time() {
        return fleet_time;
    }

    public ParagraphsEntity getInborn_advantages() {
        return inborn_advantages;
    }

    public int getIs_locked() {
        return is_locked;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entity and
     * what writeToParcel later sends.
     */
    public List<String> getLead_languages() {
        return lead_languages;
    }

    public String getLearning() {
        return learning;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public UnlockedLeaderInfo getLocked_content() {
        return locked_content;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getMax_title_one() {
        return max_title_one;
    }

    public String getMax_title_two() {
        return max_title_two;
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

    public String getQr_code() {
        return qr_code;
    }

    public String getReport_name() {
        return report_name;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getResistance() {
        return resistance;
    }

    /**
     * Returns the live map, not a copy; after a parcel round trip it is the ArrayMap created in
     * the Parcel constructor.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    public String getSurplus_text_description() {
        return surplus_text_description;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public ParagraphsEntity getWeakness() {
        return weakness;
    }

    public void setAdjustment_direction(ParagraphsEntity adjustment_direction) {
        this.adjustment_direction = adjustment_direction;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCohesion(String cohesion) {
        this.cohesion = cohesion;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public void setFeature_expression(ParagraphsEntity feature_expression) {
        this.feature_expression = feature_expression;
    }

    public void setFleet_time(String fleet_time) {
        this.fleet_time = fleet_time;
    }

    public void setInborn_advantages(ParagraphsEntity inborn_advantages) {
        this.inborn_advantages = inborn_advantages;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    /**
     * Stores the given reference as is; any List implementation is accepted here, but a parcel
     * round trip yields an ArrayList or null.
     */
    public void setLead_languages(List<String> lead_languages) {
        this.lead_languages = lead_languages;
    }

    public void setLearning(String learning) {
        this.learning = learning;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public void setLocked_content(UnlockedLeaderInfo locked_content) {
        this.locked_content = locked_content;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setMax_title_one(String max_title_one) {
        this.max_title_one = max_title_one;
    }

    public void setMax_title_two(String max_title_two) {
        this.max_title_two = max_title_two;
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

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    public void setSurplus_text_description(String surplus_text_description) {
        this.surplus_text_description = surplus_text_description;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }

    public void setWeakness(ParagraphsEntity weakness) {
        this.weakness = weakness;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, and each read mirrors the write
     * at the same position. For example, the third value read is report_type because the third
     * value written is report_type, and the int reads line up with the writeInt calls for
     * is_locked, master_code and origin.
     */
    protected PrivateCauseDevEntity(Parcel in) {
        is_locked = in.readInt();
        report_name = in.readString();
        report_type = in.readString();
        birthday = in.readString();
        master_code = in.readInt();
        nickname = in.readString();
        note = in.readString();
        origin = in.readInt();
        surplus_text_description = in.readString();
        // The given class loader is used to load whatever concrete Parcelable class name was
        // written ahead of the nested data.
        life_number = in.readParcelable(LifeNumberEntity.class.getClassLoader());
        lead_languages = in.createStringArrayList();
        locked_content = in.readParcelable(UnlockedLeaderInfo.class.getClassLoader());
        fleet_time = in.readString();
        user_report_record_id = in.readString();

        communication = in.readString();
        learning = in.readString();
        resistance = in.readString();
        creative = in.readString();
        cohesion = in.readString();

        article_id = in.readString();
        qr_code = in.readString();
        max_title_one = in.readString();
        max_title_two = in.readString();

        // readMap fills an existing map instead of returning one, so the map must be created
        // before the call; keys and values are Strings.
        special_text_map = new ArrayMap<>();
        in.readMap(special_text_map, String.class.getClassLoader());
        // The four ParagraphsEntity values come last, in the same order writeToParcel writes them.
        inborn_advantages = in.readParcelable(ParagraphsEntity.class.getClassLoader());
        weakness = in.readParcelable(ParagraphsEntity.class.getClassLoader());
        adjustment_direction = in.readParcelable(ParagraphsEntity.class.getClassLoader());
        feature_expression = in.readParcelable(ParagraphsEntity.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR; the framework looks it
     * up to rebuild instances and, through newArray, to allocate typed arrays.
     */
    public static final Creator<PrivateCauseDevEntity> CREATOR = new Creator<PrivateCauseDevEntity>() {
        @Override
        public PrivateCauseDevEntity createFromParcel(Parcel in) {
            return new PrivateCauseDevEntity(in);
        }

        @Override
        public PrivateCauseDevEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new PrivateCauseDevEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors.
        return 0;
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads it. The flags are passed
     * on to the nested Parcelables so they see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_locked);
        dest.writeString(report_name);
        dest.writeString(report_type);
        dest.writeString(birthday);
        dest.writeInt(master_code);
        dest.writeString(nickname);
        dest.writeString(note);
        dest.writeInt(origin);
        dest.writeString(surplus_text_description);
        dest.writeParcelable(life_number, flags);
        dest.writeStringList(lead_languages);
        dest.writeParcelable(locked_content, flags);
        dest.writeString(fleet_time);
        dest.writeString(user_report_record_id);

        dest.writeString(communication);
        dest.writeString(learning);
        dest.writeString(resistance);
        dest.writeString(creative);
        dest.writeString(cohesion);

        dest.writeString(article_id);
        dest.writeString(qr_code);
        dest.writeString(max_title_one);
        dest.writeString(max_title_two);

        // Writes the entry count followed by each key and value tagged with its type, which
        // readMap needs in order to decode them.
        dest.writeMap(special_text_map);
        dest.writeParcelable(inborn_advantages, flags);
        dest.writeParcelable(weakness, flags);
        dest.writeParcelable(adjustment_direction, flags);
        dest.writeParcelable(feature_expression, flags);
    }
}
