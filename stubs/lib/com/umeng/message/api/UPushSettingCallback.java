// Stand-in for Umeng push's com.umeng.message.api.UPushSettingCallback, which the served push
// 6.0.1 lacks: the same callback there is IUmengCallback (onSuccess, onFailure), which
// PushAgent.enable/disable take.
package com.umeng.message.api;

import com.umeng.message.IUmengCallback;

public interface UPushSettingCallback extends IUmengCallback {
}
