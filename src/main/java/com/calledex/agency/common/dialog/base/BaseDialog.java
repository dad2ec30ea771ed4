package com.calledex.agency.common.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Base of the app's own dialogs. The constructor sets the subclass's view (getDialogView), lays
 * out the window (initWindow: centred, 80% of the screen width) and runs initDialog, all before
 * the subclass constructor's own lines, which may place the window otherwise.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Width in percent of the screen width, applied on show; 0 keeps the width the window has.
     */
    protected int ratio;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(getDialogView());
        initWindow(Gravity.CENTER);
        initDialog();
    }

    protected abstract View getDialogView();

    protected abstract void initDialog();

    protected void initWindow(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 80 / 100;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        if (ratio > 0) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels * ratio / 100;
            getWindow().setAttributes(lp);
        }
    }

    protected void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
