/*
 * Carries an org member between screens as both Serializable and Parcelable; the parcel form
 * writes and reads the five string fields in one shared order. hasManagePower turns the two flags
 * into one answer.
 */
package com.calledex.agency.organization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A member of an org; "01" = yes for isLegal and isManager.
 */
public class OrgMemberListBean implements Serializable, Parcelable {

    public String userId;
    public String realName;
    public String headPortraitUrl;
    public String isLegal;
    public String isManager;

    public static final Creator<OrgMemberListBean> CREATOR = new Creator<OrgMemberListBean>() {
        @Override
        public OrgMemberListBean createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor and then filled in the order
            // writeToParcel uses; the two lists must stay in step, or values land in the wrong
            // fields.
            OrgMemberListBean bean = new OrgMemberListBean();
            bean.userId = in.readString();
            bean.realName = in.readString();
            bean.headPortraitUrl = in.readString();
            bean.isLegal = in.readString();
            bean.isManager = in.readString();
            return bean;
        }

        @Override
        public OrgMemberListBean[] newArray(int size) {
            return new OrgMemberListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(realName);
        dest.writeString(headPortraitUrl);
        dest.writeString(isLegal);
        dest.writeString(isManager);
    }

    public boolean hasManagePower() {
        // True when either flag is "01"; a null flag counts as no, because "01".equals(null) is
        // false. For example, isManager "00" with isLegal "01" gives true.
        return "01".equals(isManager) || "01".equals(isLegal);
    }
}
