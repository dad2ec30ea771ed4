// Plain stand-in for Aliyun's face verification SDK (com.aliyun.aliyunface.api.ZIMFacadeBuilder):
// makes the ZIMFacade that runs a verification.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
