/*
 * Shows a non-cancelable session-expired dialog over the current activity, with a title from the
 * caller, and clears the stored user info through the injected user service once the user
 * confirms. A lazily built singleton keeps the class names of activities that already show the
 * dialog, so repeated calls from one activity class add no extra dialog until confirming empties
 * that list.
 */
package com.calledex.agency.common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.R;
import com.calledex.agency.common.base.BaseApplication;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

import java.util.ArrayList;
import java.util.List;

public class LoginInvalidDialog {

    /**
     * volatile so the double-checked locking in get() hands other threads a fully built instance.
     */
    private static volatile LoginInvalidDialog instance;
    private List<String> mShowDialogActivities;
    @Autowired
    IUserService userService;

    private LoginInvalidDialog() {
        this.mShowDialogActivities = new ArrayList<>();
        // Injection runs in the constructor, so userService is set before any confirm button can
        // call it.
        RouterManager.getInstance().inject(this);
    }

    public static LoginInvalidDialog get() {
        if (instance == null) {
            synchronized (LoginInvalidDialog.class) {
                if (instance == null) {
                    instance = new LoginInvalidDialog();
                }
            }
        }
        return instance;
    }

    public void showLoginInvalidDialog(String title) {
        // With no current activity the call returns without showing or recording anything.
        Activity activity = BaseApplication.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Only one dialog per activity class until the user confirms
        if (!mShowDialogActivities.contains(activity.getClass().getName())) {
            new SYDialog.Builder(BaseApplication.getCurrentActivity())
                    .setAnimStyle(R.style.AnimUp)
                    .setDialogView(R.layout.dialog_token_invalid)
                    .setCancelableOutSide(false)
                    .setBuildChildListener((dialog, view, layoutRes) -> {
                                TextView textView = view.findViewById(R.id.title);
                                textView.setText(title);
                                view.findViewById(R.id.examine).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Emptying the list first lets the next call show the
                                        // dialog again, on any activity.
                                        mShowDialogActivities.clear();
                                        dialog.dismiss();
                                        userService.clearUserInfo();
                                    }
                                });
                            }
                    )
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCancelableOutSide(false)
                    .setScreenWidthP(0.8f)
                    .showOnly();
            // Recorded after showOnly() and keyed by class name, so two instances of one activity
            // class share a single entry.
            mShowDialogActivities.add(activity.getClass().getName());
        }
    }


}
