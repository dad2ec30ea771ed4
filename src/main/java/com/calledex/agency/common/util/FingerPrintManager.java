/*
 * Shows a fingerprint prompt dialog, reports the outcome to one listener, and keeps a per-user
 * on/off flag for fingerprint verification in shared preferences. A lazily created single instance
 * holds the current FingerPrintHelper, the listener and the message view. verify recreates the
 * helper, then calls onClose at once when hardware is unavailable, or else shows the dialog. The
 * dialog's resume starts authentication and its pause cancels it, while the helper callbacks
 * update the message view and dismiss the dialog. The user id for the preference key comes from
 * the router-injected user service.
 */
package com.calledex.agency.common.util;

import app.common.SpUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import fingerprint.FingerPrintHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class FingerPrintManager {
    /**
     * Filled in by RouterManager.inject in the constructor; the preference methods read the user
     * id from it.
     */
    @Autowired
    IUserService userService;
    private FingerPrintHelper fingerPrintHelper;
    private static FingerPrintManager instance;
    /**
     * One listener serves every verify call and setListener replaces it; it may be null, since
     * each call site checks it.
     */
    private OnFingerPrintListener listener;
    /**
     * Set when the dialog view is built; the auth callbacks write to it, so authentication must
     * start only after the dialog exists.
     */
    private TextView messageView;

    private FingerPrintManager() {
        RouterManager.getInstance().inject(this);
    }

    public interface OnFingerPrintListener {
        void onClose();

        void onSuccess();
    }

    public static FingerPrintManager getInstance() {
        if (instance == null) {
            instance = new FingerPrintManager();
        }

        return instance;
    }

    /**
     * Cancels any earlier helper before replacing it, so each verify or hardware query works on a
     * newly started helper.
     */
    private void initHelper(Context context) {
        if (fingerPrintHelper != null) {
            fingerPrintHelper.cancel();
        }
        fingerPrintHelper = new FingerPrintHelper(context);
        fingerPrintHelper.setVerifyEnabled(true);
        fingerPrintHelper.start();
    }

    private void startVerification(final SYDialog dialog) {
        // Starts authentication on the current helper; each callback below updates the dialog's
        // message text.
        fingerPrintHelper.authenticate(3, new FingerPrintHelper.AuthCallback() {
            @Override
            public void onAuthSucceeded() {
                messageView.setText("验证成功");
                dialog.dismiss();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onAuthClosed(boolean closedByUser) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAuthFailed() {
                messageView.clearAnimation();
                messageView.setAnimation(createShakeAnimation(2));
                messageView.setText("验证失败，设备暂时锁定");
            }

            @Override
            public void onAuthError(int retryCount) {
                messageView.clearAnimation();
                messageView.setAnimation(createShakeAnimation(2));
                messageView.setText("再试一次");
            }

        });
    }

    /**
     * Moves the view up to 20 px along x and back, repeating cycle times within 300 ms; with cycle
     * 2 it swings back and forth twice.
     */
    private Animation createShakeAnimation(int cycle) {
        Animation anim = new TranslateAnimation(0, 20, 0, 0);
        anim.setInterpolator(new CycleInterpolator(cycle));
        anim.setDuration(300);
        return anim;
    }

    /**
     * Builds a centred dialog at 80% of the screen width that cannot be cancelled from outside or
     * by back, so it closes only through the cancel view or the auth callbacks.
     */
    private SYDialog.Builder createDialogBuilder(final Context context) {
        return new SYDialog.Builder(context)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_finger_print)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        messageView = view.findViewById(R.id.tv_msg);
                        View tvCancel = view.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops the running authentication before dismissing the dialog
                                // and reporting onClose.
                                fingerPrintHelper.cancel();
                                dialog.dismiss();

                                if (listener != null) {
                                    listener.onClose();
                                }
                            }
                        });
                    }
                })
                .setCancelableOutSide(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(0.8f);
    }

    private void showFingerDialog(Context context) {
        final SYDialog dialog = createDialogBuilder(context).show();
        // Authentication runs only while the dialog is visible: resume starts a new attempt and
        // pause cancels it.
        dialog.setOnDialogVisibleChangedListener(new SYDialog.OnDialogVisibleChangedListener() {
            @Override
            public void onPause() {
                fingerPrintHelper.cancel();
            }

            @Override
            public void onResume() {
                startVerification(dialog);
            }
        });
    }

    public FingerPrintManager setListener(OnFingerPrintListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * When hardware is unavailable the listener gets onClose, the same call a user cancel
     * produces.
     */
    public void verify(Context context) {
        initHelper(context);

        if (!fingerPrintHelper.isHardwareAvailable()) {
            if (listener != null) {
                listener.onClose();
            }
        } else {
            showFingerDialog(context);
        }
    }

    /**
     * Each hardware query recreates the helper through initHelper, which cancels any
     * authentication in progress.
     */
    public boolean isHardwareAvailable(Context context) {
        initHelper(context);
        return fingerPrintHelper.isHardwareAvailable();
    }

    public boolean isHardwareDetected(Context context) {
        initHelper(context);
        return fingerPrintHelper.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints(Context context) {
        initHelper(context);
        return fingerPrintHelper.hasEnrolledFingerprints();
    }

    public boolean isVerificationEnabled(Context context) {
        // A null context gives false; otherwise the per-user key is read, for example user id 42
        // gives sp_finger_verification42, with false as the default.
        if (context == null) return false;

        return SpUtils.get(context, "sp_finger_verification" + userService.getUserInfo().getUserId(), false);
    }

    public boolean isReadyToVerify(Context context) {
        // Short-circuits: when hardware is unavailable the preference is not read.
        return isHardwareAvailable(context) && isVerificationEnabled(context);
    }

    public void resetVerification(Context context) {
        SpUtils.put(context, "sp_finger_verification" + userService.getUserInfo().getUserId(), false);
    }

    /**
     * Writes false under one fixed key that has no user id, so the value is shared by every user
     * on the device.
     */
    public void hideVerification(Context context, String value) {
        SpUtils.put(context, "sp_finger_verification_hide", false);
    }

    /**
     * Sets the per-user flag that isVerificationEnabled reads; resetVerification writes false to
     * the same key.
     */
    public void enableVerification(Context context) {
        SpUtils.put(context, "sp_finger_verification" + userService.getUserInfo().getUserId(), true);
    }
}
