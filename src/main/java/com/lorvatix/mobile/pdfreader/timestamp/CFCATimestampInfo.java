/*
 * Holds timestamp details (status, certificate, text and time) and moves them across Android
 * Parcel boundaries. setTsCertificate builds a CFCACertificateImpl from raw bytes. writeToParcel
 * and the Parcel constructor must use the same order: int, parcelable, string, long.
 */
package com.lorvatix.mobile.pdfreader.timestamp;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvatix.mobile.pdfreader.signature.CFCACertificate;
import com.lorvatix.mobile.pdfreader.signature.impl.CFCACertificateImpl;

public class CFCATimestampInfo implements Parcelable {
    private int tsStatus;
    private CFCACertificate tsCertificate;
    private String tsText;
    private long tsTime;

    public CFCATimestampInfo() {}

    /**
     * Any exception while building the certificate is swallowed and leaves tsCertificate null, so
     * callers can't tell a bad input from a missing one.
     */
    public void setTsCertificate(byte[] tsCertificate) {
        try {
            this.tsCertificate = new CFCACertificateImpl(tsCertificate);
        } catch (Exception e) {
            this.tsCertificate = null;
        }

    }

    public void setTsText(String tsText) {
        this.tsText = tsText;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "CFCATimestampInfo{tsStatus=" + this.tsStatus + ", tsCertificate=" + this.tsCertificate + "" + this.tsText + '\'' + ", tsTime=" + this.tsTime + '}';
    }

    public void setTsStatus(int tsStatus) {
        this.tsStatus = tsStatus;
    }

    public void setTsTime(long tsTime) {
        this.tsTime = tsTime;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tsStatus);
        // writeParcelable records the concrete class name, and a null certificate is written as a
        // null marker that readParcelable turns back into null.
        dest.writeParcelable(this.tsCertificate, flags);
        dest.writeString(this.tsText);
        dest.writeLong(this.tsTime);
    }

    protected CFCATimestampInfo(Parcel in) {
        this.tsStatus = in.readInt();
        // The loader of CFCACertificate is used to find the concrete class named in the parcel,
        // such as CFCACertificateImpl.
        this.tsCertificate = (CFCACertificate)in.readParcelable(CFCACertificate.class.getClassLoader());
        this.tsText = in.readString();
        this.tsTime = in.readLong();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CFCATimestampInfo> CREATOR = new Creator<CFCATimestampInfo>() {
        public CFCATimestampInfo createFromParcel(Parcel parcel) {
            return new CFCATimestampInfo(parcel);
        }

        public CFCATimestampInfo[] newArray(int size) {
            return new CFCATimestampInfo[size];
        }
    };
}
