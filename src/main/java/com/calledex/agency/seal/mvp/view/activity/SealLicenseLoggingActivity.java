/*
 * Shows an organization seal's records on two tabs, authorization records and use records, each
 * held in its own fragment. The screen shares one filter drawer, a search entry and a cancel
 * action between them. initData reads orgInfo and orgId from the extras, adds the tabs and
 * requests filter conditions. showFilterConditions keeps single-choice authorization conditions,
 * and showFilterCondition appends use conditions. Selecting a tab runs switchTab, which hides the
 * current fragment and adds or shows the chosen one. currentFragment then decides which filter
 * list, time title, search hint and search screen are used. Confirming the drawer passes the
 * selections to that fragment's applyFilter. Confirming cancellation asks the presenter to delete
 * the seal; onOrgSealDeleted then posts RefreshOrgSealEvent and finishes.
 */
package com.calledex.agency.seal.mvp.view.activity;

import app.common.ImageLoadHelper;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.event.RefreshOrgSealEvent;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.widget.tablayout.TabLayout;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.mvp.model.SealLicenseLoggingModel;
import com.calledex.agency.seal.mvp.presenter.SealLicenseLogginPresenget;
import com.calledex.agency.seal.mvp.view.fragment.SealAuthorizeRecordFragment;
import com.calledex.agency.seal.mvp.view.fragment.SealUseRecordFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.seal.binding.LicenseLoggingActivityBinding;

import seal.view.FilterConditionView;

/**
 * 执照日志
 */
public class SealLicenseLoggingActivity extends BaseMvpActivity<SealLicenseLogginPresenget> implements FilterConditionView {

    /**
     * Tab positions index into fragments, so this order (authorization, then use) must match the
     * order in which initView adds the fragments.
     */
    String[] tabTitles = new String[]{"授权记录", "使用记录"};
    private int currentTab = 0;
    LicenseLoggingActivityBinding binding;
    private SealUseRecordFragment useRecordFragment;
    private SealAuthorizeRecordFragment authorizeRecordFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as a plain Fragment, so until a tab is selected the instanceof checks in showFilter,
     * onSearchClick and onFilterConfirmed take the use-record branch.
     */
    private Fragment currentFragment = new Fragment();

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both condition lists start empty and are filled only when the presenter calls back.
     */
    private List<FilterConditionBean> useFilterConditions = new ArrayList<>();
    private List<FilterConditionBean> authorizeFilterConditions = new ArrayList<>();
    private String orgId;
    private SealOrgBean orgInfo;


    @Override
    protected View createContentView() {
        binding = LicenseLoggingActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void showFilterCondition(FilterConditionBean filterConditionBean) {
        // Each use condition is appended unchanged, with no isRadio change.
        useFilterConditions.add(filterConditionBean);
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> listFilter) {
        // 01 类型及有选项的 02 类型用作授权记录的筛选条件
        for (FilterConditionBean bean : listFilter) {
            // Example: for conditions 01, 02 with options, 02 with an empty list, and 03, only the
            // first two are kept. Each kept condition is marked single-choice.
            if ("01".equals(bean.conditionType)
                    || ("02".equals(bean.conditionType) && bean.list != null && !bean.list.isEmpty())) {
                //单选
                bean.isRadio = true;
                authorizeFilterConditions.add(bean);
            }
        }
    }

    @Override
    public void initData() {
        // The intent must carry extras holding a non-null "orgInfo", because they are read without
        // null checks.
        orgInfo = (SealOrgBean) getIntent().getExtras().getSerializable("orgInfo");
        binding.orgName.setText(orgInfo.getSealName());
        orgId = getIntent().getExtras().getString("orgId");
        ImageLoadHelper.loadRounded(appContext, orgInfo.getSealImageUrl(), R.mipmap.icon_contract_seal_number, binding.imgSeal);
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
        }
        // Both requests answer through the FilterConditionView callbacks above.
        presenter.queryFilterConditions("01,02");
        presenter.fetchFilterCondition(orgId, "00");

    }

    @Override
    public void initView() {
        useRecordFragment = SealUseRecordFragment.newInstance();
        authorizeRecordFragment = SealAuthorizeRecordFragment.newInstance();
        // Both fragments receive the same extras as this activity.
        authorizeRecordFragment.setArguments(getIntent().getExtras());
        useRecordFragment.setArguments(getIntent().getExtras());
        fragmentManager = getSupportFragmentManager();
        // Empties the list first, so running initView again does not duplicate entries.
        fragments.removeAll(fragments);
        fragments.add(authorizeRecordFragment);
        fragments.add(useRecordFragment);
        // The drawer cannot be swiped open and opens only through showFilter.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.titleBar.getRightTextView().setText("筛选");
        binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_fliter);
        binding.titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.titleBar.getRightTextView().setCompoundDrawablePadding(10);

