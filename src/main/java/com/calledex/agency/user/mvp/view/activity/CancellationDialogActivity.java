/*
 * Shows a window that looks like a dialog, 80% of the screen wide, filled from intent extras:
 * title, message, button labels and the "isNotRegister" flag. Each text extra that is empty hides
 * its view, so the caller decides which parts appear. tvSure runs onCancelClick, which posts
 * CancelEvent(false) only when isNotRegister was true. tvCancel runs onConfirmClick, which always
 * posts CancelEvent(true). Both then finish.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.ScreenUtils3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.DialogCancellationBinding;

import org.greenrobot.eventbus.EventBus;

import event.CancelEvent;

/**
 * Dialog-styled activity. It reports the choice as a CancelEvent through EventBus.getDefault().post and then
 * closes.
 */
public class CancellationDialogActivity extends AppCompatActivity {

    DialogCancellationBinding binding;
    /**
     * Set from the "isNotRegister" extra in initView; while false, onCancelClick closes without
     * posting any event.
     */
    boolean notRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCancellationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        initView();
    }

    private void onCancelClick(View v) {
        if (notRegister)
            EventBus.getDefault().post(new CancelEvent(false));
        finish();
    }

    private void onConfirmClick(View view) {
        EventBus.getDefault().post(new CancelEvent(true));
        finish();
    }

    protected void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: on a screen 1080 pixels wide the window becomes 864 pixels wide, and the height
        // follows the content.
        params.width = (int) (ScreenUtils3.getScreenWidth(this) * 0.8);
        getWindow().setAttributes(params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        CharSequence message2 = getIntent().getCharSequenceExtra("message1");
        String positiveButton = getIntent().getStringExtra("positiveButton");
        String negativeButton = getIntent().getStringExtra("negativeButton");
        notRegister = getIntent().getBooleanExtra("isNotRegister", false);
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // "message" is used when it has text; otherwise the CharSequence "message1", which can
        // carry styled text, is used. The content view hides only when both are empty.
        binding.tvContent.setText(TextUtils.isEmpty(message) ? TextUtils.isEmpty(message2) ? "" : message2 : message);
        binding.tvContent.setVisibility(TextUtils.isEmpty(message) && TextUtils.isEmpty(message2) ? View.GONE : View.VISIBLE);
        binding.tvSure.setText(TextUtils.isEmpty(positiveButton) ? "" : positiveButton);
        binding.tvSure.setVisibility(TextUtils.isEmpty(positiveButton) ? View.GONE : View.VISIBLE);
        binding.tvCancel.setText(TextUtils.isEmpty(negativeButton) ? "" : negativeButton);
        binding.tvCancel.setVisibility(TextUtils.isEmpty(negativeButton) ? View.GONE : View.VISIBLE);
        // The divider follows the negative button, so a dialog with a single button shows no
        // separator line.
        binding.viewLine.setVisibility(TextUtils.isEmpty(negativeButton) ? View.GONE : View.VISIBLE);

        binding.tvSure.setOnClickListener(v -> onCancelClick(v));
        binding.tvCancel.setOnClickListener(v -> onConfirmClick(v));
    }
}
