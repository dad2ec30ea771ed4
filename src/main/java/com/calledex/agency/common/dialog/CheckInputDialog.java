/*
 * Lists title/value pairs the user entered so they can be checked before submitting. Items are
 * added through addContentItem into a RecyclerView adapter created in initDialog; the modify
 * button just closes the dialog, while the confirm button closes it and then notifies the
 * OnConfirmListener. Both addContentItem and setOnConfirmListener return the dialog so calls can
 * be chained.
 */
package com.calledex.agency.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;

import java.util.Arrays;

import app.ui.dialog.DialogCheckInputBinding;

/**
 * 显示用户输入内容
 */
public class CheckInputDialog extends BaseDialog implements View.OnClickListener {
    DialogCheckInputBinding checkInputBinding;
    private ContentAdapter mAdapter;
    private OnConfirmListener onConfirmListener;

    public CheckInputDialog(Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        checkInputBinding = DialogCheckInputBinding.inflate(getLayoutInflater());
        return checkInputBinding.getRootView();
    }

    @Override
    protected void initDialog() {
        checkInputBinding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // addContentItem writes to this adapter, so it must not be called before initDialog has
        // run.
        mAdapter = new ContentAdapter();
        checkInputBinding.contentList.setAdapter(mAdapter);

        checkInputBinding.modifyText.setOnClickListener(this);
        checkInputBinding.confirmText.setOnClickListener(this);
    }


    public CheckInputDialog addContentItem(ShowModel... models) {
        // Appends in argument order after any existing rows; calling with no models adds nothing.
        mAdapter.addData(Arrays.asList(models));
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_modify) {
            this.dismiss();
        } else if (id == R.id.btn_confirm) {
            // Dismissed before the callback, so the listener runs with the dialog already closed;
            // with no listener set, confirm behaves like modify.
            this.dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        }
    }

    public CheckInputDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }


    public static class ShowModel {
        private String title;
        private String value;

        public ShowModel(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    private static class ContentAdapter extends BaseQuickAdapter<ShowModel, BaseViewHolder> {

        public ContentAdapter() {
            super(R.layout.item_check_input_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowModel model) {
            // Appends a full-width colon to the title, so a title "Name" is shown as "Name："
            // beside its value.
            helper.setText(R.id.tv_title, model.title + "：")
                    .setText(R.id.tv_message, model.value);
        }
    }
}
