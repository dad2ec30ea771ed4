/*
 * Shows the app-center list and decides what happens when an app is tapped. The base list activity
 * calls loadData, which asks the presenter for the config list, and the result comes back through
 * showAppList into setListData. initPresenter has the router fill the service fields before the
 * presenter is built, and the click handling later relies on those fields for login, unit
 * membership and event dispatch. A tap passes a series of gates before it is routed to one of
 * three destinations.
 */
package com.calledex.agency.service.mvp.view.activity;

import app.common.SpUtils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.binding.PublicAppCenterBinding;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.contract.PublicServiceAppListBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.service.bean.AppCenterBean;
import com.calledex.agency.service.mvp.model.AppCenterModel;
import com.calledex.agency.service.mvp.presenter.AppCenterPresenter;
import com.calledex.agency.service.mvp.view.adapter.AppCenterListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.AppCenterView;

import app.errors.ResultInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/public/AppCenterActivity")
public class AppCenterActivity extends LoadHelperActivity<AppCenterPresenter, AppCenterBean>
        implements AppCenterView {

    /**
     * Set by ARouter injection in initPresenter; this field and the two below stay null until
     * then, so checkAuthLevel and the click handling need injection to have run first.
     */
    @Autowired
    IUserService userService;
    @Autowired
    IUniService uniService;
    @Autowired
    IPublicService publicService;

    PublicAppCenterBinding binding;
    AppCenterListAdapter adapter;

    @Override
    public void showAppList(List<AppCenterBean> bean) {
        setListData(bean);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is stored as well as returned because bindEvents attaches the click listener
        // to this same instance; without the assignment, adapter would be null there.
        return adapter = new AppCenterListAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindEvents() {
        adapter.setOnAppClickListener(itemClickListener);
    }

    /**
     * The checks run in order, and the first one that fails ends the tap. A "more" item reopens
     * this screen. The use status must be exactly "01", the landing type must be non-empty, and
     * then checkAuthLevel must pass. Example: use status "01", landing type "02" and auth level
     * "01" pass every gate and start a file action.
     */
    private AppCenterListAdapter.OnAppClickListener itemClickListener = new AppCenterListAdapter.OnAppClickListener() {
        @Override
        public void onAppClick(PublicServiceAppListBean serviceData) {
            if ("more".equals(serviceData.getServiceType())) {
                ARouter.getInstance().build("/public/AppCenterActivity").navigation();
                return;
            }
            if (!"01".equals(serviceData.getUseStatus())) {
                showToastMessage("功能暂未开放，敬请期待！");
                return;
            }
            if (TextUtils.isEmpty(serviceData.getLandingPageType())) {
                showToastMessage("功能暂未开放，敬请期待！");
                return;
            }
            if (!checkAuthLevel(serviceData.getAuthLevel())) {
                return;
            }
            switch (serviceData.getLandingPageType()) {
                case "03":
                    JSONObject eventObj = new JSONObject();
                    // The stored login token is placed in the event under the X-AUTH-TOKEN key. If
                    // put throws, the exception is printed and the event is still sent without the
                    // token.
                    try {
                        eventObj.put("X-AUTH-TOKEN", SpUtils.getString(appContext, "login_token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    uniService.sendUniEvent(eventObj, serviceData.getServiceUrl());
                    break;
                case "02":
                    publicService.startFileAction(AppCenterActivity.this.appContext, serviceData.getServiceUrl(), "", "");
                    break;
                // Any other landing type, including unlisted values, opens the external-service
                // screen with the whole item passed as a serializable extra.
                default:
                    ARouter.getInstance()
                            .build("/public/ExtServiceActivity")
                            .withSerializable("serviceData", serviceData)
                            .navigation();
                    break;
            }
        }
    };

    @Override
    protected void findViews() {
    }

    @Override
    protected void loadData(int pageIndex) {
        // The page index is ignored: load-more is disabled below, so the whole list is fetched in
        // one call.
        presenter.loadData();
    }

    @Override
    protected View createContentView() {
        binding = PublicAppCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initPresenter() {
        // Injection must come first so the service fields are set before the presenter or any
        // click handler can use them.
        ARouter.getInstance().inject(this);
        presenter = new AppCenterPresenter(new AppCenterModel(), this);
    }

    @Override
    protected String getTitleText() {
        return "应用中心";
    }

    // "01": open to everyone, "03": requires joining a unit, anything else: requires login
    public boolean checkAuthLevel(String level) {
        // A null level is treated as "anything else", since switching on a null String throws a NullPointerException.
        switch (level == null ? "" : level) {
            // Level "01" passes without touching the services, so it works even for a user who is
            // not logged in.
            case "01":
                return true;
            case "03":
                // For "03", the result is the membership flag itself; when it is false, a dialog
                // is shown and the tap is refused. The dialog's join button re-checks with "02",
                // which falls to the default branch, so the tab-switch event is posted only for a
                // logged-in user.
                boolean joinUnit = userService.getUserInfo().isJoinUnit();
                if (!joinUnit) {
                    new GXAlertDialog.Builder(appContext)
                            .setTitle("温馨提示")
                            .setMessage("该应用需要您加入单位后才可以使用，\n请先在\"我的单位\"加入或注册单位!")
                            .setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (!checkAuthLevel("02")) {
                                        return;
                                    }
                                    EventBus.getDefault().post(ResultInfo.of("event_switch_org_tab", null));
                                }
                            })
                            .setNegativeButton("稍后再说", null)
                            .show();
                }
                return joinUnit;
            default:
                // Any level other than "01" and "03", including "02" and null (mapped to ""),
                // passes only when the user is logged in.
                return userService.isLoggedIn();
        }
    }
}
