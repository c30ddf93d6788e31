/*
 * Flat Parcelable record of thirty-three public ints and two public strings, with no getters and
 * no logic. writeToParcel and the Parcel constructor copy the fields one by one in declaration
 * order. Every value is supplied from outside; nothing in this class computes or checks it.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sixteen life numbers (i to x), the twelve palace sums, the three summary numbers and the
 * fleeting year of one person. The screens read the fields directly.
 */
public class LifeNumberEntity implements Parcelable {

    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public int t;
    public int u;
    public int v;
    public int w;
    public int x;
    /**
     * Nothing here derives these sums from i to x; whoever fills the object must keep them
     * consistent.
     */
    public int ijm;
    public int kln;
    public int mno;
    public int imx;
    public int jmw;
    public int xws;
    public int knv;
    public int lnu;
    public int vut;
    public int mop;
    public int noq;
    public int qpr;
    /**
     * These three summary numbers, like every int here, stay 0 until assigned.
     */
    public int outward;
    public int inward;
    public int five_elements;
    /**
     * A string, so it is written with writeString and may be null; a null value comes back as
     * null.
     */
    public String birthday;
    public int fleeting_time;
    public String fleeting_label;
    public int runningYearNum;

    /**
     * Leaves every int 0 and both strings null; callers assign the public fields directly.
     */
    public LifeNumberEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream order is thirty-one ints, then birthday, fleeting_time, fleeting_label and
        // runningYearNum. The Parcel constructor reads in exactly this sequence. A new field must
        // go in at the same position in both methods, or every later value shifts by one.
        dest.writeInt(this.i);
        dest.writeInt(this.j);
        dest.writeInt(this.k);
        dest.writeInt(this.l);
        dest.writeInt(this.m);
        dest.writeInt(this.n);
        dest.writeInt(this.o);
        dest.writeInt(this.p);
        dest.writeInt(this.q);
        dest.writeInt(this.r);
        dest.writeInt(this.s);
        dest.writeInt(this.t);
        dest.writeInt(this.u);
        dest.writeInt(this.v);
        dest.writeInt(this.w);
        dest.writeInt(this.x);
        dest.writeInt(this.ijm);
        dest.writeInt(this.kln);
        dest.writeInt(this.mno);
        dest.writeInt(this.imx);
        dest.writeInt(this.jmw);
        dest.writeInt(this.xws);
        dest.writeInt(this.knv);
        dest.writeInt(this.lnu);
        dest.writeInt(this.vut);
        dest.writeInt(this.mop);
        dest.writeInt(this.noq);
        dest.writeInt(this.qpr);
        dest.writeInt(this.outward);
        dest.writeInt(this.inward);
        dest.writeInt(this.five_elements);
        // The first string in the stream; it sits between the thirty-one leading ints and
        // fleeting_time.
        dest.writeString(this.birthday);
        dest.writeInt(this.fleeting_time);
        dest.writeString(this.fleeting_label);
        dest.writeInt(this.runningYearNum);
    }

    /**
     * Mirror of writeToParcel. Parcel has no field tags, so an order mismatch does not fail; it
     * just assigns values to the wrong fields.
     */
    protected LifeNumberEntity(Parcel in) {
        this.i = in.readInt();
        this.j = in.readInt();
        this.k = in.readInt();
        this.l = in.readInt();
        this.m = in.readInt();
        this.n = in.readInt();
        this.o = in.readInt();
        this.p = in.readInt();
        this.q = in.readInt();
        this.r = in.readInt();
        this.s = in.readInt();
        this.t = in.readInt();
        this.u = in.readInt();
        this.v = in.readInt();
        this.w = in.readInt();
        this.x = in.readInt();
        this.ijm = in.readInt();
        this.kln = in.readInt();
        this.mno = in.readInt();
        this.imx = in.readInt();
        this.jmw = in.readInt();
        this.xws = in.readInt();
        this.knv = in.readInt();
        this.lnu = in.readInt();
        this.vut = in.readInt();
        this.mop = in.readInt();
        this.noq = in.readInt();
        this.qpr = in.readInt();
        this.outward = in.readInt();
        this.inward = in.readInt();
        this.five_elements = in.readInt();
        this.birthday = in.readString();
        this.fleeting_time = in.readInt();
        this.fleeting_label = in.readString();
        this.runningYearNum = in.readInt();
    }

    /**
     * Required by Parcelable: it rebuilds instances through the protected constructor and sizes
     * typed arrays for the framework.
     */
    public static final Creator<LifeNumberEntity> CREATOR = new Creator<LifeNumberEntity>() {
        @Override
        public LifeNumberEntity createFromParcel(Parcel source) {
            return new LifeNumberEntity(source);
        }

        @Override
        public LifeNumberEntity[] newArray(int size) {
            return new LifeNumberEntity[size];
        }
    };
}
