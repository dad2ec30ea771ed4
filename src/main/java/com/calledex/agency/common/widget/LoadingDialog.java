package com.calledex.agency.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.calledex.agency.common.R;

/**
 * A small dialog with a spinner and one line of text, shown while a request runs. One instance is
 * reused: each show replaces the text.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_loading_message);
    }

    public void show(String message) {
        messageView.setText(message);
        show();
    }
}
