/*
 * Binds one activation-record bean to each row of a card-activation list. The constructor hands
 * the row layout and the backing list to the base adapter, and convert fills the code, account
 * type, amount, user name and creation time from the bean's public fields. It also shows the
 * organisation-name block only for organisation records.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.ActivationRecodeBean;

import java.util.List;

public class ActivationRecordAdapter extends BaseQuickAdapter<ActivationRecodeBean, BaseViewHolder> {

    /**
     * The adapter displays this list; it is passed straight to the base class without a copy being
     * made here.
     */
    public ActivationRecordAdapter(List<ActivationRecodeBean> list) {
        super(R.layout.pay_item_activation_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivationRecodeBean item) {
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_type_name = helper.getView(R.id.tv_type_name);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_userName = helper.getView(R.id.tv_userName);
        TextView tv_date = helper.getView(R.id.tv_date);

        TextView tv_validity = helper.getView(R.id.tv_validity);

        LinearLayout ll_orgName = helper.getView(R.id.ll_orgName);
        TextView tv_orgName = helper.getView(R.id.tv_orgName);

        tv_code.setText(item.cardNo);
        tv_type_name.setText(item.accountTypeDesc);
        // Concatenating with an empty string turns the amount into text, whatever its numeric
        // type.
        tv_money.setText("" + item.amount);
        tv_userName.setText(item.realName);
        tv_date.setText(item.createTime);

        // The organisation row is removed from the layout (GONE rather than hidden) for
        // non-organisation records, so it takes no space.
        if (item.isOrg()) { // 企业版
            ll_orgName.setVisibility(View.VISIBLE);
        } else {
            ll_orgName.setVisibility(View.GONE);
        }
        // The name text is set even when its container is gone, so a recycled row never keeps an
        // earlier organisation name.
        tv_orgName.setText(item.orgName);
    }
}
