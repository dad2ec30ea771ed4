/*
 * Shows an invoice confirmation sheet anchored to the bottom of the screen. The constructor
 * inflates the layout and sizes the window once. Each showConfirm call fills in the amounts, binds
 * the confirm callback, then shows the dialog. The close button dismisses it, and touching outside
 * or pressing back cancels it.
 */
package invoice;

import app.common.ScreenUtils3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.invoice_module.R;

import java.text.DecimalFormat;

public class ConfirmInvoiceDialog extends Dialog {

    private TextView totalPriceView;
    private TextView orderCountView;
    private TextView otherAmountView;
    private LinearLayout otherAmountLayout;
    private LinearLayout confirmButton;

    /**
     * Always prints at least one integer digit and exactly two decimals, so 0.5 prints as "0.50"
     * and 1234 as "1234.00".
     */
    private DecimalFormat formatter = new DecimalFormat("######0.00");

    public ConfirmInvoiceDialog(Context context) {
        super(context, R.style.custom_dialog2);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.invoice_dialog_confirm, null);
        setContentView(view);

        // 将视图，铺满屏幕宽度
        Window window = getWindow();
        // 给窗口设置重力
        window.setGravity(Gravity.BOTTOM);
        // 设置窗口宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimUp);
        // 取出Window的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        // width:窗口的宽度 height：窗口的高度
        wl.width = ScreenUtils3.getScreenWidth(getContext());//设置宽度
        // 覆盖Window的属性
        window.setAttributes(wl);

        totalPriceView = view.findViewById(R.id.tv_total_price);
        orderCountView = view.findViewById(R.id.tv_order_count);
        otherAmountView =  window.findViewById(R.id.tv_other_amount);
        otherAmountLayout = view.findViewById(R.id.ll_other_amount);
        confirmButton = view.findViewById(R.id.btn_confirm);

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void showConfirm(double totalPrice, String orderCount, double otherAmount, OnConfirmListener listener) {
        // The total shown is totalPrice minus otherAmount: with totalPrice 120 and otherAmount
        // 20.5 the view reads "99.50元".
        totalPriceView.setText(String.format("%s元", formatter.format(totalPrice - otherAmount)));
        orderCountView.setText(String.format("%s个", orderCount));
        // The other-amount row is visible only for a positive amount; zero or a negative value
        // hides it, though its text is still set on the next line.
        otherAmountLayout.setVisibility(otherAmount > 0 ? View.VISIBLE : View.GONE);
        otherAmountView.setText(String.format("%s元", formatter.format(otherAmount)));

        // Each call replaces the previous click listener, so only the latest listener is notified.
        // The dialog is not dismissed on confirm, and a null listener makes the button do nothing.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
