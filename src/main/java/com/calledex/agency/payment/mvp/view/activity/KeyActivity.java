/*
 * Screen for entering an activation code, opening a dialog after a step completes, then submitting
 * it. activate normalizes the typed code and hands it to presenter.loadKey, and showKeyInfo
 * decides what happens to the returned KeyBean. Unit and for-all keys go first to the org
 * selection route; other keys go straight to a KeyDialog whose confirm calls presenter.submitKey
 * with the code, the key's payAccountType and orgId. A CertOrgIdEvent replaces orgId and reopens
 * the KeyDialog, and onActivateSuccess or error show a result dialog that finishes the screen only
 * on success. Each onResume also offers to paste a 16-character clipboard text.
 */
package com.calledex.agency.payment.mvp.view.activity;

import app.common.EditTextUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.base.BaseApplication;
import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.bean.event.ActivationEvent;
import com.calledex.agency.connection.bean.event.CertOrgIdEvent;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.KeyDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.mvp.model.KeyModel;
import com.calledex.agency.payment.mvp.presenter.KeyPresenter;

import app.payment.binding.PayKeyBinding;

import contract.IKeyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/KeyActivity")
public class KeyActivity extends BaseMvpActivity<KeyPresenter> implements IKeyView {

    @Autowired
    IUserService userService;
    /**
     * Starts from the intent's "orgId" extra and is overwritten by setData; it is sent unchanged
     * to submitKey, even when still null.
     */
    @Autowired
    String orgId;

    /**
     * Normalized code stored by activate and reused by the key dialog and the org selection route;
     * checkClipboard declares a local variable with the same name, so that method never writes
     * this field.
     */
    private String activationCode;
    private String orgName;
    /**
     * Set only in showKeyInfo; showKeyDialog dereferences it, so showKeyInfo must run before the
     * key dialog can open.
     */
    private KeyBean keyBean;
    PayKeyBinding binding;

