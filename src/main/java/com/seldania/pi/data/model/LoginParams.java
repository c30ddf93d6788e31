/*
 * Gathers the inputs of one login attempt (optional third-party account info and type, phone
 * number, verification code, invite code, login type and two screen flags) and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the eight
 * fields in the same order, and the two booleans travel as single bytes.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldania.pi.model.ThirdInfo;

/**
 * @Description 请求登录参数
 */
public class LoginParams implements Parcelable {
    /**
     * May stay null; writeParcelable accepts null, and readParcelable then gives null back.
     */
    private ThirdInfo thirdInfo;
    private int third_type;/**第三方类型*/
    private String phone;/**用户填写的手机号*/
    private String verify_code;
    private String inviteCode;
    private int login_type;

    /**
     * 是否展示第三方确认提示框
     */
    private boolean showThirdTipDialog;
    /*是否来自原生输入手机号的页面*/
    private boolean isFromMobileLoginPage;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nests ThirdInfo through its own Parcelable code, passing the same flags on.
        dest.writeParcelable(this.thirdInfo, flags);
        dest.writeInt(this.third_type);
        dest.writeString(this.phone);
        dest.writeString(this.verify_code);
        dest.writeString(this.inviteCode);
        dest.writeInt(this.login_type);
        // Booleans are written as byte 1 or 0 because the constructor reads them back with
        // readByte.
        dest.writeByte(this.showThirdTipDialog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromMobileLoginPage ? (byte) 1 : (byte) 0);
    }

    public LoginParams() {
    }

    protected LoginParams(Parcel in) {
        // readParcelable uses the given class loader to load the ThirdInfo class named in the
        // parcel.
        this.thirdInfo = in.readParcelable(ThirdInfo.class.getClassLoader());
        this.third_type = in.readInt();
        this.phone = in.readString();
        this.verify_code = in.readString();
        this.inviteCode = in.readString();
        this.login_type = in.readInt();
        // Any nonzero byte reads as true, so only 0 maps to false.
        this.showThirdTipDialog = in.readByte() != 0;
        this.isFromMobileLoginPage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setThirdInfo(ThirdInfo thirdInfo) {
        this.thirdInfo = thirdInfo;
    }

    /**
     * Sets isFromMobileLoginPage; the getter keeps the "is" prefix, but this setter drops it.
     */
    public void setFromMobileLoginPage(boolean fromMobileLoginPage) {
        this.isFromMobileLoginPage = fromMobileLoginPage;
    }

    public void setThird_type(int third_type) {
        this.third_type = third_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public ThirdInfo getThirdInfo() {
        return thirdInfo;
    }

    public int getThird_type() {
        return third_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getLogin_type() {
        return login_type;
    }

    public boolean isShowThirdTipDialog() {
        return showThirdTipDialog;
    }

    public void setShowThirdTipDialog(boolean showThirdTipDialog) {
        this.showThirdTipDialog = showThirdTipDialog;
    }

    public boolean isFromMobileLoginPage() {
        return isFromMobileLoginPage;
    }



    /**
     * Android looks up this field by name to recreate LoginParams from a parcel.
     */
    public static final Creator<LoginParams> CREATOR = new Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel source) {
            return new LoginParams(source);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}
