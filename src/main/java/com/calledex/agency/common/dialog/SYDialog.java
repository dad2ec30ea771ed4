package com.calledex.agency.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog made from a layout by its Builder, shown as a fragment of the activity given to the
 * Builder. The build listener binds the layout's views once the dialog is made; the visibility
 * listener hears the dialog's resume and pause, which follow the activity's.
 */
public class SYDialog extends DialogFragment implements IDialog {

    private Builder params;

    private OnDialogVisibleChangedListener visibleChangedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params == null) {
            // Re-made by the system after the activity was re-created: its builder is gone.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }
        setCancelable(params.cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(params.layoutRes, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(params.cancelableOutSide);
        if (params.buildListener != null) {
            params.buildListener.onBuildChildView(this, view, params.layoutRes);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (params == null || getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = params.gravity;
        lp.width = params.screenWidthP > 0 ? (int) (metrics.widthPixels * params.screenWidthP) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = params.screenHeightP > 0 ? (int) (metrics.heightPixels * params.screenHeightP) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = params.animStyle;
        window.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleChangedListener != null) {
            visibleChangedListener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleChangedListener != null) {
            visibleChangedListener.onPause();
        }
    }

    public void setOnDialogVisibleChangedListener(OnDialogVisibleChangedListener listener) {
        this.visibleChangedListener = listener;
    }

    public interface OnDialogVisibleChangedListener {
        void onResume();

        void onPause();
    }

    public static class Builder {
        private final Activity activity;
        private int animStyle;
        private int layoutRes;
        private IDialog.OnBuildListener buildListener;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private int gravity = Gravity.CENTER;
        private float screenWidthP;
        private float screenHeightP;

        /**
         * @param context the activity the dialog shows in
         */
        public Builder(Context context) {
            this.activity = (Activity) context;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog; only a cancelable dialog closes so.
         */
        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Width as a share of the screen's; unset, the layout's own width.
         */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setScreenHeightP(float screenHeightP) {
            this.screenHeightP = screenHeightP;
            return this;
        }

        /**
         * The dialog appears once the activity's main thread runs the fragment transaction.
         */
        public SYDialog show() {
            SYDialog dialog = new SYDialog();
            dialog.params = this;
            activity.getFragmentManager().beginTransaction().add(dialog, "SYDialog").commitAllowingStateLoss();
            return dialog;
        }

        public void showOnly() {
            show();
        }
    }
}
