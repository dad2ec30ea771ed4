/*
 * Shows a paged list of certificate operation records for one certificate. The user can narrow it
 * by keyword search, or by a single-choice type plus a date range from a right-side drawer.
 * initView reads the certificate bean, org id and customer type from the launching intent.
 * initData then asks the presenter for condition type "07" filters, and showFilters keeps only the
 * non-empty ones in filterConditions. Confirming a filter, searching and cancelling a search all
 * go through reloadRecords, which empties the adapter and requests page 1 via loadData with the
 * current keyword, type and dates.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.contract.CertRecordView;
import app.cert.binding.CertOperateRecordBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.cert.mvp.adapter.AdapterCertUseRecord;
import com.calledex.agency.cert.mvp.model.CertRecordModel;
import com.calledex.agency.cert.mvp.presenter.CertRecordPresenter;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import router.RouterManager;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;

/**
 * 操作记录
 */
@Route(path = "/cert/CertOperateRecordActivity")
public class CertOperateRecordActivity extends LoadHelperActivity<CertRecordPresenter, CertRecordBean> implements CertRecordView {
    CertOperateRecordBinding binding;
    @Autowired
    IUserService userService;
    private CertListBean certListBean;
    private String caType;
    private int customerType;
    private String orgId;
    private String searchKeyword;
    private String filterStartDate;
    private String filterEndDate;
    private String selectedFilterType;

    /**
     * Holds only "07" conditions that have at least one option, each switched to single choice by
     * showFilters. It is handed to the drawer in bindFilterDialog and scanned by applyFilter.
     */
    private List<FilterConditionBean> filterConditions = new ArrayList<>();

    /**
     * The stored type comes from the isSelected flags in filterConditions. The last selected
     * option of a "07" condition wins, and with nothing selected it becomes "". The dates are
     * stored as given, then page 1 reloads.
     */
    private void applyFilter(String startDate, String endDate, String filterType) {
        String selected = "";
        for (FilterConditionBean bean : filterConditions) {
            for (FilterConditionBean.ListBean listBean : bean.list) {
                if ("07".equals(bean.conditionType) && listBean.isSelected) {
                    selected = listBean.type;
                }
            }
        }
        this.filterStartDate = startDate;
        this.filterEndDate = endDate;
        selectedFilterType = selected;
        reloadRecords();
    }

    /**
     * Sets the title to the certificate's CA org name, so certListBean must already be read from
     * the intent before this runs, as initView does.
     */
    private void setupRightButton() {
        getTitleBar().getRightTextView().setText("筛选");
        Drawable drawable = ResourcesCompat.getDrawable(this.getResources(), R.mipmap.icon_fliter, null);
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);
        getTitleBar().setTitleText(certListBean.getCaOrgName());
    }

    /**
     * Stores the filter and starts the reload, then closes the right-side drawer.
     */
    private void onFilterConfirmed(String startDate, String endDate, String filterType) {
        applyFilter(startDate, endDate, filterType);
        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Clearing and notifying first drops the rows of the previous query, so page 1 of the new
     * query is not appended to them. The page index is reset to 1 before loadData reads it.
     */
    private void reloadRecords() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        setPageIndex(1);
        loadData(getPageIndex());
    }

    /** Fills the filter panel and registers its confirm callback. */
    private void bindFilterDialog(List<FilterConditionBean> list) {
        // Passes the applied dates so the panel reopens with the last range. The confirm listener
        // is replaced each time the drawer opens.
        binding.filterDialog.setFilterData(list, filterStartDate, filterEndDate);
        binding.filterDialog.setOnFilterConfirmListener((startDate, endDate, filterType) -> {
            onFilterConfirmed(startDate, endDate, filterType);
        });
    }

    @Override
    public void showFilters(List<FilterConditionBean> list) {
        // Appends matching beans to filterConditions without clearing it first.
        for (FilterConditionBean bean : list) {
            if ("07".equals(bean.conditionType) && !(bean.list == null || bean.list.isEmpty())) {
                // 筛选条件变成单选
                bean.isRadio = true;
                filterConditions.add(bean);
            }
        }
    }

    @Override
    protected BaseQuickAdapter<CertRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterCertUseRecord(customerType);
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.loadingRecyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void loadData(int pageIndex) {
        // 有搜索关键字时不按类型筛选
        String certTypeParam = TextUtils.isEmpty(searchKeyword) ? selectedFilterType : null;
        // Page size is 15. The seventh argument is "01" when no orgId came with the intent and
        // "00" otherwise. The dates stay null until a filter is confirmed. Example: with keyword
        // "abc" and a type selected, null is sent as the type.
        presenter.queryCertRecords(pageIndex, 15, 0, orgId, "", certListBean.getCaOrgType(), orgId == null ? "01" : "00", "", "", searchKeyword, certTypeParam, "", filterStartDate, filterEndDate, "01");
    }

    @Override
    public void initData() {
        super.initData();
        // Asks only for condition type "07". The results arrive through showFilters.
        presenter.loadFilterConditions("07");
    }

    @Override
    public void initView() {
        super.initView();
        // Injection runs before the intent extras are read, so userService is set before later
        // handlers use it.
        RouterManager.getInstance().inject(this);
        // getExtras() must be non-null, and the cert_data extra must be present for
        // setupRightButton and loadData. customerType defaults to 2 when absent.
        certListBean = (CertListBean) getIntent().getExtras().getSerializable("cert_data");
        caType = getIntent().getExtras().getString("caType");
        orgId = getIntent().getExtras().getString("orgId");
        customerType = getIntent().getExtras().getInt("customerType", 2);

        setupRightButton();


        // 锁定SlideMenu，不可滑动
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding.searchView.getEditView().setHint("请输入平台名称");

    }

    @Override
    public void initPresenter() {
        presenter = new CertRecordPresenter(new CertRecordModel(), this);
    }

    @Override
    public void initListeners() {
        // Hides the keyboard and rebinds the panel before opening it, so it shows the current
        // conditions and applied dates.
        getTitleBar().getRightTextView().setOnClickListener(v -> {
            hideKeyboard();
            bindFilterDialog(filterConditions);
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        });

        // 搜索框监听
        binding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onStart() {
                // The filter button is hidden while a search is active.
                getTitleBar().getRightView().setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                // With searchKeyword cleared, loadData sends the selected type again. The empty
                // view switches back from the search image before the reload.
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                searchKeyword = null;
                binding.loadingRecyclerView.showEmpty(R.mipmap.img_page_empty, R.string.no_data);
                reloadRecords();

            }

            @Override
            public void onSearch(String keyword) {
                // The empty view names the keyword. It is set before the reload, so an empty
                // result shows it.
                binding.loadingRecyclerView.showEmpty(R.mipmap.search_empty, appContext.getString(R.string.cert_no_search_about, keyword));
                searchKeyword = keyword;
                reloadRecords();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = CertOperateRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    public void showCertRecords(List<CertRecordBean> list) {
        // Hands each loaded page to the base class's setListData.
        this.setListData(list);
    }

    @Override
    protected String getTitleText() {
        return "操作记录";
    }
}
