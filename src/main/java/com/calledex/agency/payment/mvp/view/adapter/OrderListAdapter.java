/*
 * Binds order rows and supplies sticky month headers for a RecyclerView. Rows are grouped by
 * getHeaderId, which joins the year and month into one number. The header shows the month, adds
 * the year only when it differs from the current one, and shows a top-up or spending total.
 * convert sets the shared row fields and picks a thin or a bold divider by looking at the next
 * item. Subclasses call it first and then add their own fields.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.OrderListBean;

import java.util.Calendar;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private OnHeaderClickListener listener;

    public OrderListAdapter() {
        super(R.layout.pay_item_order);
    }

    /**
     * The sticky-header library calls this once for each header it needs, separately from the
     * adapter's own row holders.
     */
    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_order_header, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * The position is an item position; the header shows the fields of that item, which is the
     * first item of its group.
     */
    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewholder;
        final OrderListBean item = getItem(position);
        if (item != null) {
            headerViewHolder.monthView.setText(item.getMonth());
            Calendar calendar = Calendar.getInstance();
            // getYear must be numeric text, or parseInt throws; a year equal to the device
            // calendar's current year is shown as just "月".
            if (Integer.parseInt(item.getYear()) == calendar.get(Calendar.YEAR)) {
                headerViewHolder.unitView.setText("月");
            } else {
                headerViewHolder.unitView.setText(String.format("月/%s", item.getYear()));
            }

            // Pay mode "01" labels the total as a top-up; any other mode, including null, labels
            // it as spending.
            String amountPrefix = "01".equals(item.getPayMode()) ? "充值" : "消费";
            headerViewHolder.detailView.setText(String.format("%s ￥%s", amountPrefix, item.getAmount()));
        }

    }

    // 以年月拼接作为分组头的id
    @Override
    public long getHeaderId(int position) {
        // Items sharing an id share one header, and the library starts a new header wherever the
        // id changes between neighbouring positions.
        final OrderListBean item = getItem(position);
        // A missing item returns -1.
        if (item == null) return -1;
        // The strings are concatenated before parsing, so the year's digits come before the
        // month's; non-numeric text makes parseLong throw.
        return Long.parseLong(item.getYear() + item.getMonth());
    }

    /**
     * Caches the header's views so that binding does not search the view tree again.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView monthView;
        private TextView detailView;
        private TextView unitView;
        private View dateButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv_month);
            detailView = itemView.findViewById(R.id.tv_detail);
            unitView = itemView.findViewById(R.id.tv_unit);
            dateButton = itemView.findViewById(R.id.btn_date);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        // An empty or null user name hides both the name and its companion view together.
        holder.getView(R.id.tv_username).setVisibility(TextUtils.isEmpty(item.getUserName()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.view).setVisibility(TextUtils.isEmpty(item.getUserName()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, item.getOrderTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_username, item.getUserName());
        // indexOf finds the first element equal to this item in the data list.
        int position = getData().indexOf(item);
        // Only a row that has a following item can end a month block; the last row falls to the
        // else branch.
        if (position != -1 && position + 1 < getData().size()) {
            OrderListBean orderListBean = getData().get(position + 1);
            // When the next item starts a new month, this row takes the bold divider; exactly one
            // of the two dividers is flagged in each branch.
            if ("01".equals(orderListBean.getIsMonthFirst())) {
                holder.setGone(R.id.divider_line, false);
                holder.setGone(R.id.divider_bold, true);
            } else {
                holder.setGone(R.id.divider_line, true);
                holder.setGone(R.id.divider_bold, false);
            }
        } else {
            // A last or unfound row gets the same divider flags as a row in the middle of a month.
            holder.setGone(R.id.divider_line, true);
            holder.setGone(R.id.divider_bold, false);
        }
    }

    public void setHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    public interface OnHeaderClickListener {
    }
}
