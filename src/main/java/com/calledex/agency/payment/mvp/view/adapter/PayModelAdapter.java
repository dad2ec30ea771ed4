/*
 * Lists payment modes with a logo, a name and a check mark. A single selected index is kept in the
 * adapter rather than in the beans.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.PayModeBean;

public class PayModelAdapter extends BaseQuickAdapter<PayModeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is checked until setSelectedPosition is called.
     */
    private int selectedPosition;

    public PayModelAdapter() {
        super(R.layout.pay_item_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayModeBean item) {
        ImageView img_payLogo = helper.getView(R.id.img_payLogo);
        TextView payName = helper.getView(R.id.tv_pay_name);
        ImageView img_sel = helper.getView(R.id.img_sel);
        String payMode = item.getPayMode();
        // Only "01" (Alipay) and "04" (WeChat) set a logo and a name; other modes leave these
        // views as they are.
        switch (payMode) {
            case "01":
                img_payLogo.setImageResource(R.mipmap.pay_new_alipay);
                payName.setText("支付宝");
                break;
            case "04":
                img_payLogo.setImageResource(R.mipmap.pay_new_wechat);
                payName.setText("微信");
        }
        img_sel.setImageResource(selectedPosition == helper.getAdapterPosition() ?
                R.mipmap.icon_check_select : R.mipmap.icon_check_unselect);
    }

    /**
     * Reads the data list at the stored index; with an empty list this throws
     * IndexOutOfBoundsException.
     */
    public PayModeBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The whole list is redrawn so that both the old and the new check marks update.
        notifyDataSetChanged();
    }
}
