/*
 * Bottom-anchored, screen-wide action sheet with two option buttons (tv1, tv2), a cancel button
 * and two text lines (tv3, tv4). Callers fill the texts and an operateType and then show it. A tap
 * on tv1 or tv2 calls onOptionSelected with 1 or 2 plus the stored operateType, which anonymous
 * subclasses override; any of the three listened buttons then dismisses the dialog.
 */
package com.calledex.agency.organization.mvp.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.organization.R;

import app.organization.binding.DialogUnitOperateBinding;

public class UnitOperateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Assigned only in getDialogView, so the setters below dereference it and need that method to
     * have run first.
     */
    DialogUnitOperateBinding binding;
    private int operateType;

    public UnitOperateDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        // getSize yields the display width in pixels; copying it into lp.width stretches the
        // dialog edge to edge at the bottom.
        window.getWindowManager().getDefaultDisplay().getSize(point);
        lp.width = point.x;
        window.setAttributes(lp);
    }

    public void hideTopButton() {
        binding.tv1.setVisibility(View.GONE);
    }

    public void setTopText(String text) {
        binding.tv2.setText(text);
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setMiddleText(String text) {
        binding.tv3.setText(text);
    }

    public void setBottomText(String text) {
        binding.tv4.setText(text);
    }

    @Override
    protected View getDialogView() {
        binding = DialogUnitOperateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv2) {
            onOptionSelected(2, operateType);
        } else if (id == R.id.tv1) {
            onOptionSelected(1, operateType);
        }
        dismiss();
    }

    // 由子类重写以处理按钮点击
    public void onOptionSelected(int which, int operateType) {
    }
}
