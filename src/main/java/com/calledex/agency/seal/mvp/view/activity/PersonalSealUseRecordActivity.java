/*
 * Shows a paged list of one seal's usage records, with keyword search and a filter drawer that
 * slides in from the right. initView reads sealId from the intent extras, and initData asks the
 * presenter for filter conditions, which come back one at a time through showFilterCondition into
 * listFilter. Tapping the title bar's right text fills the drawer from listFilter and opens it.
 * Confirming the drawer stores the time range and the joined selected types, then reloadData
 * clears the list and loads page 1. Every loadData call reads the shared filter and keyword
 * fields, and the presenter returns rows through showSealRecords.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealRecordBean;
import com.calledex.agency.seal.mvp.model.PersonalSealUseRecordModel;
import com.calledex.agency.seal.mvp.presenter.PersonalSealUseRecordPresenter;
import com.calledex.agency.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.seal.binding.UseRecordPersonalBinding;

import seal.view.SealRecordFilterView;

import androidx.core.content.res.ResourcesCompat;

import router.RouterManager;

/**
 * 使用记录
 */
@Route(path = "/seal/PersonSealUseRecordActivity")
public class PersonalSealUseRecordActivity extends LoadHelperActivity<PersonalSealUseRecordPresenter, SealRecordBean> implements SealRecordFilterView {

    /**
     * Comes from the "sealId" extra; it stays null when the intent has no extras and is passed to
     * the query as is.
     */
    private String sealId;
    UseRecordPersonalBinding binding;
    /**
     * Set by the generated injector when findViews calls RouterManager inject.
     */
    @Autowired
    IUserService userService;
    /**
     * An empty keyword means no search term; onSearch sets it and onCancel resets it to empty.
     */
    private String keyword = "";

    //筛选参数 开始
    private String startTime = "";
    private String endTime = "";
    private String scopeType = "";
    private String signTypes = "";


    /**
     * Collects every condition the presenter reports; only the options of the first entry feed
     * signTypes.
     */
    private List<FilterConditionBean> listFilter = new ArrayList<>();
    //筛选参数 结束

    @Override
    public void showFilterCondition(FilterConditionBean bean) {
        // Each condition is stored with isRadio cleared before the filter view receives it.
        bean.isRadio = false;
        listFilter.add(bean);
    }

    @Override
    public void showSealRecords(List<SealRecordBean> beans) {
        setListData(beans);
    }

    @Override
    public void initData() {
        super.initData();
        // The filter conditions load once here and arrive through showFilterCondition.
        presenter.fetchRecordFilter();
    }


    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sealId = bundle.getString("sealId");
        }
        super.initView();
        initTitleBar();
        // Locked closed, so the user cannot swipe the drawer open; it opens only through the
        // openDrawer call in the title bar listener.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalSealUseRecordPresenter(new PersonalSealUseRecordModel(), this);
    }

    @Override
    public void initListener() {
        super.initListener();
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示筛选条件
                showFilterDialog(listFilter);
                // The drawer opens only after showFilterDialog has pushed the current conditions
                // and times into the filter view.
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * Called each time the drawer opens, so the filter data and the confirm listener are set again
     * against the current listFilter.
     */
    private void showFilterDialog(List<FilterConditionBean> listFilter) {
        //显示筛选条件
        binding.filterView.setFilterData(listFilter, startTime, endTime);
        binding.filterView.setOnFilterConfirmListener((startTime, endTime, scopeType) -> {
            this.startTime = startTime;
            this.endTime = endTime;
            this.scopeType = scopeType;
            StringBuilder stringBuilder = new StringBuilder();
            //过滤出选中的 类型
            for (int i = 0; !listFilter.isEmpty() && i < listFilter.get(0).list.size(); i++) {
                FilterConditionBean.ListBean filterBean = listFilter.get(0).list.get(i);
                if (filterBean.isSelected) {
                    stringBuilder.append(filterBean.type);
                    stringBuilder.append(",");
                }
            }
            // The loop leaves a trailing comma: selecting types A and C gives "A,C,", which the
            // substring step trims to "A,C". With nothing selected the builder is empty and
            // signTypes stays "".
            signTypes = stringBuilder.toString();
            if (stringBuilder.length() > 0) {
                signTypes = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            // Pushes the confirmed times back into the view, so the drawer shows them the next
            // time it opens.
            binding.filterView.setFilterData(listFilter, this.startTime, this.endTime);
            // Starts again from page 1 so that the new filter applies to the whole list.
            reloadData();
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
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

    /**
     * Returning false leaves paging on, so loadData is also called for later page numbers.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return false;
    }

    @Override
    protected void bindEvents() {
        binding.searchView.setOnSearchStatusChangedListener(new SearchView.SearchStatusListener() {
            @Override
            public void onStart() {
                // Hides the filter entry while a search is active; onCancel shows it again.
                getTitleBar().getRightView().setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                keyword = "";
                // The empty-state view switches between the general empty image and a
                // search-specific message that contains the keyword.
                binding.recyclerView.showEmpty(R.mipmap.img_page_empty, R.string.no_data);
                reloadData();
            }

            @Override
            public void onSearch(String searchKeyWord) {
                binding.recyclerView.showEmpty(R.mipmap.search_empty, appContext.getString(R.string.seal_no_search_about, searchKeyWord));
                keyword = searchKeyWord;
                reloadData();
            }
        });
    }

    @Override
    protected void findViews() {
        // Fills userService through the generated injector before the search hint is set.
        RouterManager.getInstance().inject(this);
        binding.searchView.getEditView().setHint("请输入平台名称");
    }

    @Override
    protected String getTitleText() {
        return "null";
    }

    @Override
    protected View createContentView() {
        binding = UseRecordPersonalBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    private void initTitleBar() {
        getTitleBar().setTitleText("使用记录");
        getTitleBar().getRightTextView().setText("筛选");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fliter, null);
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);
    }


    @Override
    protected void loadData(int pageNum) {
        setPageIndex(pageNum);
        // The page size is fixed at 15. Every page request carries the current signTypes, time
        // range and keyword, so later pages keep the same filter as page 1.
        presenter.querySealRecords(pageNum, 15, 0, sealId, "", signTypes, startTime, endTime, keyword);
    }

    @Override
    public void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus; the keyboard is hidden only when
        // one does.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void reloadData() {
        // Clears the old rows before requesting page 1, so results from the previous filter or
        // keyword do not mix with the new ones.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(1);
    }


}
