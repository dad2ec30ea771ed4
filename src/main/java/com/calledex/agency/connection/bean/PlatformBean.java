/*
 * Holds one platform's codes, names and certification flags as nullable strings, and carries it
 * between screens as a Parcelable. writeToParcel writes the nine fields in one fixed order. The
 * Parcel constructor reads them back in that same order, and CREATOR calls it to rebuild the
 * object on the receiving side.
 */
package com.calledex.agency.connection.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trading platform of the platform tab. The certification flags are "01" when the platform
 * has that certification; belongLetter is the index letter its list groups it under.
 */
public class PlatformBean implements Parcelable {

    public String platformCode;
    public String platformName;
    public String platformIcon;
    public String areaCode;
    public String province;
    public String caCertification;
    public String checkCertification;
    public String publicChainCertification;
    public String belongLetter;

    public PlatformBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field.
     */
    protected PlatformBean(Parcel in) {
        platformCode = in.readString();
        platformName = in.readString();
        platformIcon = in.readString();
        areaCode = in.readString();
        province = in.readString();
        caCertification = in.readString();
        checkCertification = in.readString();
        publicChainCertification = in.readString();
        belongLetter = in.readString();
    }

    /**
     * createFromParcel rebuilds through the Parcel constructor; newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<PlatformBean> CREATOR = new Creator<PlatformBean>() {
        @Override
        public PlatformBean createFromParcel(Parcel in) {
            return new PlatformBean(in);
        }

        @Override
        public PlatformBean[] newArray(int size) {
            return new PlatformBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformCode);
        dest.writeString(platformName);
        dest.writeString(platformIcon);
        dest.writeString(areaCode);
        dest.writeString(province);
        dest.writeString(caCertification);
        dest.writeString(checkCertification);
        dest.writeString(publicChainCertification);
        dest.writeString(belongLetter);
    }
}
