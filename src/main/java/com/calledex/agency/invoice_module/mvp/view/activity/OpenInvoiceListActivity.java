/*
 * Lists the user's saved invoice headers in one unpaged load and hands the chosen one back to
 * OpenInvoiceActivity over EventBus. Tapping an entry posts that bean marked as existing and
 * closes the screen. Leaving without a choice posts an empty OpenInvoiceListBean instead, unless
 * the title passed in the extras is empty or matches a listed entry by both title and type. An
 * InvoiceEvent on the bus reloads the list.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.event.InvoiceEvent;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.agency.invoice_module.mvp.model.OpenInvoiceListModel;
import com.calledex.agency.invoice_module.mvp.presenter.OpenInvoiceListPresenter;
import com.calledex.agency.invoice_module.mvp.view.adapter.AdapterOpenInvoiceList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.invoice.OpenInvoiceListView;
import app.invoice.binding.ActivityOpenInvoiceListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenInvoiceListActivity extends LoadHelperActivity<OpenInvoiceListPresenter, OpenInvoiceListBean> implements OpenInvoiceListView, AdapterOpenInvoiceList.OnInvoiceSelectedListener {

    private AdapterOpenInvoiceList openInvoiceAdapter;
    /**
     * Read from the "bundle_type" extra. The no-open button and the information text show only
     * when it is true.
     */
    private boolean isEditMode = false;
    /**
     * The title and type passed in by the caller; isInvoiceExisting compares the loaded list
     * against them.
     */
    private String invoiceTitle = "";
    private String invoiceType = "";
    /**
     * Set once an entry is chosen, so that onPause does not also post an empty bean.
     */
    private boolean isInvoiceSelected = false;
    ActivityOpenInvoiceListBinding binding;

    private void onAddClick(View v) {
        startActivity(new Intent(this, AddInvoiceTitleActivity.class));
    }

    private void onBackClick(View v) {
        // The no-open button sends an empty bean back, then closes the screen.
        EventBus.getDefault().post(new OpenInvoiceListBean());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InvoiceEvent(InvoiceEvent bean) {
        // Any InvoiceEvent reloads the whole list.
        presenter.loadOpenInvoiceList();
    }

    @Override
    public void showOpenInvoiceListItems(List<OpenInvoiceListBean> listData) {
        setListData(listData);
    }

    @Override
    protected BaseQuickAdapter<OpenInvoiceListBean, BaseViewHolder> createAdapter() {
        openInvoiceAdapter = new AdapterOpenInvoiceList();
        openInvoiceAdapter.setListener(this);
        return openInvoiceAdapter;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvBaseList;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.ptrRefreshBase;
    }

    @Override
    protected void bindEvents() {
        getTitleBar().getRightTextView().setText("新增");
        getTitleBar().getRightTextView().setOnClickListener(this::onAddClick);
        binding.noOpen.setOnClickListener(this::onBackClick);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored and the full list is loaded each time; load-more is switched
        // off below.
        presenter.loadOpenInvoiceList();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        if (getIntent().getExtras() != null) {
            // getBoolean falls back to false and getString to null when a key is absent.
            isEditMode = getIntent().getExtras().getBoolean("bundle_type");
            invoiceTitle = getIntent().getExtras().getString("bundle_invoice_title");
            invoiceType = getIntent().getExtras().getString("bundle_invoice_type");
        }
        binding.noOpen.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        binding.tvInformation.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initPresenter() {
        presenter = new OpenInvoiceListPresenter(new OpenInvoiceListModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = ActivityOpenInvoiceListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private boolean isInvoiceExisting() {
        boolean isExit = false;
        // An empty title always counts as existing, so no empty bean is sent. Otherwise the result
        // is true only if some loaded entry matches both title and type, and an empty list gives
        // false.
        if (TextUtils.isEmpty(invoiceTitle)) {
            isExit = true;
        } else if (adapter.getData().size() > 0) {
            for (OpenInvoiceListBean openInvoiceListBean : adapter.getData()) {
                if (openInvoiceListBean.invoiceTitle.equals(invoiceTitle)
                        && openInvoiceListBean.invoiceType.equals(invoiceType)) {
                    isExit = true;
                    break;
                } else {
                    isExit = false;
                }
            }
        }
        return isExit;
    }

    @Override
    public void onBackPressed() {
        if (!isInvoiceExisting()) {
            //直接离开，不存在选择，即发送一个空onBackPressed的元素
            EventBus.getDefault().post(new OpenInvoiceListBean());
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isInvoiceSelected && !isInvoiceExisting()) {
            //直接离开，不存在选择，即发送一个空onPause的元素
            EventBus.getDefault().post(new OpenInvoiceListBean());
        }
    }

    @Override
    public void onInvoiceSelected(OpenInvoiceListBean invoiceBean) {
        invoiceBean.setExist(true);
        // Set before finish, so onPause, which runs while the screen closes, skips the empty-bean
        // post.
        isInvoiceSelected = true;
        EventBus.getDefault().post(invoiceBean);
        finish();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected String getTitleText() {
        return "发票抬头";
    }
}
