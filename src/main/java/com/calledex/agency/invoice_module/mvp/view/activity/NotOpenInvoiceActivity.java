/*
 * Lists the orders not yet invoiced, page by page, and lets the user tick them through
 * NotOpenInvoiceAdapter, then passes the selection on to the open-invoice screen. loadData asks
 * the presenter for a page keyed by lastYearMonth, and showNotOpenInvoices stores the next cursor
 * and appends the rows. The adapter reports every selection change through onSummaryChanged, which
 * keeps isSelectAll, the icon and the total line in step. The open button first shows
 * ConfirmInvoiceDialog, whose callback goToOpenInvoice routes on with the amounts and order ids as
 * extras. A RefreshOrderEvent, which OpenInvoiceActivity posts after a successful submit, reloads
 * page one and so clears the selection.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.event.RefreshOrderEvent;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.agency.invoice_module.mvp.model.NotOpenInvoiceModel;
import com.calledex.agency.invoice_module.mvp.presenter.NotOpenInvoicePresenter;
import com.calledex.agency.invoice_module.mvp.view.adapter.NotOpenInvoiceAdapter;
import com.calledex.agency.invoice_module.mvp.view.dialog.ConsumeDetailDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

import app.invoice.NotOpenInvoiceView;
import app.invoice.binding.ActivityNotOpenInvoiceBinding;
import invoice.ConfirmInvoiceDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/invoice/NotOpenInvoiceActivity")
public class NotOpenInvoiceActivity extends
        LoadHelperActivity<NotOpenInvoicePresenter, NotOpenInvoiceBean>
        implements NotOpenInvoiceView, NotOpenInvoiceAdapter.OnSummaryChangedListener {

    /**
     * Filled when findViews calls ARouter.getInstance().inject(this), and null before that call.
     */
    @Autowired
    IUserService userService;

    /**
     * orgId and isOrg come from the launching intent in initPresenter. orgId becomes null if the
     * extras have no such key.
     */
    private String orgId = "";
    private boolean isOrg = false;
    /**
     * Mirrors whether every loaded row is ticked. It is set by onSummaryChanged and reset by
     * loadData on page one.
     */
    private boolean isSelectAll = false;
    private String orderIdsText = "";
    private String remark = "";
    // "year-month" of the last loaded item, used as the paging cursor
    private String lastYearMonth;
    /**
     * The pattern gives at least one integer digit and exactly two decimals, so 12.5 prints as
     * 12.50 and 0 as 0.00.
     */
    private DecimalFormat formatter = new DecimalFormat("######0.00");

    ActivityNotOpenInvoiceBinding binding;

    private NotOpenInvoiceAdapter notOpenAdapter;

    private ConfirmInvoiceDialog confirmDialog;

    private void onOpenInvoiceClick(View v) {
        // An empty id string means no row is ticked, so the dialog never opens with nothing
        // chosen.
        if (notOpenAdapter.getOrderIdsText().isEmpty()) {
            showToastMessage("请至少选择一个订单");
        } else {
            showConfirmDialog();
        }
    }

    private void onSelectAllClick(View v) {
        // Toggles the selection: with everything ticked a tap clears all, otherwise it ticks all.
        // isSelectAll itself is updated later, when the adapter reports the change through
        // onSummaryChanged.
        if (isSelectAll) {
            notOpenAdapter.selectAll(false);
        } else {
            notOpenAdapter.selectAll(true);
        }
    }

    private void goToOpenInvoice() {
        // The amount that can be invoiced is pay minus other. For example, pay 100 and other 100
        // give 0, so the toast shows and nothing navigates.
        if (notOpenAdapter.getPayAmountSum() - notOpenAdapter.getOtherAmountSum() <= 0) {
            showToastMessage("开票总金额为0元，无法开具发票");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_money", notOpenAdapter.getActualPayAmountText());
        bundle.putString("order_id", notOpenAdapter.getOrderIdsText());
        bundle.putBoolean("isOrg", isOrg);
        bundle.putString("orgId", orgId);
        bundle.putBoolean("isSelectAll", isSelectAll);
        ARouter.getInstance().build("/invoice/OpenInvoiceActivity").with(bundle).navigation();
        // The dialog is dismissed only on this path; the early return above leaves it open.
        confirmDialog.dismiss();
    }

    private void showConfirmDialog() {
        // goToOpenInvoice is the confirm callback, so the amount check runs only after the user
        // confirms.
        confirmDialog.showConfirm(notOpenAdapter.getPayAmountSum(),
                notOpenAdapter.getSelectedCountText(), notOpenAdapter.getOtherAmountSum(), this::goToOpenInvoice);
    }

    @Override
    protected BaseQuickAdapter<NotOpenInvoiceBean, BaseViewHolder> createAdapter() {
        // Kept as the concrete type so its selection, id and sum helpers can be called. The same
        // object serves as the list adapter.
        notOpenAdapter = new NotOpenInvoiceAdapter(this);
        return notOpenAdapter;
    }

    @Override
    protected String getTitleText() {
        return "开具发票";
    }

    @Override
    public void showNotOpenInvoiceError(String errorMsg) {
        getLoadingRecyclerView().showError(errorMsg);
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
        binding.openInvoice.setOnClickListener(this::onOpenInvoiceClick);
        binding.selectAll.setOnClickListener(this::onSelectAllClick);
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext,
                        InvoiceRecordActivity.class);
                // Forwards this screen's own launch extras, including orgId and isOrg, to the
                // record screen.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The type label opens the payment breakdown only while it is visible; taps on a
                // hidden label are ignored.
                if (view.getId() == R.id.tv_type && view.getVisibility() == View.VISIBLE) {
                    NotOpenInvoiceBean item = (NotOpenInvoiceBean) adapter.getItem(position);
                    if (item != null) {
                        new ConsumeDetailDialog(appContext).showDetail(item.getPayDetailList(), item.payAmount);
                    }
                }
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void findViews() {
        ARouter.getInstance().inject(this);
        getTitleBar().getRightTextView().setText("开票记录");
        confirmDialog = new ConfirmInvoiceDialog(appContext);
    }

    @Override
    public void onSummaryChanged(int orderCount, double payAmountSum, double actualPayAmountSum, double otherAmountSum) {
        binding.totalMoney.setText(String.format("%d个订单，共%s元", orderCount, formatter.format(payAmountSum)));
        // A selection counts as "all" when the ticked count equals the loaded row count, for
        // example 15 of 15. With no rows loaded and none ticked, this is also true.
        isSelectAll = orderCount == notOpenAdapter.getData().size();
        if (isSelectAll) {
            binding.selectAll.setSelected(true);
            Drawable drawableLeft = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_invoice_check, null);
            binding.selectAll.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else {
            binding.selectAll.setSelected(false);
            Drawable drawableLeft = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_invoice_uncheck, null);
            binding.selectAll.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
    }

    @Override
    protected void loadData(int page) {
        if (page == 1) {
            // Page one starts a fresh list, so the total text, ticked rows, collected ids,
            // select-all icon and paging cursor are all reset before the request.
            binding.totalMoney.setText("0个订单，共0.00元");
            notOpenAdapter.checkedItems.clear();
            isSelectAll = false;
            Drawable drawableLeft = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_invoice_uncheck, null);
            binding.selectAll.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            notOpenAdapter.orderIds.clear();
            lastYearMonth = null;
        }
        // Asks for 15 rows after lastYearMonth, which is null on page one. The organisation flag
        // is sent as "00" for an organisation and "01" otherwise.
        presenter.loadNotOpenInvoices(page, 15, 0, isOrg ? "00" : "01", orgId, lastYearMonth);
    }


    @Override
    public void initPresenter() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId");
            isOrg = bundle.getBoolean("isOrg", false);
        }
        presenter = new NotOpenInvoicePresenter(new NotOpenInvoiceModel(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshOrderEvent event) {
        // Reloads from page one, which through loadData also drops the current selection.
        reloadFirstPage();
    }

    @Override
    protected View createContentView() {
        binding = ActivityNotOpenInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void showNotOpenInvoices(List<NotOpenInvoiceBean> result) {
        // When everything was selected, a later non-empty page re-applies select-all. The call
        // runs after setListData adds the new rows.
        boolean reselectAll = getPageIndex() != 1 && result.size() > 0 && isSelectAll;
        if (result.size() > 0) {
            // The last row's year and month, joined by a hyphen, become the cursor for the next
            // page. An empty page keeps the old cursor.
            lastYearMonth = result.get(result.size() - 1).getYear() + "-"
                    + result.get(result.size() - 1).getMonth();
        }
        setListData(result);
        if (reselectAll) {
            notOpenAdapter.selectAll(true);
        }
        // The bottom bar and total hide only when both this page and the whole list are empty.
        if (result.size() == 0 && adapter.getData().size() == 0) {
            binding.rlBottom.setVisibility(View.GONE);
            binding.totalMoney.setVisibility(View.GONE);
        } else {
            binding.rlBottom.setVisibility(View.VISIBLE);
            binding.totalMoney.setVisibility(View.VISIBLE);
        }

    }
}
