/*
 * Drives a multi-select list of orders not yet invoiced and keeps running totals of the selection.
 * A row tap flips the item's isCheck and its non-clickable checkbox. The checkbox listener then
 * updates checkedItems, and recalculateTotals rebuilds the count, three amount sums and orderIds
 * from that list and reports them through OnSummaryChangedListener. selectAll replaces the
 * selection as a whole. The host reads the results through the getters or the public fields.
 */
package com.calledex.agency.invoice_module.mvp.view.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotOpenInvoiceAdapter extends BaseQuickAdapter<NotOpenInvoiceBean, BaseViewHolder> {
    // 定义内部接口
    public interface OnSummaryChangedListener {
        void onSummaryChanged(int selectedCount, double actualPayAmountSum, double payAmountSum, double otherAmountSum);
    }

    private OnSummaryChangedListener summaryListener;
    public List<NotOpenInvoiceBean> checkedItems;
    public List<NotOpenInvoiceBean> dataItems;

    /**
     * These four totals and orderIds are rewritten from checkedItems on each recalculation, so
     * they lag behind any direct change to checkedItems until recalculateTotals runs.
     */
    public int selectedCount = 0;
    public double actualPayAmountSum = 0;
    public double payAmountSum = 0;
    public double otherAmountSum = 0;

    /**
     * selectAll sets this to false, and the next row tap in toggleCheck sets it back to true.
     */
    private boolean suppressCheckEvents = true; // 为 true 时处理勾选回调
    public ArrayList<String> orderIds;

    public NotOpenInvoiceAdapter(OnSummaryChangedListener onSummaryChangedListener) {
        super(R.layout.item_not_open_invoice);
        summaryListener = onSummaryChangedListener;
        checkedItems = new ArrayList<>();
        dataItems = new ArrayList<>();
        orderIds = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, NotOpenInvoiceBean item) {
        // A null item leaves the recycled row's previous contents in place.
        if(item == null) return;
        // 设置文本内容
        holder.setText(R.id.tvTitle, item.orderTitle);
        holder.setText(R.id.tvDate, item.realName+" : "+item.createTime);
        // The pay amount is shown with a leading minus, so "12.5" becomes "-12.5".
        holder.setText(R.id.tvPayAmount, "-"+item.payAmount);
        holder.setText(R.id.tv_ca_name, item.mark+"  "+(item.caOrgNames==null?"":item.caOrgNames));


        // 获取 CheckBox 控件
        CheckBox checkBox = holder.getView(R.id.checkBox);

        // 清空旧的监听器防止回收复用导致的状态混乱
        checkBox.setOnCheckedChangeListener(null);

        // 初始化状态
        checkBox.setChecked(item.isCheck);
        // Because the box is not clickable, touching it reaches the row's click listener instead
        // of toggling the box directly.
        checkBox.setClickable(false);

        // 添加点击事件处理
        holder.itemView.setOnClickListener(v -> {
            // 手动设置一次选中状态
            toggleCheck(item, checkBox, v);
        });

        // 月度消费/消费类型
        if("01".equals(item.getIsMonthFirst())){
            // Only rows flagged "01" as first of their month show the ll_date header with the
            // month and that month's total; all other rows hide it.
            holder.setGone(R.id.ll_date,true);
            holder.setText(R.id.tv_month,item.getMonth())
                    .setText(R.id.tv_detail,"消费 ￥"+item.getAmount());

            // 判断是否显示年份
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);

            // A row from the current calendar year shows the unit 月 alone, and any other year
            // shows 月/ followed by that year; getYear must parse as an integer or parseInt throws.
            if (Integer.parseInt(item.getYear()) == currentYear) {
                holder.setText(R.id.tv_unit, "月");
            } else {
                holder.setText(R.id.tv_unit, "月/" + item.getYear());
            }
        }else{
            holder.setGone(R.id.ll_date,false);
        }

        // 交易类型
        if(item.getPayDetailList()!=null
                &&(item.getPayDetailList().size()>1
                ||item.getPayDetailList().size()==1
                &&!"01".equals(item.getPayDetailList().get(0).getBalanceType()))){
            // The label shows for two or more pay details, or for exactly one whose balance type
            // is not "01"; a single "01" detail, an empty list or a null list hides it.
            // Descriptions are joined with " / ", so details A and B give "A / B".
            holder.setVisible(R.id.tv_type, true);

            StringBuilder balanceTypeText = new StringBuilder();
            for (NotOpenInvoiceBean.PayDetailListBean balance
                    : item.getPayDetailList()) {
                if (balanceTypeText.length() > 0) {
                    balanceTypeText.append(" / ");
                }
                balanceTypeText.append(balance.getBalanceTypeDesc());
            }
            holder.setText(R.id.tv_type, balanceTypeText.toString());
        }else{
            holder.setVisible(R.id.tv_type, false);
        }

        // Registers tv_type so that taps on it go to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.tv_type);

        // 绑定监听器设置状态
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the flag is false, the change is dropped and checkedItems and the totals
                // stay as they were.
                if (suppressCheckEvents) {
                    // Membership is matched by orderId, so a different bean object with an orderId
                    // already listed counts as selected and is not added again.
                    boolean isInList = false;
                    for (NotOpenInvoiceBean checkedItem : checkedItems) {
                        if (checkedItem.orderId.equals(item.orderId)) {
                            isInList = true;
                            break;
                        }
                    }

                    if (isChecked && !isInList) {
                        checkedItems.add(item);
                    } else {
                        // Unchecking, or a check for an orderId already listed, passes this bean
                        // to remove.
                        checkedItems.remove(item);
                    }
                    // Totals are rebuilt from the whole list after every accepted change rather
                    // than adjusted by the single item.
                    recalculateTotals();
                }
            }
        });

    }

    private void toggleCheck(NotOpenInvoiceBean item, CheckBox checkBox,View v) {
        suppressCheckEvents = true;
        // Flipping item.isCheck first keeps the bean in step with the box, so a later rebind
        // restores the same state; setChecked fires the listener attached in convert only when the
        // state actually changes.
        boolean newCheckState = !item.isCheck;
        item.isCheck = newCheckState;
        checkBox.setChecked(newCheckState); // 同步 UI 状态
    }


    /**
     * 更新总金额
     */
    private void recalculateTotals() {
        selectedCount = 0;
        actualPayAmountSum = 0;
        payAmountSum = 0;
        otherAmountSum = 0;
        orderIds.clear();
        for (NotOpenInvoiceBean item : checkedItems) {
            selectedCount++;
            try {
                // A value that fails to parse, null included, adds nothing; for example, checked
                // amounts "10.5" and "abc" sum to 10.5.
                actualPayAmountSum += Double.parseDouble(item.actualPayAmount);
            } catch (Exception e) {
                actualPayAmountSum += 0.0;
            }
            try {
                payAmountSum += Double.parseDouble(item.payAmount);
            } catch (Exception e) {
                payAmountSum += 0.0;
            }
            try {
                otherAmountSum += Double.parseDouble(item.otherAmount);
            } catch (Exception e) {
                otherAmountSum += 0.0;
            }
            // orderIds follows the order of checkedItems, which for row taps is the order in which
            // the rows were checked.
            orderIds.add(item.orderId);
        }
        // 通知监听器（传入选中数量和各项金额）
        summaryListener.onSummaryChanged(selectedCount, actualPayAmountSum, payAmountSum, otherAmountSum);
    }

    public String getOrderIdsText() {
        // Each id is followed by a comma, the last one included: ids a and b give "a,b,", and an
        // empty selection gives an empty string.
        StringBuilder OrderIdsStr = new StringBuilder();
        for(String orderId : orderIds){
            OrderIdsStr.append(orderId);
            OrderIdsStr.append(",");
        }
        return OrderIdsStr.toString();
    }

    public double getOtherAmountSum() {
        return otherAmountSum;
    }

    public String getSelectedCountText() {
        return selectedCount + "";
    }

    public String getActualPayAmountText() {
        // Uses Java's double text form, so a sum of 10.5 reads "10.5" and a sum of zero reads
        // "0.0".
        return actualPayAmountSum + "";
    }

    public double getPayAmountSum() {
        return payAmountSum;
    }

    public void selectAll(boolean isCheck) {
        // Turns the checkbox listener off so that rebinds after the reset cannot change the
        // selection; the next row tap turns it back on.
        suppressCheckEvents = false;
        checkedItems.clear();
        dataItems.clear();
        // Every row's isCheck is set to the same value and the rows are copied into dataItems,
        // because getData() is cleared below and this copy is what gets added back.
        for(NotOpenInvoiceBean item :getData()){
            item.isCheck = isCheck;
            dataItems.add(item);
        }
        if(isCheck){
            checkedItems.addAll(dataItems);
        }else{
            checkedItems.clear();
        }
        recalculateTotals();

        // Clearing and re-adding the same beans makes every row rebind from its new isCheck value.
        getData().clear();
        addData(dataItems);
        // 刷新适配器
        notifyDataSetChanged();
    }
}
