/*
 * Describes a link between two centers: a string id, an int sort key, text, the ids of the left
 * and right centers, and four int open flags split by design and personality side. All ten fields
 * are written to a Parcel in a fixed order that the Parcel constructor repeats. HumanData rebuilds
 * its passageway_list through this CREATOR.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PassagewayData implements Parcelable {
    private String id; //ID
    /**
     * An int that defaults to 0 if never set; it is only stored and parcelled here.
     */
    private int sort;
    private String key_words; //关键词
    private String description; //说明
    /**
     * Both center ids are strings, the same type as CenterData's id. Nothing here checks that a
     * matching center exists.
     */
    private String left_center_id; //所连中心ID
    private String right_center_id; //所连中心ID
    /**
     * Four independent int flags, one for each combination of design or personality with left or
     * right. They are stored and copied without validation and default to 0.
     */
    private int design_left_open;
    private int design_right_open;
    private int personality_left_open;
    private int personality_right_open;

    /**
     * Reads the string id, the int sort, four strings, then four ints. The four flags share a
     * type, so reordering them among themselves would not fail; it would only swap which side
     * reports open.
     */
    protected PassagewayData(Parcel in) {
        id = in.readString();
        sort = in.readInt();
        key_words = in.readString();
        description = in.readString();
        left_center_id = in.readString();
        right_center_id = in.readString();
        design_left_open = in.readInt();
        design_right_open = in.readInt();
        personality_left_open = in.readInt();
        personality_right_open = in.readInt();
    }

    /**
     * Used by HumanData's constructor for each element of passageway_list.
     */
    public static final Creator<PassagewayData> CREATOR = new Creator<PassagewayData>() {
        @Override
        public PassagewayData createFromParcel(Parcel in) {
            return new PassagewayData(in);
        }

        @Override
        public PassagewayData[] newArray(int size) {
            return new PassagewayData[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public int getDesign_left_open() {
        return design_left_open;
    }

    public int getDesign_right_open() {
        return design_right_open;
    }

    public String getId() {
        return id;
    }

    public String getKey_words() {
        return key_words;
    }

    public String getLeft_center_id() {
        return left_center_id;
    }

    public int getPersonality_left_open() {
        return personality_left_open;
    }

    public int getPersonality_right_open() {
        return personality_right_open;
    }

    public String getRight_center_id() {
        return right_center_id;
    }

    public int getSort() {
        return sort;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDesign_left_open(int design_left_open) {
        this.design_left_open = design_left_open;
    }

    public void setDesign_right_open(int design_right_open) {
        this.design_right_open = design_right_open;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public void setLeft_center_id(String left_center_id) {
        this.left_center_id = left_center_id;
    }

    public void setPersonality_left_open(int personality_left_open) {
        this.personality_left_open = personality_left_open;
    }

    public void setPersonality_right_open(int personality_right_open) {
        this.personality_right_open = personality_right_open;
    }

    public void setRight_center_id(String right_center_id) {
        this.right_center_id = right_center_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id and sort go first, in the same order the constructor reads them.
        dest.writeString(id);
        dest.writeInt(sort);
        dest.writeString(key_words);
        dest.writeString(description);
        dest.writeString(left_center_id);
        dest.writeString(right_center_id);
        // The four flags go out last, design before personality and left before right, matching
        // the reads above.
        dest.writeInt(design_left_open);
        dest.writeInt(design_right_open);
        dest.writeInt(personality_left_open);
        dest.writeInt(personality_right_open);
    }
}
