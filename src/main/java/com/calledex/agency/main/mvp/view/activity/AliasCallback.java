/*
 * Handles the push service's reply to an alias registration and, only when it succeeded, stores
 * that alias under "push_alias" in the activity's shared preferences.
 */
package com.calledex.agency.main.mvp.view.activity;

import app.common.SpUtils;

import com.umeng.message.UTrack;

class AliasCallback implements UTrack.ICallBack {

    final String alias;

    final MainActivity activity;

    AliasCallback(MainActivity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        // 别名设置成功后保存到本地
        if (isSuccess) {
            SpUtils.put(activity.appContext, "push_alias", alias);
        }
    }
}
