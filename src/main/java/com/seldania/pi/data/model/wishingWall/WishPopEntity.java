/*
 * Groups two notices, back_wish_notice and birthday_notice, each a WishPopChildEntity, and carries
 * them as a Parcelable. Each is written with writeParcelable, which stores the class name ahead of
 * the content, so a missing notice goes through as null. The reader rebuilds each notice through
 * WishPopChildEntity.CREATOR, in the same order they were written.
 */
package com.seldania.pi.data.model.wishingWall;

import android.os.Parcel;
import android.os.Parcelable;

public class WishPopEntity implements Parcelable {

    private WishPopChildEntity back_wish_notice;
    private WishPopChildEntity birthday_notice;

    public WishPopChildEntity getBack_wish_notice() {
        return back_wish_notice;
    }

    public WishPopChildEntity getBirthday_notice() {
        return birthday_notice;
    }

    public void setBack_wish_notice(WishPopChildEntity back_wish_notice) {
        this.back_wish_notice = back_wish_notice;
    }

    public void setBirthday_notice(WishPopChildEntity birthday_notice) {
        this.birthday_notice = birthday_notice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are passed to each nested write unchanged.
        dest.writeParcelable(this.back_wish_notice, flags);
        dest.writeParcelable(this.birthday_notice, flags);
    }

    protected WishPopEntity(Parcel in) {
        // The WishPopChildEntity class loader resolves the stored class name; the reads follow the
        // write order, back_wish_notice and then birthday_notice.
        this.back_wish_notice = in.readParcelable(WishPopChildEntity.class.getClassLoader());
        this.birthday_notice = in.readParcelable(WishPopChildEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<WishPopEntity> CREATOR = new Parcelable.Creator<WishPopEntity>() {
        @Override
        public WishPopEntity createFromParcel(Parcel source) {
            return new WishPopEntity(source);
        }

        @Override
        public WishPopEntity[] newArray(int size) {
            return new WishPopEntity[size];
        }
    };
}
