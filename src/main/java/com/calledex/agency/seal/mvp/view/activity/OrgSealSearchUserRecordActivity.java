/*
 * Searches one organization's seal usage records as the user types. initView injects userService
 * and reads the org id, seal info, scope type and two mode flags from the extras. initData then
 * asks the presenter for filter conditions, picks the search hint by whether the org is main, and
 * shows the keyboard in authorize mode. Every text change stores the text as keyword and reloads
 * page 1 through loadData, and results come back through showSealRecords. Load-more is switched
 * off, so only the first page is ever shown.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.bean.SealRecordBean;
import com.calledex.agency.seal.mvp.model.OrgSealSearchUserRecordModel;
import com.calledex.agency.seal.mvp.presenter.OrgSealSearchUserRecordPresenter;
import com.calledex.agency.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.seal.binding.OperateRecordActivityBinding;

import seal.view.SealRecordView;

/**
 * 用途：机构使用记录搜索页
 */
public class OrgSealSearchUserRecordActivity extends LoadHelperActivity<OrgSealSearchUserRecordPresenter, SealRecordBean> implements SealRecordView {
    private SealOrgBean orgInfo;


    OperateRecordActivityBinding binding;

    /**
     * Set from the boolean extra bundle_type; the keyboard is raised on entry only when this is
     * true.
     */
    private boolean isAuthorizeMode;

    private String keyword = "";
    private String filterUse = "";
    private String filterType = "";
    private String filterState = "";
    private String scopeType = "";
    private String selectedTypes = "";
    /**
     * Collects each condition delivered by showFilterCondition, in arrival order.
     */
    private List<FilterConditionBean> filterConditions = new ArrayList();

    @Autowired
    IUserService userService;

    private String sealToOrgId;

    private String sealAuthorizeApplyId;

    private boolean isMainOrg;
    private String orgId;


    private static void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);//显示键盘
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }


    /**
     * Clears the shown rows and notifies the adapter before requesting page 1, so stale results
     * vanish while the new query runs.
     */
    private void reloadData() {
        setPageIndex(1);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(getPageIndex());
    }

    @Override
    public void showKeyboard(final EditText editText) {
        super.showKeyboard(editText);
        // Runs the base keyboard handling, then focuses and shows the soft keyboard again after
        // 200 ms.
        editText.postDelayed(() -> focusAndShowKeyboard(editText), 200);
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
    protected void bindEvents() {
    }

    @Override
    protected void findViews() {
    }


    @Override
    protected String getTitleText() {
        return "使用记录";
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected View createContentView() {
        binding = OperateRecordActivityBinding.inflate(getLayoutInflater());

        return binding.getRootView();

    }

    @Override
    protected void loadData(int i) {
        // Page size is 15; keyword comes from the search box and scopeType from the extras.
        // orgInfo must be non-null here, or getSealId throws.
        presenter.querySealRecords(i, 15, 0, orgId,
                orgInfo.getSealId(), "", selectedTypes, filterUse,
                filterType, keyword, orgInfo.getSealType(), scopeType);
    }

    @Override
    public void showFilterCondition(final FilterConditionBean filterConditionBean) {
        filterConditionBean.isRadio = false;
        filterConditions.add(filterConditionBean);
    }

    @Override
    public void showSealRecords(final List<SealRecordBean> list) {
        // A non-null empty list shows the empty state instead of going through setListData; a null
        // list still goes to setListData.
        if (list != null && list.size() == 0) {
            getLoadingRecyclerView().showEmpty();
        } else {
            setListData(list);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The second argument is "01" for a main org and "00" otherwise; results arrive through
        // showFilterCondition.
        presenter.fetchFilterCondition(orgId, isMainOrg ? "01" : "00");
        if (isMainOrg) {
            binding.editText.setHint("请输入平台名称");
        } else {
            binding.editText.setHint("请输入平台名称或使用人姓名");
        }
        if (isAuthorizeMode) {
            showKeyboard(binding.editText);
        }
    }

    @Override
    public void initView() {
        // Injection runs first, so userService is set before anything else in setup.
        ARouter.getInstance().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default, leaving orgInfo null.
        if (bundle != null) {
            sealToOrgId = bundle.getString("sealToOrgId");
            sealAuthorizeApplyId = bundle.getString("sealAuthorizeApplyId");
            orgId = bundle.getString("orgId");
            isAuthorizeMode = bundle.getBoolean("bundle_type");
            isMainOrg = bundle.getBoolean("isMain");
            scopeType = bundle.getString("bundle_scope_type");
            orgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");
        }
        super.initView();
        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the user cannot swipe the drawer
        // open.
        binding.drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void initPresenter() {
        presenter = new OrgSealSearchUserRecordPresenter(new OrgSealSearchUserRecordModel(), this);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(final Editable editable) {
            }

            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
            }

            // Each keystroke triggers a full reload: typing "ab" sends one query for "a" and
            // another for "ab", each starting at page 1.
            public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
                keyword = charSequence.toString();
                reloadData();
            }
        });
    }

    @Override
    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);      //隐藏键盘
        }
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // With load-more off and every reload resetting to page 1, the list never asks for pages
        // past the first.
        return true;
    }

}
