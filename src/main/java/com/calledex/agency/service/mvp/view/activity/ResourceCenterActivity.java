/*
 * Shows the resource center's apps in a pull-to-refresh list built on LoadHelperActivity. loadData
 * asks the presenter for the apps, and the presenter's answer arrives in showAppList, which hands
 * it to setListData. Tapping an app runs through availability, then checkAuthLevel, then a
 * dispatch on the landing-page type. The routed services that the tap handling needs are injected
 * in initPresenter, before the presenter is created.
 */
package com.calledex.agency.service.mvp.view.activity;

import app.common.SpUtils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.binding.PublicAppCenterBinding;

import app.errors.ResultInfo;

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
import com.calledex.agency.service.mvp.model.ResourceCenterModel;
import com.calledex.agency.service.mvp.presenter.ResourceCenterPresenter;
import com.calledex.agency.service.mvp.view.adapter.AppCenterListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.ResourceCenterView;

import router.RouterManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/public/ResourceCenterActivity")
public class ResourceCenterActivity extends LoadHelperActivity<ResourceCenterPresenter, AppCenterBean> implements ResourceCenterView {
    PublicAppCenterBinding binding;
    /**
     * Created in createAdapter and kept here because bindEvents dereferences it to attach the
     * click listener, so createAdapter must have run first.
     */
    AppCenterListAdapter adapter;
    @Override
    public void showAppList(List<AppCenterBean> beans) {
        setListData(beans);
    }

    private AppCenterListAdapter.OnAppClickListener itemClickListener = new AppCenterListAdapter.OnAppClickListener(){
        @Override
        public void onAppClick(PublicServiceAppListBean appBean) {
            // "more" opens the full app center before any status or auth check.
            if ("more".equals(appBean.getServiceType())) {
                RouterManager.getInstance().build("/public/AppCenterActivity").navigation();
                return;
            }
            // Only use status "01" with a non-empty landing-page type gets through. Anything else
            // shows the "not yet open" toast and stops.
            if (!"01".equals(appBean.getUseStatus())
                    || TextUtils.isEmpty(appBean.getLandingPageType())) {
                showToastMessage("功能暂未开放，敬请期待！");
                return;
            }

            // checkAuthLevel may show a dialog and return false; the tap is then dropped.
            if (!checkAuthLevel(appBean.getAuthLevel())) {
                return;
            }
            // "03" sends the login token as a JSON object to the uni service with the service URL.
            // "02" hands the URL to publicService.startFileAction. "01" or any other value opens
            // ExtServiceActivity, passing the bean as "serviceData".
            switch (appBean.getLandingPageType()) {
                case "03":
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Token is read from preferences under "login_token"; if put throws, only
                        // the trace is printed and the object is sent without it.
                        jsonObject.put("X-AUTH-TOKEN", SpUtils.getString(appContext, "login_token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    uniService.sendUniEvent(jsonObject, appBean.getServiceUrl());
                    break;
                case "02":
                    publicService.startFileAction(appContext, appBean.getServiceUrl(), "", "");
                    break;
                case "01":
                default:
                    RouterManager.getInstance().build("/public/ExtServiceActivity")
                            .withSerializable("serviceData", appBean)
                            .navigation();
                    break;
            }
        }
    };

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void bindEvents() {
        adapter.setOnAppClickListener(itemClickListener);
    }

    @Override
    protected View createContentView() {
        binding = PublicAppCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "资源中心";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new AppCenterListAdapter();
        return adapter;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void findViews() {

    }
    @Override
    protected void loadData(int page) {
        // page is ignored; the presenter returns the full list via showAppList.
        presenter.loadData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void initPresenter() {
        // Must precede presenter creation and any tap, since the services are filled only here.
        RouterManager.getInstance().inject(this);
        presenter = new ResourceCenterPresenter(new ResourceCenterModel(),this);
    }

    @Autowired
    IUserService userService;

    @Autowired
    IUniService uniService;

    @Autowired
    IPublicService publicService;

    /**
     * Null becomes "", which falls to the default branch and returns isLoggedIn. "01" always
     * passes. "03" requires the user to have joined a unit and, if not, shows a join dialog. "02"
     * and any unknown value require a login.
     */
    public boolean checkAuthLevel(String authLevel) {
        switch (authLevel == null ? "" : authLevel) {
            case "01":
                return true;
            case "03":
                boolean isJoinUnit = userService.getUserInfo().isJoinUnit();
                if (!isJoinUnit) {
                    new GXAlertDialog.Builder(appContext).setTitle("温馨提示")
                            .setMessage("该应用需要您加入单位后才可以使用，\n请先在\"我的单位\"加入或注册单位!")
                            .setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The join button first re-checks login through the "02"
                                    // branch; only a logged-in user gets the event that switches
                                    // to the organisation tab.
                                    if (!checkAuthLevel("02")) {
                                        return;
                                    }
                                    EventBus.getDefault().post(ResultInfo.of("event_switch_org_tab", null));
                                }
                            }).setNegativeButton("稍后再说", null).show();
                }
                // The dialog does not change the result: false here still drops the tap while the
                // dialog stays open.
                return isJoinUnit;
            case "02":
            default:
                return userService.isLoggedIn();
        }
    }
}
