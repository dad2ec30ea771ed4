/*
 * Shows records in two tabs, each backed by its own UserRecordBaseFragment (built with "user" and
 * "org"), along with a search bar and a right-hand drawer filter panel. onCreate inflates the
 * binding and calls initView. initView caches the views, removes restored fragments, builds the
 * fragment list, adds the tabs, registers the listeners and shows the first tab. currentFragment
 * is the shared state: the tab listener changes it, and the filter button, search callbacks and
 * filter confirm all act on whichever fragment it holds.
 */
package com.calledex.agency.my.ui.fragment.activity;

import app.common.StatusBarUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.common.widget.tablayout.TabLayout;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.view.fragment.UserRecordBaseFragment;

import java.util.ArrayList;
import java.util.List;

import agency.my.binding.UserRecordBinding;

import androidx.core.content.res.ResourcesCompat;

public class UserRecordActivity extends AppCompatActivity {
    UserRecordBinding binding;
    TabLayout tabLayout;
    GXTitleBar titleBar;
    /**
     * This is null until switchTab(0) runs at the end of initView. Every listener dereferences it,
     * so they rely on that call having run first.
     */
    private UserRecordBaseFragment currentFragment;
    SearchView searchView;
    DrawerLayout drawerLayout;
    RecordFilterView filterView;
    /**
     * Tab index i pairs with fragments index i, because switchTab indexes fragments by tab
     * position: the first title goes with the "user" fragment, the second with "org".
     */
    String[] tabTitles = new String[]{"个人", "单位"};
    /**
     * The order of adds in initView is the tab order. switchTab assumes every tab position is a
     * valid index here.
     */
    private List<UserRecordBaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        StatusBarUtils.setStatusBarLightMode(this, true, false);
        initView();
    }


    /**
     * This reads the tabLayout field, so it must run after initView has assigned it.
     */
    public void initData() {
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
    }

    public void initView() {
        tabLayout = binding.tabLayout;
        titleBar = binding.titleBar;
        searchView = binding.searchView;
        drawerLayout = binding.drawerLayout;
        filterView = binding.filterView;
        //筛选操作
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fliter, null);
        titleBar.getRightTextView().setText("筛选");
        titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.searchView.getEditView().setHint("请输入平台名称");
        // Tabs the system restored after a re-creation are dropped: the screen starts again on its first tab.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // commitNow runs each removal at once, so the restored copies are gone before
            // switchTab adds the new instances into R.id.mSubFragment.
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        fragments.add(new UserRecordBaseFragment("user"));
        fragments.add(new UserRecordBaseFragment("org"));
        // Tabs are added before the tab listener is registered, so the explicit switchTab(0) below
        // is the call that shows the first fragment.
        initData();
        bindListeners();
        switchTab(0);
    }

    public void bindListeners() {
        // Only onTabSelected acts. Reselecting the current tab does nothing, and switchTab also
        // returns early for the fragment already shown.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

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
        // Fills the panel with the current fragment's conditions and dates, then opens the right
        // drawer. The fragment that is current at the moment of the click is the one filtered.
        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterView(currentFragment.getFilterConditions());
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onStart() {
                // Hiding the tab bar and the filter button keeps the user on currentFragment for
                // the whole search. onCancel shows both again.
                tabLayout.setVisibility(View.GONE);
                currentFragment.startSearch();
                titleBar.getRightView().setVisibility(View.GONE);

            }

            @Override
            public void onSearch(String keyword) {
                currentFragment.search(keyword);
            }

            @Override
            public void onCancel() {
                tabLayout.setVisibility(View.VISIBLE);
                currentFragment.cancelSearch();
                titleBar.getRightView().setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * The confirm listener is set again each time the panel opens. It reaches currentFragment only
     * when confirm fires, through applySearchFilter.
     */
    private void showFilterView(List<FilterConditionBean> filterConditionBeans) {
        //显示筛选View
        filterView.setFilterData(filterConditionBeans, currentFragment.getStartTime(), currentFragment.getEndTime());
        filterView.setOnFilterConfirmListener((startTime, endTime, scopeType) -> applyFilterAndCloseDrawer(startTime, endTime, scopeType));

    }

    /**
     * The filter is applied before the drawer closes, so the fragment starts reloading while the
     * panel slides away.
     */
    private void applyFilterAndCloseDrawer(String startTime, String endTime, String scopeType) {
        applySearchFilter(startTime, endTime, scopeType);
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Only condition type "07" sets busType. If several of its items are selected, the last one
     * wins. With none selected, busType stays "". The three values are the filter panel's start
     * date, end date and scope, in that order; busType goes third, as filterRecords takes it.
     */
    private void applySearchFilter(String startTime, String endTime, String scopeType) {
        String busType = "";
        for (FilterConditionBean bean : currentFragment.getFilterConditions()) {
            // All items of all conditions are scanned. Example: with type "07" items A and B both
            // selected, busType becomes B's type, and items under other types never change it.
            for (FilterConditionBean.ListBean item : bean.list) {
                if ("07".equals(bean.conditionType) && item.isSelected) {
                    busType = item.type;
                }
            }
        }
        currentFragment.filterRecords(startTime, endTime, busType, scopeType);
    }

    /**
     * Trace: current is null and position is 0, so fragment 0 is added. Position 1 hides 0 and
     * adds 1. Going back to 0 hides 1 and shows 0, which is already added. The same position
     * returns before committing.
     */
    private void switchTab(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (fragments.get(position) == currentFragment) {
                return;
            }
            fragmentTransaction.hide(currentFragment);
        }
        // The first visit adds the fragment, and later visits only show it. Hidden fragments stay
        // attached and keep their view state.
        if (!fragments.get(position).isAdded()) {
            fragmentTransaction.add(R.id.mSubFragment, fragments.get(position));
        } else {
            fragmentTransaction.show(fragments.get(position));
        }
        currentFragment = fragments.get(position);
        // This commits synchronously and does not throw if the activity's state has already been
        // saved.
        fragmentTransaction.commitNowAllowingStateLoss();

    }

}
