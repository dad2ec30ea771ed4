/*
 * Hosts two fragments under tabs, the authorization list and the use log. The title bar's filter
 * button and the search box act on whichever tab is shown. One request in initData fetches the
 * filter groups for both tabs, which showFilterList sorts into two lists, and each tab keeps its
 * own confirmed time range. showFilter fills the shared drawer from the current tab's state.
 * onFilterConfirmed stores the choice and passes it to that tab's fragment as search parameters.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.model.OrgCertRecordModel;
import com.calledex.agency.cert.mvp.presenter.OrgCertRecordPresenter;
import com.calledex.agency.cert.mvp.view.fragment.BaseRecordSearchFragment;
import com.calledex.agency.cert.mvp.view.fragment.CertAuthFragment;
import com.calledex.agency.cert.mvp.view.fragment.CertUseRecordFragment;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.common.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.cert.binding.OrgRecordBinding;
import app.contract.FilterView;

/**
 * One organisation certificate's records, for its manager: the authorizations granted to members
 * (which can be revoked) and the use log, each with a keyword search and a filter drawer. Started
 * with the extras "orgId" and "cert_data", which both tabs receive as their arguments.
 */
@Route(path = "/cert/OrgCertRecordActivity")
public class OrgCertRecordActivity extends BaseLoadingActivity<OrgCertRecordPresenter> implements FilterView {

    /**
     * Inflated in createContentView; initView reaches every view through it, so the inflate must
     * come first.
     */
    OrgRecordBinding recordBinding;

    private CertAuthFragment authFragment;
    private CertUseRecordFragment useRecordFragment;
    /**
     * The fragment now shown, which receives the search and filter calls. It is first set by
     * switchTab(0) in initView.
     */
    private BaseRecordSearchFragment currentFragment;
    /** "02" groups filter the authorizations by validity, "07" groups the use log by operation. */
    private final List<FilterConditionBean> authFilterConditions = new ArrayList<>();
    private final List<FilterConditionBean> useFilterConditions = new ArrayList<>();
    /**
     * Each tab's last confirmed time range, fed back into the drawer when it reopens on that tab.
     */
    private String authStartTime;
    private String authEndTime;
    private String useStartTime;
    private String useEndTime;

    @Override
    protected String getTitleText() {
        return "证书记录";
    }

    @Override
    protected View createContentView() {
        recordBinding = OrgRecordBinding.inflate(getLayoutInflater());
        return recordBinding.getRoot();
    }

