/*
 * Shows a member's certificates with their authorization state. The audit status chooses the icon,
 * label, label color, divider color, card background, and the apply button's text and visibility.
 * The apply button is registered as a child click for the owning screen to handle. The date range
 * and remaining count are bound last, and their block is hidden for status "04".
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.contract.CertListBean;

import androidx.core.content.ContextCompat;

public class OrgMemberCertAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    public OrgMemberCertAdapter() {
        super(R.layout.cert_item_org_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {

        helper.setText(R.id.tv_cert_name, item.getCaOrgName());

        ImageView certIcon = helper.getView(R.id.iv_cert_logo);
        ImageLoader.displayRoundedImageDefault(item.getCaLogoDownUrl(), certIcon, R.mipmap.org_ca_placeholder);

        ImageView applyIcon = helper.getView(R.id.iv_apply_status);
        TextView tvApplyStatus = helper.getView(R.id.tv_apply_status);
        View lineView = helper.getView(R.id.line);

        // Each branch sets every status-dependent view, because rows are recycled and a skipped
        // view would keep the previous item's look. A null status throws NullPointerException in
        // this switch.
        switch (item.getAuditStatus()) {
            case "00":
                // 申请中
                tvApplyStatus.setText("待授权");
                applyIcon.setImageResource(R.mipmap.icon_applying);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.col_eee));
                tvApplyStatus.setTextColor(ContextCompat.getColor(mContext, R.color.org_cert_applying));
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_white));
                helper.setText(R.id.btn_apply, "修改申请");
                // Passing false to setGone hides the button, so "00" rows show no apply button
                // even though its text is set to the modify-application label.
                helper.setGone(R.id.btn_apply, false);
                break;
            case "04":
                // 未使用
                applyIcon.setImageResource(R.mipmap.icon_no_use);
                tvApplyStatus.setText("未授权");
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.org_cert_line));
                tvApplyStatus.setTextColor(ContextCompat.getColor(mContext, R.color.org_cert_no_use));
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_grey));
                helper.setText(R.id.btn_apply, "申请使用");
                helper.setGone(R.id.btn_apply, true);
                break;
            // Any status other than "00" and "04" lands here and is shown as authorized, with a
            // visible re-apply button.
            default:
                // 已使用
                applyIcon.setImageResource(R.mipmap.icon_already_apply);
                tvApplyStatus.setText("已授权");
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.org_cert_line));
                tvApplyStatus.setTextColor(ContextCompat.getColor(mContext, R.color.org_cert_already_apply));
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_white));
                helper.setText(R.id.btn_apply, "重新申请");
                helper.setGone(R.id.btn_apply, true);
                break;
        }

        helper.addOnClickListener(R.id.btn_apply);
        // For "04", the negated check passes false to setGone, which hides the date and count
        // block; every other status shows it.
        helper.setText(R.id.tv_time, item.getAuthDateRange())
                .setText(R.id.tv_count, "剩余次数：" + item.getExpectTimes())
                .setGone(R.id.ll_apply_info, !"04".equals(item.getAuditStatus()));
    }
}
