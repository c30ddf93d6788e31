/*
 * Carries one positional entry: ids, a degree string, a value, a name, an int sort key, and gate
 * text. It converts itself to and from a Parcel. HumanData keeps two separate lists of this same
 * type, design_list and personality_list, and rebuilds both through this CREATOR. The constructor
 * and writeToParcel must agree on the order of the nine strings and the one int.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DesignData implements Parcelable {
    private String planet_id;
    private String houses_id;
    /**
     * Held as one string; nothing in this class parses it into degrees or minutes.
     */
    private String degree_and_minutes;
    private String value;
    private String name;
    /**
     * The only int field. It defaults to 0 when never set, and that 0 is what gets parcelled;
     * nothing here sorts by it.
     */
    private int sort;

    private String description;
    private String type;
    private String gate_name;
    private String gate_keywords;

    /**
     * Mirrors writeToParcel field for field: five strings, the int sort, then four strings.
     * Because the other fields are all strings, swapping two reads would not throw. It would
     * silently put, for example, the gate name into type.
     */
    protected DesignData(Parcel in) {
        planet_id = in.readString();
        houses_id = in.readString();
        degree_and_minutes = in.readString();
        value = in.readString();
        name = in.readString();
        sort = in.readInt();
        description = in.readString();
        type = in.readString();
        gate_name = in.readString();
        gate_keywords = in.readString();
    }

    /**
     * HumanData uses this through createTypedArrayList for both of its DesignData lists, once per
     * element.
     */
    public static final Creator<DesignData> CREATOR = new Creator<DesignData>() {
        @Override
        public DesignData createFromParcel(Parcel in) {
            return new DesignData(in);
        }

        @Override
        public DesignData[] newArray(int size) {
            return new DesignData[size];
        }
    };

    public String getDegree_and_minutes() {
        return degree_and_minutes;
    }

    public String getDescription() {
        return description;
    }

    public String getGate_keywords() {
        return gate_keywords;
    }

    public String getGate_name() {
        return gate_name;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public String getName() {
        return name;
    }

    public String getPlanet_id() {
        return planet_id;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setDegree_and_minutes(String degree_and_minutes) {
        this.degree_and_minutes = degree_and_minutes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGate_keywords(String gate_keywords) {
        this.gate_keywords = gate_keywords;
    }

    public void setGate_name(String gate_name) {
        this.gate_name = gate_name;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanet_id(String planet_id) {
        this.planet_id = planet_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor depends on this order, so any new field must be added at the same
        // position in both methods.
        dest.writeString(planet_id);
        dest.writeString(houses_id);
        dest.writeString(degree_and_minutes);
        dest.writeString(value);
        dest.writeString(name);
        dest.writeInt(sort);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(gate_name);
        dest.writeString(gate_keywords);
    }
}
