/*
 * Binds each ApplyOrgRecordBean to a row of certificate application records. Organization name,
 * authorization date range, reason, apply time and expected times are set in one chained call. The
 * audit status code then picks the status label and its color.
 */
package com.calledex.agency.cert.mvp.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.bean.ApplyOrgRecordBean;

import androidx.core.content.ContextCompat;

public class ApplyCertRecordAdapter extends BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> {

    public ApplyCertRecordAdapter() {
        super(R.layout.cert_item_apply_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrgRecordBean item) {
        // In this library, setGone with true makes the view visible, so the expected-times block
        // shows only when expectTimes is non-empty.
        helper.setText(R.id.certificate_name, item.caOrgName)
                .setText(R.id.certificate_limit_time, item.authDateRange)
                .setText(R.id.certificate_reason, item.applyReason)
                .setText(R.id.certificate_time, item.applyTime)
                .setText(R.id.expect_time, item.expectTimes)
                .setGone(R.id.ll_expect, !TextUtils.isEmpty(item.expectTimes));
        TextView state = helper.getView(R.id.cert_state);
        // auditStatus must not be null, because a switch on a null String throws
        // NullPointerException; for example, "02" gives the rejected label in red.
        switch (item.auditStatus) {
            case "00":
                state.setText("待审核");
                state.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
                break;
            case "01":
                state.setText("已通过");
                state.setTextColor(ContextCompat.getColor(mContext, R.color.zzColorPrimary));
                break;
            case "02":
                state.setText("已拒绝");
                state.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case "03":
                state.setText("已收回");
                state.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
                break;
            // An unlisted code changes neither the text nor the color, so the recycled row keeps
            // the previous item's status.
            default:
                break;
        }
    }
}