        // Only the status "01" shows the cancel button; any other value, including null, shows the
        // invalid image.
        if ("01".equals(getIntent().getExtras().getString("bundle_seal_status"))) {
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.invalidImage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initPresenter() {
        presenter = new SealLicenseLogginPresenget(new SealLicenseLoggingModel(), this);
    }

    @Override
    public void onOrgSealDeleted() {
        EventBus.getDefault().post(new RefreshOrgSealEvent());
        finish();
    }


    @Override
    public void initListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                switchTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.titleBar.getRightView().setOnClickListener(this::onFilterClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        binding.searchLayout.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putSerializable("orgInfo", orgInfo);
        // The search screen depends on the tab: the authorization tab opens OrgSealSearchActivity,
        // and any other state opens the user-record search with extra flags.
        if (currentFragment instanceof SealAuthorizeRecordFragment) {
            startActivity2(OrgSealSearchActivity.class, bundle);
        } else {
            bundle.putBoolean("bundle_type", true);
            bundle.putString("bundle_scope_type", "00");
            bundle.putBoolean("isMain", false);
            startActivity2(OrgSealSearchUserRecordActivity.class, bundle);
        }


    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    private void onFilterClick(View view) {
        showFilter();
    }

    private void showCancelDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.seal_cancellation_tips)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> onCancelConfirmed(dialog, which))
                .setNegativeButton("我再想想", (dialog, which) -> onCancelDismissed(dialog, which)).show();
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The loading dialog appears after the delete request is sent; success comes back through
        // onOrgSealDeleted.
        presenter.deleteOrgSeal(orgInfo.getSealId());
        showDefaultLoading();
    }

    private static void onCancelDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void switchTab() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On its first visit a fragment is added with its tab index as the tag ("0" or "1"); later
        // visits only show it again, so its list state is kept.
        if (!fragments.get(currentTab).isAdded()) {
            transaction.hide(currentFragment).add(R.id.mSubFragment, fragments.get(currentTab), currentTab + "");
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentTab));
        }
        // currentFragment is updated before commit, so the search hint and later filter or search
        // taps use the new tab.
        currentFragment = fragments.get(currentTab);
        if (currentFragment instanceof SealAuthorizeRecordFragment) {
            binding.searchText.setText("请输入被授权人名称");
        } else {
            binding.searchText.setText("请输入平台名称或使用人姓名");
        }
        transaction.commit();
    }


    private void showFilter() {
        if (currentFragment instanceof SealAuthorizeRecordFragment) {
            binding.filterView.setTimeTitleText("有效期");
            // Passes the fragment's current start and end times, so the drawer reopens with the
            // last range applied.
            setupFilter(authorizeFilterConditions, authorizeRecordFragment.getStartTime(), authorizeRecordFragment.getEndTime());
        } else {
            binding.filterView.setTimeTitleText("使用时间");
            setupFilter(useFilterConditions, useRecordFragment.getStartTime(), useRecordFragment.getEndTime());

        }
        binding.drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void setupFilter(List<FilterConditionBean> beans, String startTime, String endTime) {
        //显示筛选条件
        binding.filterView.setFilterData(beans, startTime, endTime);
        // The listener is replaced each time the drawer opens; onFilterConfirmed checks
        // currentFragment again to route the result.
        binding.filterView.setOnFilterConfirmListener((startTime1, endTime1, scopeType) -> onFilterConfirmed(startTime1, endTime1, scopeType));
    }

    private void onFilterConfirmed(String startTime, String endTime, String scopeType) {
        if (currentFragment instanceof SealAuthorizeRecordFragment) {
            applyAuthorizeFilter(startTime, endTime, scopeType);
        } else {
            applyUseFilter(startTime, endTime, scopeType);
        }
        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void applyUseFilter(String startTime, String endTime, String scopeType) {
        // Use records receive every selected option across all use conditions as one comma-joined
        // string.
        useRecordFragment.applyFilter(startTime, endTime, scopeType, buildSelectedTypes());
    }

    private void applyAuthorizeFilter(String startTime, String endTime, String scopeType) {
        // Scans every authorization condition: a selected option in a "01" condition sets type and
        // one in a "02" condition sets status. If several are selected, the last one wins, and if
        // none is selected the value stays "".
        Iterator<FilterConditionBean> iterator = authorizeFilterConditions.iterator();
        String type = "";
        String status = "";
        while (iterator.hasNext()) {
            FilterConditionBean next = iterator.next();
            for (FilterConditionBean.ListBean subBean : next.list) {
                if ("01".equals(next.conditionType) && subBean.isSelected) {
                    type = subBean.type;
                } else if ("02".equals(next.conditionType) && subBean.isSelected) {
                    status = subBean.type;
                }
            }
        }
        authorizeRecordFragment.applyFilter(startTime, endTime, type, status, scopeType);
    }

    /**
     * 构建被选类型字符串集合
     *
     * @return 被选类型字符串
     */
    private String buildSelectedTypes() {
        // Joins selected types from every usage condition. A comma separates each selected option
        // from the previous one, so selecting A and C out of A,B,C gives "A,C".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < useFilterConditions.size(); i++) {
            for (int j = 0; j < useFilterConditions.get(i).list.size(); j++) {
                if (useFilterConditions.get(i).list.get(j).isSelected) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(useFilterConditions.get(i).list.get(j).type);
                }
            }
        }
        return stringBuilder.toString();
    }
}
