/*
 * Holds one center record, several strings plus the int `defined`, and converts it to and from an
 * Android Parcel so it can be passed wherever a Parcelable is accepted. writeToParcel and the
 * Parcel constructor must handle the same seven values in the same order. CREATOR is the hook the
 * framework, and HumanData's createTypedArrayList, use to rebuild instances.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterData implements Parcelable {
    private String id; //ID
    private String name;
    private String description; //说明
    /**
     * The only primitive field here. It is carried with writeInt/readInt and is 0 if it was never
     * set.
     */
    private int defined;
    /**
     * defined_description, undefine_description and define_description are three separate values,
     * each with its own slot in the parcel. Removing or merging one shifts every value read after
     * it.
     */
    private String defined_description;
    private String undefine_description;
    private String define_description;

    /**
     * The only declared constructor, and it reads from a Parcel. The int is read between the fifth
     * and the last string, exactly as writeToParcel writes it; moving that read would misalign
     * every later field. Null strings come back as null.
     */
    protected CenterData(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        defined_description = in.readString();
        undefine_description = in.readString();
        defined = in.readInt();
        define_description = in.readString();
    }

    /**
     * Looked up by name when instances are unparcelled, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CenterData> CREATOR = new Creator<CenterData>() {
        @Override
        public CenterData createFromParcel(Parcel in) {
            return new CenterData(in);
        }

        @Override
        public CenterData[] newArray(int size) {
            return new CenterData[size];
        }
    };

    public String getDefine_description() {
        return define_description;
    }

    public int getDefined() {
        return defined;
    }

    public String getDefined_description() {
        return defined_description;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUndefine_description() {
        return undefine_description;
    }

    public void setDefine_description(String define_description) {
        this.define_description = define_description;
    }

    public void setDefined(int defined) {
        this.defined = defined;
    }

    public void setDefined_description(String defined_description) {
        this.defined_description = defined_description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUndefine_description(String undefine_description) {
        this.undefine_description = undefine_description;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format the constructor reads back, so change both together.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(defined_description);
        dest.writeString(undefine_description);
        dest.writeInt(defined);
        dest.writeString(define_description);
    }
}
