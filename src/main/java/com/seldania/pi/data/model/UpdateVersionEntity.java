/*
 * Holds update information (version name, build number, text content, update URL, a force flag and
 * a window switch) and can be sent through a Parcel. The only constructor reads from a Parcel, in
 * the same field order that writeToParcel uses.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateVersionEntity implements Parcelable {
    /**
     * Creates instances from a Parcel for Android's Parcelable mechanism.
     */
    public static final Creator<UpdateVersionEntity> CREATOR = new Creator<UpdateVersionEntity>() {
        @Override
        public UpdateVersionEntity createFromParcel(Parcel in) {
            return new UpdateVersionEntity(in);
        }

        @Override
        public UpdateVersionEntity[] newArray(int size) {
            return new UpdateVersionEntity[size];
        }
    };
    private String version;
    private int build_version;
    private String content;
    private String update_url;
    /**
     * This flag travels through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean force_update;
    private int update_window_switch;

    protected UpdateVersionEntity(Parcel in) {
        version = in.readString();
        build_version = in.readInt();
        content = in.readString();
        update_url = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back true and 0 comes back false.
        force_update = in.readByte() != 0;
        update_window_switch = in.readInt();
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getBuild_version() {
        return build_version;
    }

    public void setBuild_version(int build_version) {
        this.build_version = build_version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public int getUpdate_window_switch() {
        return update_window_switch;
    }

    public void setUpdate_window_switch(int update_window_switch) {
        this.update_window_switch = update_window_switch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; inserting a field on one
        // side only would shift every later read, for example making build_version read string
        // data.
        dest.writeString(version);
        dest.writeInt(build_version);
        dest.writeString(content);
        dest.writeString(update_url);
        dest.writeByte((byte) (force_update ? 1 : 0));
        dest.writeInt(update_window_switch);
    }
}
