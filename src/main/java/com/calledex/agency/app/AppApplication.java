/*
 * Sets up the app process at startup. onCreate prepares routing, hands the application context to
 * the HTTP client and SDK config, and starts the network, SDK and update setup, logging and a push
 * pre-init. Push click handling is wired through d() when the stored "sp_user_protocol" flag is
 * true. A host change listener clears the SdkConfig and ZZHttpClient state.
 */
package com.calledex.agency.app;

import app.common.LogFormatter;
import app.common.SpUtils;
import http.HttpInitializer;
import app.log2.AgencyLogs;
import app.push.PushClickHandler;
import app.push.PushInitializer;
import app.skin.SkinInitializer;

import android.content.Context;

import com.calledex.agency.common.base.BaseApplication;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.update.UpdateService;

import router.RouterManager;

import config.SdkConfig;

import host.HostChangeNotifier;

import sdk.SdkInitializer;

/**
 * 应用自定义Application
 */
public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The router is set up first because the push handlers wired in initServiceBridge look it
        // up through RouterManager.getInstance().
        RouterManager.init(this);
        initSdks();

        HttpInitializer.init(this);
        SdkInitializer.init(this);
        UpdateService.init(this);

        AgencyLogs.initLogger(this, new LogFormatter());
        PushInitializer.preInit(this);

        // When the flag is false, the push click handlers are not registered here and stay
        // unregistered until d() is called.
        if (SpUtils.getBoolean(this, "sp_user_protocol")) {
            d();
        }

        SkinInitializer.init(this);
    }

    /**
     * Override hook that wires the push click bridge; onCreate calls it when the protocol flag is
     * set.
     */
    @Override
    public void d() {
        initServiceBridge();
    }

    private void initSdks() {
        // 网络框架
        ZZHttpClient.context = this;
        SdkConfig.context = this;
        HostChangeNotifier.init(this, "");
        // 变更时重置客户端状态
        HostChangeNotifier.listener = AppApplication::resetSdkState;
    }

    private void initServiceBridge() {
        PushInitializer.init(this, new PushClickHandler() {
            @Override
            protected void handleTitledNotice(Context context, String url, String title) {
                // A titled notice opens the public web page route, passing the url and title as
                // string extras.
                RouterManager.getInstance()
                        .build("/public/PublicWebActivity")
                        .withString("url", url)
                        .withString("title", title)
                        .navigation();
            }

            @Override
            protected void handleOrgNotice(Context context, String orgId, String flowId, String fileName) {
                // Organisation notices go to the IPublicService implementation that the router
                // resolves.
                RouterManager.getInstance().navigation(IPublicService.class).startFileAction(context, orgId, flowId, fileName);
            }
        });
    }

    private static void resetSdkState() {
        SdkConfig.reset();
        ZZHttpClient.reset();
    }
}