    /**
     * 从剪切板检查是否有激活码内容
     */
    private void checkClipboard() {
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(appContext.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        // 先检测是否有内容可粘贴
        if (clipData == null || clipData.getItemCount() <= 0) {
            return;
        }
        // 取出内容
        ClipData.Item cbItem = clipData.getItemAt(0);
        if (cbItem == null) {
            return;
        }
        // 获取一个字符串
        CharSequence text = cbItem.getText();
        if (text == null) {
            return;
        }
        // 转化为字符串
        String activationCode = text.toString();
        if (TextUtils.isEmpty(activationCode)) {
            return;
        }
        // No trimming happens here, so only text of exactly 16 characters prompts; a 16-character
        // code copied with a trailing space (17) is ignored.
        if (activationCode.length() == 16) {
            // 用户是否需要把激活码粘贴到输入框中
            confirmActivationCode(activationCode);
        }
    }

    /**
     * Static so it can be called from the dialog lambda without this activity; it reads the
     * clipboard through the application instance, and any exception from the clipboard calls is
     * swallowed so confirming a paste never fails on it.
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(BaseApplication.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        try {
            ClipData clipData = clipboard.getPrimaryClip();
            clipboard.setPrimaryClip(clipData);
            clipboard.setText(null);
        } catch (Exception ignored) {

        }
    }

    /**
     * 判断点击事件是点在指定有效输入区域之外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null focus also fails instanceof, so with nothing focused the keyboard is left as it
        // is.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        // Bounds are strict: for a field at left 40 with width 200, x of 40 or 240 counts as
        // outside and only 41 to 239 counts as inside.
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            // 保留点击EditText的事件
            return false;
        } else {
            return true;
        }
    }

    /**
     * 打开激活记录界面
     */
    private void openActivationRecord(View view) {
        startActivity3(ActivationRecordActivity.class);
    }

    /**
     * 显示激活码提示框
     */
    private void confirmActivationCode(String activationCode) {
        new GXAlertDialog.Builder(appContext)
                .setTitle("提示")
                .setMessage("粘贴激活码：" + activationCode)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The pasted text is upper-cased here, and activate upper-cases it again when
                    // it reads the field.
                    binding.keyEditText.setText(activationCode.toUpperCase());
                    clearClipboard();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 显示选择单位或通用选择激活平台的弹框
     */
    private void showSelectTargetDialog(String msg, boolean isForAll) {
        // On confirm the key travels as a serializable bundle entry, with the isForAll flag and
        // the current activationCode, to the org selection route.
        new GXAlertDialog.Builder(appContext)
                .setTitle(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("keyBean", keyBean);

                    ARouter.getInstance().build("/org/SelectOrgListActivity")
                            .with(bundle)
                            .withBoolean("isForAll", isForAll)
                            .withString("code", activationCode)
                            .navigation();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 隐藏成功失败弹框
     */
    private void dismissDialog(IDialog dialog, boolean isSuccess, View v) {
        dialog.dismiss();
        // A failure result leaves the screen open so the user can correct the code and retry.
        if (isSuccess) {
            finish();
        }
    }

    /**
     * 显示成功失败弹框
     */
    private void fillResultDialog(boolean isSuccess, String msg, IDialog dialog, View dialogView, int screenSize) {
        TextView title = dialogView.findViewById(R.id.title);
        ImageView img = dialogView.findViewById(R.id.img);

        img.setImageResource(isSuccess ? R.mipmap.icon_success : R.mipmap.icon_fail_orange);
        title.setText(msg);
        TextPaint tp = title.getPaint();
        tp.setFakeBoldText(true);
        dialogView.findViewById(R.id.examine).setOnClickListener(v -> dismissDialog(dialog, isSuccess, v));
    }

    /**
     * 显示成功失败弹框
     *
     * @param msg       提示信息
     * @param isSuccess 是否是成功状态
     */
    private void showResultDialog(String msg, boolean isSuccess) {
        // Not cancelable by back press or outside touch, so the examine button wired in
        // fillResultDialog is the only way to close it.
        new SYDialog.Builder(appContext)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_apply_cert)
                .setBuildChildListener((dialog, view, size) -> {
                    fillResultDialog(isSuccess, msg, dialog, view, size);
                })
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(Float.parseFloat("0.8"))
                .show();
    }

    @Override
    public void onActivateSuccess() {
        showResultDialog("激活成功", true);
    }

    @Override
    public void showKeyInfo(KeyBean bean) {
        this.keyBean = bean;
        // Unit is checked before for-all, so a key that reports both gets the unit prompt with
        // isForAll false.
        if (this.keyBean.isUnit()) {
            showSelectTargetDialog("该激活码为单位账户激活码 \n请选择您要激活的单位", false);
            return;
        }
        if (this.keyBean.isForAll()) {
            showSelectTargetDialog("该激活码为通用账户激活码 \n请选择您要激活的账户", true);
            return;
        }
        showKeyDialog();
    }

    public void showKeyDialog() {
        KeyDialog dialog = new KeyDialog(this){
            @Override
            public void viewAffirm() {
                super.viewAffirm();
                // Runs after the base confirm behavior; the amount is turned into text with + "",
                // and the user's real name comes from userService, which inject must already have
                // filled.
                presenter.submitKey(activationCode, keyBean.payAccountType, orgId);
            }
        };
        dialog.initDialogContent(keyBean.accountTypeDesc, keyBean.amount + "", "", userService.getUserInfo().getRealName(), keyBean.activationDeadline);
        dialog.show();
    }


    /**
     * checkNotEmpty runs first, so an input it rejects never reaches the presenter.
     */
    public void activate(View view) {
        if (!EditTextUtils.checkNotEmpty(appContext, binding.keyEditText)) {
            return;
        }
        // 获取输入的激活码
        activationCode = binding.keyEditText.getText().toString()
                .toUpperCase().trim().replaceAll(" ", "");
        // By now the code is upper-cased, trimmed and stripped of inner spaces, so " ab12 cd34 "
        // becomes "AB12CD34"; other whitespace such as tabs inside the code is kept.
        showDefaultLoading();
        presenter.loadKey(activationCode);
    }

    /**
     * 触摸事件过滤
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取当前焦点
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutsideEditText(getCurrentFocus(), ev)) {
            // Only ACTION_DOWN outside the focused field hides the keyboard; the event still goes
            // to super, so the touched view receives it as well.
            hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void error(String msg) {
        showResultDialog(msg, false);
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void initData() {
        // inject runs here and again in initView; each run re-reads the intent, so an "orgId"
        // extra replaces any value already in the field.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected View createContentView() {
        binding = PayKeyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding.titleBar.getRightTextView().setText("激活记录");
        binding.titleBar.setRightViewClick(this::openActivationRecord);
    }

    @Override
    public void initPresenter() {
        presenter = new KeyPresenter(new KeyModel(), this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus before the base teardown; onEvent and setData are
        // the subscribers here.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivationEvent event) {
        // Clears the field when an ActivationEvent arrives, on the main thread.
        binding.keyEditText.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen with the same 16-character clip prompts
        // again unless clearClipboard removed it.
        checkClipboard();
    }

    /**
     * 设置数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(CertOrgIdEvent event) {
        // Takes the org chosen for the key and reopens the key dialog, which relies on keyBean
        // from the earlier showKeyInfo call.
        OrgDetailsBean bean = event.orgBean;
        orgId = bean.orgId;
        orgName = bean.orgName;
        showKeyDialog();
    }

}
