/*
 * Abstract order list grouped by month, built on LoadHelperActivity's paging. findViews builds a
 * year-and-month picker and sets today's date, and tapping a sticky header or the date button
 * opens that picker. Picking a month stores it and reloads the first page. showOrderList records
 * the last item's month, scrolls back to the top on page 1 and hands the rows to setListData.
 * Routed fields are injected in initPresenter, before the presenter exists.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.OnDateSelectWithViewListener;

import app.common.DateFormatUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.agency.common.widget.tiemselect.TimePickerView;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.OrderListBean;
import com.calledex.agency.payment.mvp.model.OrderListModel;
import com.calledex.agency.payment.mvp.presenter.OrderListPresenter;
import com.calledex.agency.payment.mvp.view.adapter.OrderListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.payment.binding.PayOrderBinding;

import contract.IOrderListView;

import java.util.Date;
import java.util.List;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;


@Route(path = "/pay/PayOrderActivity")
public abstract class PayOrderActivity extends LoadHelperActivity<OrderListPresenter, OrderListBean> implements IOrderListView {

    PayOrderBinding binding;
    @Autowired
    String orgId;
    @Autowired
    int customerType;
    @Autowired
    AccountInfoBean accountInfo;

    /**
     * Null until the user picks a month, and showContent's summary bar appears only after that;
     * holds "yyyy-MM" text.
     */
    String selectedMonth;
    String selectedDate;
    /**
     * Year, a hyphen, then month of the last loaded row, exactly as the bean returns them with no
     * padding added here; cleared by reloadFirstPage.
     */
    String lastItemMonth;

    private TimePickerView timePickerView;

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // The type array turns on only the first two columns, and the picker is built once here,
        // then reused for every header or button tap.
        timePickerView = new TimePickerBuilder(this, new OnDateSelectWithViewListener() {
            @Override
            public void onDateSelectedWithView(Date date, View v) {
                // The day part of the picked date is dropped from the month text, while
                // selectedDate keeps the full date.
                String monthText = DateFormatUtil.format(date, "yyyy-MM");
                selectedDate = DateFormatUtil.formatDate(date);
                selectedMonth = monthText;
                reloadFirstPage();
            }
        }).setLineSpacing(2.3f).setCyclic(true)
                .setDefaultPosition(0)
                .setSelectedColor(Color.parseColor("#013DB3"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelable(true)
                .build();

        // showDialog may return null, in which case the picker keeps its default layout; otherwise
        // it is stretched to full width and placed at the bottom.
        Dialog dialog = timePickerView.showDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogView().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 获取选中的总计标签
     */
    protected abstract String getSummaryLabel();

    @Override
    public void showContent() {
        // The summary amount is the fixed text "0.00", so a label of "Total" shows "Total ￥0.00".
        if (selectedMonth != null) {
            binding.stickyTopLayout.setVisibility(View.VISIBLE);
            binding.monthText.setText(selectedMonth);
            binding.detailText.setText(String.format("%s ￥%s", getSummaryLabel(), "0.00"));
        }
        super.showContent();
    }

    @Override
    public void showOrderList(List<OrderListBean> orderList) {
        // Hides the summary bar again; an empty page leaves lastItemMonth as it was.
        binding.stickyTopLayout.setVisibility(View.GONE);
        if (orderList.size() > 0) {
            lastItemMonth = orderList.get(orderList.size() - 1).getYear() + "-" + orderList.get(orderList.size() - 1).getMonth();
        }
        // On the first page, the list is scrolled back to the top so a reload does not keep the
        // old position.
        if (getPageIndex() == 1) {
            recyclerView.scrollToPosition(0);
        }
        setListData(orderList);
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindEvents() {
        // Requires the adapter to be an OrderListAdapter, or the cast fails; invalidateHeaders on
        // each onChanged drops cached headers after the data changes.
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration((OrderListAdapter) adapter);
        recyclerView.addItemDecoration(decoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        ((OrderListAdapter) adapter).setHeaderClickListener(new OrderListAdapter.OnHeaderClickListener() {});
        // Header taps are detected through the decoration and open the picker built in findViews.
        final StickyRecyclerHeadersTouchListener itemTouchListener = new StickyRecyclerHeadersTouchListener(recyclerView, decoration);
        itemTouchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, long headerId) {
                timePickerView.show();
            }
        });
        recyclerView.addOnItemTouchListener(itemTouchListener);
        binding.dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show();
            }
        });
    }

    @Override
    protected void findViews() {
        // The picker must exist before bindEvents wires header and button taps to
        // timePickerView.show.
        showDatePicker();
        selectedDate = DateFormatUtil.formatDate(new Date());
    }

    @Override
    protected void reloadFirstPage() {
        // Clears lastItemMonth before the base class reloads, so a new month's rows are not
        // compared against the old list.
        lastItemMonth = null;
        super.reloadFirstPage();
    }

    @Override
    public void initPresenter() {
        // Routed fields are filled before the presenter is created.
        ARouter.getInstance().inject(this);
        presenter = new OrderListPresenter(new OrderListModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = PayOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
