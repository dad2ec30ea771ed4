/*
 * Shows one row per frozen-balance record, with the amount and yearly fee in HTML-styled text, the
 * end and creation dates, and the CA name and logo. The validity icon and the refund label are
 * toggled by whether the valid status is "01". Tapping the refund label opens an alert dialog that
 * shows the row's refund explanation.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import app.common.ImageLoader;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.FrozenDetailListBean;

public class FrozenDetailListAdapter extends BaseQuickAdapter<FrozenDetailListBean, BaseViewHolder> {
    public FrozenDetailListAdapter() {
        super(R.layout.pay_item_frozen_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrozenDetailListBean item) {
        // Html.fromHtml styles only the unit suffix in grey (#999999), leaving the number itself
        // in the row's default colour.
        helper.setText(R.id.tv_amount, Html
                .fromHtml(item.getFrozenBalance() + "<font color='#999999'> 元</font>"))
                .setText(R.id.tv_fee, Html.fromHtml(item.getCaManagementFee() + "<font color='#999999'> 元/年</font>"))
                .setText(R.id.tv_date, item.getEndDate())
                .setText(R.id.tv_cert_name, item.getCaOrgName())
                .setText(R.id.tv_time, item.getCreateDate())
                .setGone(R.id.iv_valid, "01".equals(item.getValidStatus()))
                .setGone(R.id.tv_take_back, "01".equals(item.getValidStatus()))
                .setText(R.id.tv_take_back, "已退还 " + item.getRefundBalance() + "元");
        ImageView imageView = helper.getView(R.id.iv_cert_logo);
        ImageLoader.displayRoundedImageDefault(item.getCaLogoDownUrl(),imageView, R.mipmap.org_ca_placeholder);

        // A new listener replaces the previous one on each bind, so a recycled row always shows
        // the explanation of the item it currently holds.
        helper.getView(R.id.tv_take_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog(item.getRefundExplain());
            }


        });
    }

    /**
     * Builds and shows a dialog with the given message and a single "确定" button.
     */
    private void showMessageDialog(String message) {
        new GXAlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("确定",null)
                .show();
    }


}
