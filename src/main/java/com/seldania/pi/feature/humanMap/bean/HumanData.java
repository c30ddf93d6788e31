/*
 * Aggregates a whole chart result: header strings, six typed lists of the other bean classes, and
 * one nested PanelData. The whole tree moves through a single Parcel. writeToParcel writes seven
 * strings, then the lists, then the panel. The constructor reads them back in that same sequence,
 * handing each list to its element type's CREATOR and the panel to readParcelable. Because every
 * nested bean writes its own fields inline, this class's parcel layout stays readable only while
 * each of theirs reads back what it writes.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HumanData implements Parcelable {
    private String title;
    private String nickname;
    private String type;
    private String type_description;
    private String percentage;
    private String percentage_icon;
    private String qr_code;
    /**
     * This and the five lists below are typed lists, each rebuilt with its element class's
     * CREATOR.
     */
    private List<PlanetsData> planets;
    /**
     * design_list and personality_list share the DesignData type, so only their position in the
     * parcel tells them apart.
     */
    private List<DesignData> design_list;
    private List<DesignData> personality_list;
    private List<CenterData> center_list;
    private List<GateData> gate_list;
    private List<PassagewayData> passageway_list;
    /**
     * The one nested single object. It is written with writeParcelable, so its class name travels
     * ahead of its fields.
     */
    private PanelData panel;

    protected HumanData(Parcel in) {
        title = in.readString();
        nickname = in.readString();
        type = in.readString();
        type_description = in.readString();
        percentage = in.readString();
        percentage_icon = in.readString();
        qr_code = in.readString();
        // Each createTypedArrayList call yields a fresh ArrayList, or null if the matching list
        // was null when written.
        planets = in.createTypedArrayList(PlanetsData.CREATOR);
        design_list = in.createTypedArrayList(DesignData.CREATOR);
        // This is the second of the two DesignData reads. Swapping it with the line above would
        // not fail, but design and personality entries would trade places.
        personality_list = in.createTypedArrayList(DesignData.CREATOR);
        center_list = in.createTypedArrayList(CenterData.CREATOR);
        gate_list = in.createTypedArrayList(GateData.CREATOR);
        passageway_list = in.createTypedArrayList(PassagewayData.CREATOR);
        // readParcelable resolves the class name that writeParcelable stored, using a class loader
        // that can see PanelData. It returns null when a null panel was written.
        panel = in.readParcelable(PanelData.class.getClassLoader());
    }

    /**
     * Framework code that unparcels a HumanData finds this field by name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<HumanData> CREATOR = new Creator<HumanData>() {
        @Override
        public HumanData createFromParcel(Parcel in) {
            return new HumanData(in);
        }

        @Override
        public HumanData[] newArray(int size) {
            return new HumanData[size];
        }
    };

    public List<CenterData> getCenter_list() {
        return center_list;
    }

    public List<DesignData> getDesign_list() {
        return design_list;
    }

    public List<GateData> getGate_list() {
        return gate_list;
    }

    public String getNickname() {
        return nickname;
    }

    public PanelData getPanel() {
        return panel;
    }

    public List<PassagewayData> getPassageway_list() {
        return passageway_list;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPercentage_icon() {
        return percentage_icon;
    }

    public List<DesignData> getPersonality_list() {
        return personality_list;
    }

    public List<PlanetsData> getPlanets() {
        return planets;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_description() {
        return type_description;
    }

    public void setCenter_list(List<CenterData> center_list) {
        this.center_list = center_list;
    }

    public void setDesign_list(List<DesignData> design_list) {
        this.design_list = design_list;
    }

    public void setGate_list(List<GateData> gate_list) {
        this.gate_list = gate_list;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPanel(PanelData panel) {
        this.panel = panel;
    }

    public void setPassageway_list(List<PassagewayData> passageway_list) {
        this.passageway_list = passageway_list;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPercentage_icon(String percentage_icon) {
        this.percentage_icon = percentage_icon;
    }

    public void setPersonality_list(List<DesignData> personality_list) {
        this.personality_list = personality_list;
    }

    public void setPlanets(List<PlanetsData> planets) {
        this.planets = planets;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written anywhere in the tree.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(nickname);
        dest.writeString(type);
        dest.writeString(type_description);
        dest.writeString(percentage);
        dest.writeString(percentage_icon);
        dest.writeString(qr_code);
        // The lists must keep this order, which is the same as the constructor's reads; the two
        // DesignData lists are the easiest pair to swap by mistake.
        dest.writeTypedList(planets);
        dest.writeTypedList(design_list);
        dest.writeTypedList(personality_list);
        dest.writeTypedList(center_list);
        dest.writeTypedList(gate_list);
        dest.writeTypedList(passageway_list);
        // Passes the caller's flags through to PanelData. The panel goes last, matching the
        // constructor.
        dest.writeParcelable(panel, flags);
    }
}
