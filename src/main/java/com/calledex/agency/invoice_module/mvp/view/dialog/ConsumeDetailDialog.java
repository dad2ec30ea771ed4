/*
 * A bottom-anchored, full-width dialog that lists payment detail rows with an amount for each and
 * shows a total beneath them. The constructor inflates the layout and wires the list, adapter and
 * close button once. `showDetail` then swaps in the rows, sets the total and shows the dialog, so
 * one instance can be shown again with new data.
 */
package com.calledex.agency.invoice_module.mvp.view.dialog;

import app.common.ScreenUtils3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.text.DecimalFormat;
import java.util.List;

public class ConsumeDetailDialog extends Dialog {
    /**
     * One integer digit at least and exactly two decimals, with no grouping: 5 becomes "5.00", 0.5
     * becomes "0.50" and 1234.567 becomes "1234.57". It is static, so every dialog instance shares
     * it.
     */
    private static DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    private DiscountDetailListAdapter adapter;
    private TextView totalPrice;

    public ConsumeDetailDialog(Context context) {
        super(context, R.style.custom_dialog2);
        initView();
    }

    private void initView() {
        View root = View.inflate(getContext(), R.layout.invoice_dialog_consume_detail, null);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The width is set again to the screen width from `ScreenUtils3`, which replaces the
        // `MATCH_PARENT` width set just above with a pixel value.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils3.getScreenWidth(getContext());
        window.setAttributes(lp);

        //动画
        window.setWindowAnimations(R.style.AnimUp);


        // The adapter is created here, before any `showDetail` call, because `showDetail` writes
        // into it and into `totalPrice` without null checks.
        adapter = new DiscountDetailListAdapter();
        RecyclerView rv_discount_list = root.findViewById(R.id.rv_discount_list);
        rv_discount_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_discount_list.setAdapter(adapter);

        totalPrice = root.findViewById(R.id.tv_total_price);

        root.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both a tap outside and the back key close the dialog, as the close button does.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * `setNewData` replaces the earlier rows, so repeated calls don't add up. The total is shown
     * as given with "元" appended and is not passed through `moneyFormat`, so "12.5" shows as
     * "12.5元".
     */
    public void showDetail(List<NotOpenInvoiceBean.PayDetailListBean> data, String total) {
        adapter.setNewData(data);
        totalPrice.setText(String.format("%s元", total));
        show();
    }

    public static class DiscountDetailListAdapter extends BaseQuickAdapter<NotOpenInvoiceBean.PayDetailListBean, BaseViewHolder> {
        public DiscountDetailListAdapter() {
            super(R.layout.item_discount_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotOpenInvoiceBean.PayDetailListBean item) {
            // Each row shows its description and the formatted amount, so a pay amount of 3 shows
            // as "3.00元".
            helper.setText(R.id.tv_title, item.getBalanceTypeDesc())
                    .setText(R.id.tv_value, moneyFormat.format(item.getPayAmount()) + "元");
        }
    }
}
