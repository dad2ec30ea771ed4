/*
 * Lists a seal's usage records for one organization, with keyword search and a drawer of type and
 * time filters. initView reads orgInfo from the extras and sets up the title bar. Its filter
 * button opens the locked drawer with the conditions the presenter delivered to
 * showFilterCondition. Confirming the drawer goes through onFilterConfirm and applyFilter, which
 * store the times, scope and comma-joined type list; searching or cancelling in the search view
 * sets keyword. All of these end in reloadData, which clears the list and calls loadData for page
 * 1, and results return through showSealRecordList.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.bean.SealRecordBean;
import com.calledex.agency.seal.mvp.model.OrgSealUseRecordModel;
import com.calledex.agency.seal.mvp.presenter.OrgSealUseRecordPresenter;
import com.calledex.agency.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.seal.binding.UseRecordBinding;

import seal.view.SealRecordListView;

/**
 * 用途：机构使用记录
 */
public class OrgSealUseRecordActivity extends LoadHelperActivity<OrgSealUseRecordPresenter, SealRecordBean> implements SealRecordListView {
    private SealOrgBean orgInfo;

    @Autowired
    IUserService userService;

    private String keyword = "";
    private String startTime = "";
    private String endTime = "";
    private String useScope = "";
    private String selectedTypes = "";
    /**
     * Filled by showFilterCondition and handed to the drawer each time the filter button is
     * tapped; only its first entry feeds selectedTypes.
     */
    private List<FilterConditionBean> filterConditions = new ArrayList();

    UseRecordBinding binding;

    /**
     * Only the first condition
     * group, list.get(0), is read; an empty list selects no types. Example: types A, B, C with A and C
     * selected gives "A,C". With none selected it gives "".
     */
    private void applyFilter(final String startTime, final String endTime, final String useScope, final List<FilterConditionBean> list) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.useScope = useScope;
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        int length = list.isEmpty() ? 0 : list.get(0).list.size();
        while (i < length) {
            FilterConditionBean.ListBean listBean = list.get(0).list.get(i);
            if (listBean.isSelected) {
                stringBuilder.append(listBean.type).append(",");
            }
            i++;
        }
        selectedTypes = stringBuilder.toString();
        // The builder is non-empty only when some type was selected, and then its last character
        // is the trailing comma cut here.
        if (stringBuilder.length() > 0) {
            selectedTypes = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        // Pushes the applied list and times back into the drawer so it reopens showing them.
        binding.filterView.setFilterData(list, this.startTime, this.endTime);
        reloadData();
    }


    private void initTitleBar() {
        getTitleBar().setTitleText("使用记录");

        getTitleBar().getRightTextView().setText("筛选");
        // The filter icon sits to the right of the text, 10 px from it.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_fliter);
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);

    }

    private void onFilterConfirm(final List list, final String startTime, final String endTime, final String useScope) {
        applyFilter(startTime, endTime, useScope, list);
        // The drawer is closed only after the filter has been applied and the reload requested.
        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void reloadData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        setPageIndex(1);
        loadData(getPageIndex());
    }

    private void showFilter(final List<FilterConditionBean> list) {
        // The confirm listener captures this list, and its startTime and endTime parameters shadow
        // the fields until applyFilter copies them in.
        binding.filterView.setFilterData(list, startTime, endTime);
        binding.filterView.setOnFilterConfirmListener((startTime, endTime, useScope) -> onFilterConfirm(list, startTime, endTime, useScope));
    }

    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void bindEvents() {
        binding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onSearch(String keyword) {
                // The empty-state message is built with the searched keyword, so an empty result
                // reads as no match for it.
                binding.recyclerView.setEmptyContent(R.mipmap.search_empty, appContext.getString(R.string.seal_no_search_about, keyword));
                OrgSealUseRecordActivity.this.keyword = keyword;
                reloadData();
            }

            @Override
            public void onCancel() {
                // Cancelling restores the filter button hidden by onStart, clears the keyword and
                // puts back the default empty state before reloading.
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                OrgSealUseRecordActivity.this.keyword = "";
                binding.recyclerView.setEmptyContentRes(R.mipmap.img_page_empty, R.string.no_data);
                reloadData();

            }

            @Override
            public void onStart() {
                // Hides the filter button while a search is in progress.
                getTitleBar().getRightView().setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected void findViews() {
        binding.searchView.getEditView().setHint("请输入平台名称");
    }

    @Override
    protected void loadData(int pageIndex) {
        String types = selectedTypes;
        // A non-empty keyword drops the type filter: with selectedTypes "A,C" and keyword "x",
        // types is null, while startTime and endTime are still sent.
        if (!TextUtils.isEmpty(keyword)) {
            types = null;
        }
        // The org id comes from orgInfo rather than a separate extra, and the page size is 15.
        presenter.querySealRecords(pageIndex, 15, 0, orgInfo.getOrgId(),
                orgInfo.getSealId(), null, types, startTime,
                endTime, keyword, orgInfo.getSealType(), "01");
    }

    @Override
    public void showFilterCondition(final FilterConditionBean filterConditionBean) {
        filterConditionBean.isRadio = false;
        filterConditions.add(filterConditionBean);

    }

    @Override
    public void showSealRecordList(List<SealRecordBean> list) {
        setListData(list);
    }

    @Override
    public void initData() {
        super.initData();
        // Conditions come back through showFilterCondition, which appends each delivered
        // condition, duplicates included.
        presenter.fetchFilterCondition(orgInfo.getOrgId(), "01");
    }

    @Override
    public void initView() {
        // Without extras orgInfo stays null, yet loadData and initData both read it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");
        }
        super.initView();
        // Injection here runs after super.initView(), so userService is not yet set while the base
        // setup runs.
        ARouter.getInstance().inject(this);
        initTitleBar();
        // binding is assigned only in createContentView, which must have run by this line. Lock
        // mode 1 keeps the drawer closed to swipes, yet openDrawer still opens it from the filter
        // button.
        binding.drawerLayout.setDrawerLockMode(1);
    }


    @Override
    public void initPresenter() {
        presenter = new OrgSealUseRecordPresenter(new OrgSealUseRecordModel(), this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The drawer is refreshed with the latest conditions on every tap, before it opens.
        getTitleBar().getRightTextView().setOnClickListener(v -> {
            showFilter(filterConditions);
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        });
    }

    @Override
    protected String getTitleText() {
        return "使用记录";
    }


    @Override
    protected View createContentView() {
        binding = UseRecordBinding.inflate(getLayoutInflater());
        return binding.getRootView();

    }

    @Override
    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);      //隐藏键盘
        }
    }

}
