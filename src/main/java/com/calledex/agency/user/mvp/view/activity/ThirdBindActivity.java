/*
 * Shows the user's linked third-party accounts in a list and lets the user bind or unbind the
 * WeChat entry, social type "02". initView registers this activity with EventBus and attaches the
 * adapter. initData asks the presenter for the list, and the presenter's callbacks either refill
 * the adapter or, after an unbind, reload the list. A bind starts a WeChat login whose result
 * returns as a WeChatAuthEvent on the main thread. The code it carries is handed to the presenter
 * to bind the account.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.ToastUtils;
import app.common.WechatShareHelper;
import app.common.NetworkUtils;
import app.common.ClickFilter;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.ThirdBindListBean;
import com.calledex.agency.user.mvp.model.ThirdBindModel;
import com.calledex.agency.user.mvp.presenter.ThirdBindPresenter;
import com.calledex.agency.user.mvp.view.adapter.ThirdBindAdapter;

import app.ui.binding.ThirdBindBinding;

import app.user.event.WeChatAuthEvent;

import java.util.ArrayList;
import java.util.List;

import app.user.contract.ThirdBindView;

import org.greenrobot.eventbus.ThreadMode;

import com.elvishew.xlog.XLog;

@Route(path = "/user/ThirdBindActivity")
public class ThirdBindActivity extends BaseMvpActivity<ThirdBindPresenter> implements ThirdBindView {
    ThirdBindBinding binding;
    private ThirdBindAdapter adapter;

    /**
     * The network check runs first, so no dialog or login opens while offline. After that, only a
     * tap on tv_bind in a row with social type "02" acts: state "00" means not bound and starts a
     * login, and any other state asks to confirm unbinding.
     */
    private void onBindItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (!NetworkUtils.isConnected(appContext)) {
            ToastUtils.showToast(appContext, "请检测网络");
            return;
        }

        if (v.getId() == R.id.tv_bind) {
            if ("02".equals(this.adapter.getData().get(position).getSocialType())) {//微信
                if (!"00".equals(this.adapter.getData().get(position).getSocialState())) {//已绑定
                    new GXAlertDialog.Builder(appContext)
                            .setTitle("确定解除与微信的绑定吗？")
                            .setPositiveButton("确定", (dialog, which) -> confirmUnbind(dialog, which))
                            .setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which))
                            .show();
                } else {//未绑定
                    // ClickFilter ignores quick repeated taps, so one burst of taps starts only
                    // one login.
                    if (!ClickFilter.isFastClick()) {
                        WechatShareHelper.getInstance().loginWithWechat(this);
                    }
                }
            }
        }
    }

    private void confirmUnbind(DialogInterface v, int which) {
        showDefaultLoading();
        // The unbind type is the constant "02", matching the WeChat-only branch that opens this
        // dialog; the reloaded list arrives through onUnbindSuccess.
        presenter.unbindThirdAccount("02");
    }

    private static void dismissDialog(DialogInterface v, int which) {
        v.dismiss();
    }

    @Override
    public void onThirdBindListLoaded(List<ThirdBindListBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void onUnbindSuccess() {
        // Reloading the whole list is how the row switches to its new unbound state.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(WeChatAuthEvent event) {
        final int Error_Auth_Denied = -4;//用户拒绝授权
        final int Error_User_Cancel = -2;//用户取消

        int errCode = event.getErrCode();
        switch (errCode) {
            case 0://用户同意
                XLog.d("微信登录获取code成功");
                showDefaultLoading();
                presenter.bindThirdAccount("02", event.getCode());
                break;

            case Error_Auth_Denied://用户拒绝授权
                XLog.d("微信登录发送请求被拒绝");
                showToastMessage("拒绝授权");
                break;

            case Error_User_Cancel://用户取消
                XLog.d("微信登录用户取消");
                showToastMessage("取消绑定");
                break;
        }
    }

    @Override
    public void initData() {
        showDefaultLoading();
        presenter.loadThirdBindList();
    }

    @Override
    public void initView() {
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding.mTitleBar.setTitleText("第三方帐号设置");
        binding.recycler.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new ThirdBindAdapter(new ArrayList<>());
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        presenter = new ThirdBindPresenter(new ThirdBindModel(), this);
    }

    @Override
    public void initListener() {
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onBindItemClick(adapter1, view, position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View createContentView() {
        binding = ThirdBindBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
