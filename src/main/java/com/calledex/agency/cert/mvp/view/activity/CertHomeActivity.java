/*
 * Certificate home screen for a personal certificate (customerType 1) or an organisation
 * certificate (any other value). It has two tabs, handled and not handled, each showing a list
 * fragment, and a button that opens the certificate-handling screen. initPresenter injects
 * customerType, orgId and orgName; the title, the button text, both fragments and the button's
 * navigation all read them. Both fragments are fetched by route once in initView, and switchTab
 * then hides one and shows the other. An event-bus ResultInfo with the refresh code sends the
 * screen back to the first tab.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import certbinding.CertHomeBinding;
import app.errors.ResultInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mvp.BaseListView;

/**
 * 证书首页
 */
@Route(path = "/cert/CertHomeActivity")
public class CertHomeActivity extends BaseLoadingActivity implements BaseListView {

    CertHomeBinding binding4;

    @Autowired
    int customerType;
    @Autowired
    String orgId;
    @Autowired
    String orgName;

    /**
     * Index matches tab position: 0 is handled, 1 is not handled.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first switchTab. After that it is the fragment on screen.
     */
    private Fragment currentFragment;

    @Override
    protected String getTitleText() {
        // Any customerType other than 1 gives the organisation title. That includes 0, the value
        // left when the extra is absent.
        return customerType == 1 ? "个人证书" : "单位证书";
    }

    @Override
    public void initData() {
        showLoading2();
    }

    @Override
    public void initView() {
        binding4.tabLayout.addTab(binding4.tabLayout.newTab().setText("已办理"));
        binding4.tabLayout.addTab(binding4.tabLayout.newTab().setText("未办理"));
        binding4.btnHandle.setText(String.format("办理%s证书", customerType == 1 ? "个人" : "单位"));

        // For a fragment route, navigation returns the fragment instance with these values as its
        // arguments.
        fragments.add((Fragment) ARouter.getInstance().build("/cert/CertHandelFragment")
                .withInt("customerType", customerType)
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/cert/CertNotHandelFragment")
                .withInt("customerType", customerType)
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .navigation());

        // Shows the first tab's fragment directly, without waiting for a tab-selected callback.
        switchTab(0);
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void bindListeners() {
        binding4.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        binding4.btnHandle.setOnClickListener(this);
    }


    /**
     * Fragments are hidden, not removed, so each instance and its state are kept and simply
     * shown again later.
     */
    private void switchTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // On the first call nothing is hidden and the same-tab check is skipped.
        if (currentFragment != null) {
            Fragment current = fragments.get(position);
            // Asking for the tab already on screen does nothing, and the opened transaction is
            // left uncommitted.
            if (current == currentFragment)
                return;
            ft.hide(currentFragment);
        }
        // A fragment is added to the container only the first time it is shown. After that it is
        // only un-hidden.
        if (!fragments.get(position).isAdded()) {
            ft.add(R.id.fl_container, fragments.get(position));
        } else {
            ft.show(fragments.get(position));
        }
        currentFragment = fragments.get(position);
        ft.commit();
    }

    @Override
    protected View createContentView() {
        binding4 = CertHomeBinding.inflate(getLayoutInflater());
        return binding4.getRootView();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Passes the same three values on to the handling screen. navigation(this) uses this
        // activity as the context.
        if (viewId == R.id.btn_handle) {
            ARouter.getInstance().build("/cert/HandleCertActivity")
                    .withInt("customerType", customerType)
                    .withString("orgId", orgId)
                    .withString("orgName", orgName)
                    .navigation(this);
        }
    }

    /**
     * Runs on the main thread because it changes fragments and the tab bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ResultInfo resultInfo) {
        String code = resultInfo.getCode();
        // Other codes are ignored. switchTab(0) returns early if tab 0 is already showing, and
        // selectTab moves the tab bar to match.
        if ("event_refresh_cert_home".equals(code)) {
            switchTab(0);
            binding4.tabLayout.selectTab(binding4.tabLayout.getTabAt(0));
        }
    }
}
