/*
 * Stand-in for the uni-app mini-program engine host (not rebuilt here): on a device that engine
 * opens the mini-program at the given path with the given data. This provider only logs the
 * request and tells the user that the mini-program can't be opened.
 */
package com.calledex.agency.service;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.services.IUniService;

import org.json.JSONObject;

@Route(path = "/service/uni")
public class UniServiceImpl implements IUniService {
    private Context context;

    @Override
    public void sendUniEvent(JSONObject jsonObject, String path) {
        Log.i("UniService", "mini-program " + path + " requested");
        Toast.makeText(context, "小程序暂不可用：" + path, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
