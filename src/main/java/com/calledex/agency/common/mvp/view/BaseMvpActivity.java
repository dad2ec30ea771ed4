/*
 * Base MVP activity that runs a fixed setup sequence in onCreate and undoes it in onDestroy. Setup
 * runs optional EventBus registration, orientation, status bar, initPresenter, initContentView,
 * initView, initListener and initData, in that order. Teardown unregisters from EventBus, destroys
 * and drops the presenter, and closes the loading dialog. In between it offers a reused loading
 * dialog, alert and toast helpers, keyboard control and activity-start shortcuts, with alias names
 * that presenters reach through the view interface.
 */
package com.calledex.agency.common.mvp.view;

import app.common.StatusBarUtils;
import app.common.ToastUtils;
import app.errors.ResultInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.Subscribe;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.widget.LoadingDialog;

import mvp.HostPresenter;
import ui.IMvpView;
import org.greenrobot.eventbus.EventBus;

/**
 * 基础Activity
 */
public abstract class BaseMvpActivity<P extends HostPresenter> extends AppCompatActivity implements IMvpView, View.OnClickListener {
    /**
     * 持有的Presenter层
     */
    public P presenter;

    /**
     * loadingDialog
     */
    private LoadingDialog loadingDialog;
    /**
     * 上下文
     */
    public Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so helpers such as showAlertDialog can use the activity as a context.
        this.appContext = this;
        // EventBus only accepts a class with a @Subscribe method; eventBusDispose below provides
        // one for every subclass.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // Applied before any content is set; subclasses change it by overriding getOrientation.
        setRequestedOrientation(getOrientation());

        applyStatusBar();

        // The presenter is created first so the views and listeners set up afterwards can use it,
        // and initData runs last, once every view exists.
        initPresenter();
        initContentView();
        initView();
        initListener();
        initData();
    }

    /**
     * Consumes only the search action and hides the keyboard for it; returning false for other
     * actions leaves them to the default handling.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }


    private void applyStatusBar() {
        // Full-screen mode makes the status bar transparent instead of coloring it, and the same
        // flag is passed to the light-mode call.
        if (isFullScreen()) {//全屏
            StatusBarUtils.setTransparentStatus(this);
        } else {
            //设置状态栏
            StatusBarUtils.setStatusBarColor(this, getTitleBarColor());
        }
        if (isStatusBarLightMode()) {
        //设置状态栏图标颜色
        StatusBarUtils.setStatusBarLightMode(this, true, isFullScreen());
        }
    }

    protected int getTitleBarColor() {
        return R.color.title_bar;
    }

    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * @return true 沉浸式
     */
    protected boolean isFullScreen() {
        return false;
    }


    /**
     * A null content view skips setContentView entirely; BaseLoadingActivity replaces this method.
     */
    protected void initContentView() {
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    protected abstract View createContentView();

    /**
     * Screens name their listener step initListener, bindListeners, initListeners, setListeners or
     * bindClickListeners; each runs.
     */
    @Override
    public void initListener() {
        bindListeners();
        initListeners();
        setListeners();
        bindClickListeners();
    }

    public void bindClickListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void initListeners() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Must match the check in onCreate, so isEventBusEnabled should return the same value for
        // the activity's whole life.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showKeyboard(EditText editText) {
        // The editor listener lets the search key close the keyboard, and focus is requested first
        // so the input method targets this field.
        editText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) (editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.showSoftInput(editText, 0);
    }


    public void hideKeyboard() {
        // The window token comes from the focused view; with no focused view the call does
        // nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示加载中提示框
     */
    public void showDefaultLoading() {
        showLoadingDialog("加载中...");
    }

    /**
     * 显示加载中提示框
     */
    public void showLoadingDialog(String message) {
        // One dialog is created lazily and reused for every later message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(message);
    }

    /**
     * 关闭加载提示框
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The names presenters call through BaseView for the loading dialog above.
     */
    public void showLoading() {
        showDefaultLoading();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void showAlert(String str) {
        // Shows the text as the title, with an empty message.
        showAlertWithMessage(str, "");
    }

    public void showAlertDialog(String title) {
        // Built from appContext, which is this activity, with only a title and one button.
        new GXAlertDialog.Builder(appContext).setTitle(title).setPositiveButton("确定", null).create().show();
    }

    /**
     * 自定义弹框
     */
    public void showAlertWithMessage(String title, String message) {
        new GXAlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void showToastMessage(String message) {
        ToastUtils.show(this, message);
    }

    public void showToastResource(int resId) {
        ToastUtils.show(this, getString(resId));
    }

    /**
     * The names presenters call through BaseView for a short message.
     */
    public void showToast(String message) {
        showToastMessage(message);
    }

    public void showMessage(String message) {
        showToastMessage(message);
    }

    public void showError(String message) {
        showToastMessage(message);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 开启无数据传递的Activity
     */
    public void startActivity3(Class<?> clazz) {
        startActivityWithOptions(clazz, false, null);
    }

    /**
     * 开启有数据传递的Activity
     */
    public void startActivity2(Class<?> clazz, Bundle data) {
        startActivityWithOptions(clazz, false, data);
    }

    /**
     * 开启Activity
     */
    public void startActivityWithOptions(Class<?> clazz, boolean isFinish, Bundle data) {
        // Extras are copied only when a bundle is given; with isFinish true this activity finishes
        // right after starting the target.
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 是否可订阅事件
     */
    public boolean isEventBusEnabled() {
        return false;
    }


    /**
     * EventBus接收事件
     */
    @Subscribe
    public void eventBusDispose(ResultInfo event) {
        // Exceptions from onEventReceived are caught and printed, so they do not propagate back
        // into EventBus delivery.
        try {
            onEventReceived(event.getCode(), event.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus接收事件
     */
    protected void onEventReceived(String code, Bundle extras) {

    }

    /**
     * Portrait by default, read once in onCreate.
     */
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
