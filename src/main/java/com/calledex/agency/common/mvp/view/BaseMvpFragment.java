/*
 * Abstract fragment base that presenters drive through view callbacks, holding the attached
 * Context, a presenter of type P and a lazily created loading dialog. onAttach stores the Context
 * that the dialog, toast and alert helpers all use, and onDetach clears it, so those helpers
 * belong between the two. onCreateView may register with the default EventBus, then calls
 * initPresenter and returns the subclass view from getLayoutView2. onViewCreated then runs
 * initView, initData and initListener in that order. onDestroy unregisters, dismisses the dialog
 * and tells the presenter to tear down before dropping it.
 */
package com.calledex.agency.common.mvp.view;

import app.common.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.widget.LoadingDialog;

import mvp.HostPresenter;

import ui.IMvpView;

import app.errors.ResultInfo;

/**
 * BaseFragment
 **/
public abstract class BaseMvpFragment<P extends HostPresenter> extends Fragment implements IMvpView, View.OnClickListener {
    protected Context context;
    protected P presenter;
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so repeated calls show
     * the same dialog instance with new text.
     */
    private LoadingDialog loadingDialog;

    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show(text);
    }

    public void showToast(String text) {
        ToastUtils.show(context, text);
    }

    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    public void showAlert(String msg) {
        new GXAlertDialog.Builder(context).setTitle(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void onClick(View v) {
    }


    public void dismissLoading() {
        // Does nothing if no dialog was ever shown, so every dismiss alias can be called freely.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * The other names presenters call through BaseView.
     */
    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }

    /**
     * Receives each ResultInfo posted on the default bus, but only while registered, which needs
     * isEventBusEnabled to return true. Exceptions thrown by onEventReceived are caught and
     * printed here instead of propagating.
     */
    @Subscribe
    public void eventBusDispose(ResultInfo event) {
        try {
            onEventReceived(event.getCode(), event.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook that gets the event code as type and the event extras. Does nothing by
     * default.
     */
    protected void onEventReceived(String type, Bundle b) {

    }

    /**
     * 获取子Fragment的视图
     *
     * @return
     */
    protected abstract View getLayoutView2();

    /**
     * 是否订阅Event消息
     *
     * @return
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Ignores inflater and container and returns getLayoutView2; override it to build the view
     * another way.
     */
    protected View buildView(LayoutInflater inflater, ViewGroup container) {
        return getLayoutView2();
    }

    public void openActivity(Class<?> pClass, Bundle data) {
        // Never finishes the host activity.
        launchActivity(pClass, false, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check stops a repeated onCreateView on the same instance from
        // registering twice, which EventBus rejects by throwing.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        return buildView(inflater, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same condition as registration, so fragments that never registered are not
        // unregistered.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoading();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Cleared after teardown, so later code sees no presenter.
        presenter = null;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, helpers that pass context must not be called.
        context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    /**
     * Starts pClass from the host activity and copies data into the extras only when it is
     * non-null. With killSelf true, the host activity finishes right after startActivity.
     * getActivity must be non-null, so call this only while attached.
     */
    public void launchActivity(Class<?> pClass, boolean killSelf, Bundle data) {
        Intent intent = new Intent(getActivity(), pClass);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
        if (killSelf) {
            getActivity().finish();
        }
    }
}
