// Plain stand-in for Umeng one-key login (com.umeng.umverify.model.UMTokenRet): a token result
// read from its JSON.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UMTokenRet ret = new UMTokenRet();
        ret.code = object.optString("code");
        ret.msg = object.optString("msg");
        ret.token = object.optString("token");
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
