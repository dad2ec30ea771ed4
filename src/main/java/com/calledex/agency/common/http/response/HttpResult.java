/*
 * Holds a parsed server response: a typed data payload plus a header whose returnCode drives the
 * status checks. isSuccess, isTokenInvalid and isNeedUpdate each compare returnCode with one fixed
 * string. transform copies data and header into an Optional so callers can handle a null payload.
 */
package com.calledex.agency.common.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpResult<T> implements Parcelable{

    public T data;

    public HeaderBean header;

    protected HttpResult(Parcel in) {
    }

    public static final Creator<HttpResult> CREATOR = new Creator<HttpResult>() {
        @Override
        public HttpResult createFromParcel(Parcel in) {
            return new HttpResult(in);
        }

        @Override
        public HttpResult[] newArray(int size) {
            return new HttpResult[size];
        }
    };

    /**
     * Requires header to be set. A null returnCode yields false rather than an exception, and only
     * the exact string "0" counts.
     */
    public boolean isSuccess() {
        return header.returnCode != null && header.returnCode.equals("0");
    }

    public boolean isTokenInvalid() {
        return header.returnCode != null && header.returnCode.equals("5000");
    }

    public boolean isNeedUpdate(){
        return header.returnCode != null && header.returnCode.equals("2000");
    }

    /**
     * Passes data as is, so a null payload gives an Optional whose isEmpty is true.
     */
    public Optional transform() {
        return new Optional(this.data, this.header);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public HeaderBean getHeader() {
        return header;
    }


    public static class HeaderBean  {
        public String ret;
        public String msg;
        public String returnCode;
        public Object size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