    @Override
    public void initPresenter() {
        presenter = new OrgCertRecordPresenter(new OrgCertRecordModel(), this);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null and carry "cert_data", because the title is taken from that
        // certificate.
        CertListBean certData = (CertListBean) getIntent().getExtras().getSerializable("cert_data");
        // The certificate's name replaces the fixed title from getTitleText.
        getTitleBar().setTitleText(certData.getCaOrgName());
        getTitleBar().getRightTextView().setText("筛选");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fliter, null);
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);
        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer in
        // showFilter.
        recordBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        authFragment = new CertAuthFragment();
        // Both fragments get the same extras Bundle, so each reads "orgId" and "cert_data" from
        // its arguments.
        authFragment.setArguments(getIntent().getExtras());
        useRecordFragment = CertUseRecordFragment.newInstance();
        useRecordFragment.setArguments(getIntent().getExtras());
        recordBinding.tabLayout.addTab(recordBinding.tabLayout.newTab().setText("授权记录"));
        recordBinding.tabLayout.addTab(recordBinding.tabLayout.newTab().setText("使用记录"));
        // Adds the authorization fragment and makes it current directly, so the first tab is shown
        // without going through the tab listener.
        switchTab(0);
        showLoading2();
    }

    @Override
    public void initData() {
        // Both condition types travel in one comma-joined request, and showFilterList separates
        // the answer by type.
        presenter.loadFilterConditions("02,07");
    }

    @Override
    public void initListeners() {
        recordBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getTitleBar().getRightTextView().setOnClickListener(v -> showFilter());
        recordBinding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onStart() {
                // The filter button is hidden while a search is active and comes back on cancel.
                getTitleBar().getRightView().setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                // Only the fragment now shown is told that the keyword was cleared.
                currentFragment.onKeywordCleared();
            }

            @Override
            public void onSearch(String keyword) {
                // The fragment is told of the submit before it receives the new keyword.
                currentFragment.onSearchSubmit();
                currentFragment.onKeywordChanged(keyword);
            }
        });
    }

    /**
     * Each tab's fragment is added once and then only hidden and shown, so its list is kept.
     */
    private void switchTab(int position) {
        BaseRecordSearchFragment next = position == 0 ? authFragment : useRecordFragment;
        // Selecting the shown tab again does nothing, so no transaction runs.
        if (next == currentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // A fragment already added is shown again rather than added anew, because adding the same
        // fragment twice makes the fragment manager throw.
        if (next.isAdded()) {
            ft.show(next);
        } else {
            ft.add(R.id.mSubFragment, next);
        }
        currentFragment = next;
        ft.commit();
        // The hint follows the tab: member names for authorizations, platform names for the use
        // log.
        recordBinding.searchView.getEditView().setHint(position == 0 ? "请输入成员姓名" : "请输入平台名称");
    }

    @Override
    public void showFilterList(List<FilterConditionBean> list) {
        for (FilterConditionBean bean : list) {
            // Groups with no options are dropped, so selectedType can walk bean.list without a
            // null check.
            if (bean.list == null || bean.list.isEmpty()) {
                continue;
            }
            // Marks the group as single-choice before it reaches the drawer.
            bean.isRadio = true;
            // Types other than "02" and "07" are ignored. Each call appends, so groups from an
            // earlier call stay in the lists.
            if ("02".equals(bean.conditionType)) {
                authFilterConditions.add(bean);
            } else if ("07".equals(bean.conditionType)) {
                useFilterConditions.add(bean);
            }
        }
    }

    private void showFilter() {
        hideKeyboard();
        if (currentFragment == authFragment) {
            // The drawer is shared by both tabs, so its time title, groups and times are reset
            // from the current tab each time it opens.
            recordBinding.recordFilterView.setTimeTitleText("授权时间");
            recordBinding.recordFilterView.setFilterData(authFilterConditions, authStartTime, authEndTime);
        } else {
            recordBinding.recordFilterView.setTimeTitleText("使用时间");
            recordBinding.recordFilterView.setFilterData(useFilterConditions, useStartTime, useEndTime);
        }
        // The listener is set on every open, so a confirm goes to the tab that was shown when the
        // drawer opened. The drawer's filterType argument is dropped; the type comes from the
        // selected options instead.
        recordBinding.recordFilterView.setOnFilterConfirmListener((startTime, endTime, filterType) -> onFilterConfirmed(startTime, endTime));
        recordBinding.drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void onFilterConfirmed(String startTime, String endTime) {
        if (currentFragment == authFragment) {
            // Saved so the same range is shown when the drawer reopens on this tab.
            authStartTime = startTime;
            authEndTime = endTime;
            // The two fragments take their parameters in different orders. For authorizations the
            // type goes in the fifth slot, after two empty strings. For the use log it goes third,
            // with null last.
            authFragment.setSearchParams(startTime, endTime, "", "", selectedType(authFilterConditions));
        } else {
            useStartTime = startTime;
            useEndTime = endTime;
            useRecordFragment.setSearchParams(startTime, endTime, selectedType(useFilterConditions), null);
        }
        recordBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * The option picked in the groups, or "" when none is.
     */
    private static String selectedType(List<FilterConditionBean> conditions) {
        // Every selected option in every group is visited, and the last one wins. E.g. a group
        // with "a" picked followed by a group with "b" picked gives "b".
        String selected = "";
        for (FilterConditionBean bean : conditions) {
            for (FilterConditionBean.ListBean listBean : bean.list) {
                if (listBean.isSelected) {
                    selected = listBean.type;
                }
            }
        }
        return selected;
    }
}
