/*
 * Scan signing page that, once signing starts, keeps the screen on and polls for an exit notice.
 * hideLoading shows the loading dialog and makes the first loadExitNotice call through a second
 * presenter built in initPresenter. Each onExitConfirmed call then schedules pollRunnable again on
 * the handler. The exit notice type picks the dialog: "01" offers an org cert application, "02" a
 * recharge, and anything else a plain close. onDestroy clears the screen flag, dismisses the
 * dialog and drops queued polls.
 */
package com.calledex.agency.scan.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.elvishew.xlog.XLog;
import app.scan.ExitNoticeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.scan.bean.ExitNoticeBean;
import com.calledex.agency.scan.mvp.model.ScanSignSealModel;
import com.calledex.agency.scan.mvp.presenter.ScanSignSealPresenter;
import com.calledex.agency.scan.mvp.view.dialog.ScanLoadingDialog;

/**
 * <p>
 * 扫码页签章
 * </p>
 */
@Route(path = "/scan/ScanSignSealActivity")
public class ScanSignSealActivity extends ScanCertListActivity implements ExitNoticeView {
    /**
     * Counts scheduled polls. It only grows, so once it reaches 20 the slower interval stays.
     */
    private int retryCount = 0;

    /**
     * Example: calls made while retryCount is 0 through 19 wait 3000 ms. The 21st call, with
     * retryCount 20, waits 6000 ms.
     */
    @Override
    public void onExitConfirmed() {
        // 动态调整轮询间隔：前20次每3秒轮询，之后每6秒轮询
        int interval = (retryCount < 20) ? 3000 : 6000;
        handler.postDelayed(pollRunnable, interval);
        retryCount++;
    }

    /**
     * Built once and then reused. Its exit button asks for confirmation; confirming shows a
     * leaving message and has the inherited presenter cancel verification with status "00".
     */
    private void showScanLoadingDialog() {
        if (scanLoadingDialog == null) {
            (scanLoadingDialog = new ScanLoadingDialog(this) {
                @Override
                public void exit() {
                    super.exit();
                    new GXAlertDialog.Builder(appContext)
                            .setTitle("确认退出签章吗？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoadingDialog("正在退出连续签章模式");
                                    presenter.cancelVerify(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "收到退出指令后退出");
                                }
                            }).setNegativeButton("取消",null).show();

                }

            }).setLoadingText("扫码签章", "正在获取签名信息..", "退出签章");
        }
        scanLoadingDialog.show();
    }


    /**
     * Null until showScanLoadingDialog first runs, hence the null checks before dismiss.
     */
    private ScanLoadingDialog scanLoadingDialog;

    @Override
    public void showExitNotice(ExitNoticeBean exitNoticeBean) {
        // Each branch's dialog is titled with the exit reason from the notice.
        switch (exitNoticeBean.getExitType()) {
            case "01":
                new GXAlertDialog.Builder(appContext)
                        .setTitle(exitNoticeBean.getExitReason())
                        .setPositiveButton("立即申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the org cert application for the selected certificate's CA
                                // org type. Only the loading dialog is dismissed; the page stays
                                // open.
                                ARouter.getInstance().build("/cert/ApplyOrgCertActivity")
                                        .withString("orgId", userInfoBean.getOrgId())
                                        .withString("caOrgType", certListAdapter.getSelectedCert().getCaOrgType())
                                        .withString("orgName", userInfoBean.getOrgName())
                                        .withBoolean("is_from_scan_page", true)
                                        .navigation();
                                if (scanLoadingDialog != null) {
                                    scanLoadingDialog.dismiss();
                                }
                            }
                        }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Reports the exit with status "00" before closing.
                                presenter.cancelVerify(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "收到退出指令后退出");
                                finish();
                            }
                        }).show();
                break;
            case "02":
                new GXAlertDialog.Builder(appContext)
                        .setTitle(exitNoticeBean.getExitReason())
                        .setPositiveButton("立即充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // customerType is 1 for person users ("01") and 2 otherwise; from
                                // is always 1.
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", userInfoBean.getOrgId());
                                bundle.putString("orgName", userInfoBean.getOrgName());
                                bundle.putInt("customerType", "01".equals(userInfoBean.getLoginUserType()) ? 1 : 2);
                                bundle.putInt("from", 1);
                                ARouter.getInstance().build("/pay/RechargePayActivity")
                                        .with(bundle)
                                        .navigation();
                                finish();
                            }
                        }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                presenter.cancelVerify(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "收到退出指令后退出");
                                finish();
                            }
                        }).show();
                break;
            default:
                // Any other exit type only offers to close the page, without reporting a
                // cancellation.
                new GXAlertDialog.Builder(appContext)
                        .setTitle(exitNoticeBean.getExitReason())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();

                            }
                        }).show();
                break;

        }
    }

    /**
     * Created on the thread that builds the activity, so pollRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Used only for exit-notice polling; the inherited presenter still handles cancelVerify.
     */
    private ScanSignSealPresenter signSealPresenter;

    @Override
    public void initPresenter() {
        // super runs first so the inherited presenter is built as well.
        super.initPresenter();
        signSealPresenter = new ScanSignSealPresenter(new ScanSignSealModel(), this);
    }

    /**
     * Same choice as the login page: person users get the personal dialog, managers the org
     * dialog, and anyone else the apply dialog.
     */
    @Override
    protected void showNoCertState() {
        //暂无证书时，处理：
        if ("01".equals(userInfoBean.getLoginUserType())) {
            showPersonHandleDialog();
        } else {
            if ("01".equals(userInfoBean.getIsManager())) {
                showOrgHandleDialog();
            } else {
                showApplyDialog();
            }
        }
    }

    /**
     * Each run sends one exit-notice request. The next run is scheduled from onExitConfirmed, not
     * here.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (ScanSignSealActivity.this.isDestroyed()) {
                return; // 避免 Activity 销毁后轮询继续执行
            }
            // 调用接口，检查退出指令
            signSealPresenter.loadExitNotice(qrCodeBean.getPId(), qrCodeBean.getTId());
        }
    };


    @Override
    protected void onDestroy() {
        // Undoes the keep-screen-on flag set in hideLoading.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (scanLoadingDialog != null) {
            scanLoadingDialog.dismiss();
        }
        XLog.tag("onDestroy").v("onDestroy");
        super.onDestroy();
        // Drops any poll still queued on the handler.
        handler.removeCallbacks(pollRunnable);
    }


    @Override
    protected String getTitleText() {
        return "扫码签章";
    }

    @Override
    public void hideLoading() {
        //开始轮询调接口
        showScanLoadingDialog();
        // Keeps the screen awake while the page waits for exit notices.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The first poll runs immediately; onExitConfirmed delays the later ones.
        signSealPresenter.loadExitNotice(qrCodeBean.getPId(), qrCodeBean.getTId());
    }
}
