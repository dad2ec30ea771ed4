/*
 * Hosts the main screen. Four router-built fragments share one container and are switched by a
 * bottom tab bar, with only the selected fragment visible. initView adds the fragments hidden,
 * shows tab 0 and syncs the push alias with the user's id. onResume checks for app updates and
 * reloads the pending-task count, which the presenter returns through showTaskCount to a badge.
 * Tab clicks also reload that count, at most once every two seconds. The org and scan tabs need a
 * login, and EventBus or base-class events can switch tabs.
 */
package com.calledex.agency.main.mvp.view.activity;

import app.common.SpUtils;
import app.common.ToastUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.guide.GuideFactory;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.calledex.agency.common.bean.event.JoinOrg;
import com.calledex.agency.common.bean.event.ShowOtherGuideEvent;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.main.R;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.main.mvp.model.MainModel;
import com.calledex.agency.main.mvp.presenter.MainPresenter;
import com.calledex.agency.update.GXUpdateManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.xuexiang.xupdate.entity.UpdateError;

import app.message.api.TaskCountView;

import main.binding.MainActivityBinding;

import permission.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.app.hubert.guide.listener.OnGuideChangedListener;

import router.RouterManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements TaskCountView {

    /**
     * Set in createContentView; the tab views, the fragment container and the badge are all
     * reached through it.
     */
    MainActivityBinding binding;
    /**
     * 当前Tab index
     */
    private int currentTabIndex = -1;
    /**
     * 当前Tab view
     */
    private View currentTabView = null;

    /**
     * 最后一次点击的时间
     */
    private long lastClickTime;

    /**
     * Read for login checks on the org and scan tabs and for the user id used as the push alias.
     */
    @Autowired
    IUserService userService;

    /**
     * Created in initView; onResume calls update on it each time the activity resumes.
     */
    private GXUpdateManager updateManager;

    /*存放各个Fragment*/
    private List<Fragment> fragments;


    // 两秒内最多刷新一次待办数量
    private void throttleClick() {
        // Example: with lastClickTime 10000, a click at 11500 (gap 1500 ms) loads nothing, while a
        // click at 12001 loads and moves lastClickTime to 12001.
        if (System.currentTimeMillis() - lastClickTime > 2000L) {
            presenter.loadTaskCount();
            lastClickTime = System.currentTimeMillis();
        }
    }


    /**
     * The cast fails with ClassCastException if the path resolves to something other than a
     * Fragment.
     */
    private Fragment createFragment(String path) {
        return (Fragment) RouterManager.getInstance().build(path).navigation();
    }

    @Override
    public void initPresenter() {
        // Injection runs first so userService is set before anything in the activity reads it.
        RouterManager.getInstance().inject(this);
        // The presenter gets this activity as its TaskCountView, which is how showTaskCount is
        // called back.
        presenter = new MainPresenter(new MainModel(), this);
    }

    @Override
    protected View createContentView() {
        // 绑定布局
        binding = MainActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        updateManager = new GXUpdateManager(appContext, true);
        // The add order fixes the tab indexes used by switchTab and onClick: 0 home, 1 org, 2
        // LgrsDevCloudFragment, 3 my.
        fragments = new ArrayList<>();
        fragments.add(createFragment("/main/HomeFragment"));
        fragments.add(createFragment("/org/OrgFragment"));
        fragments.add(createFragment("/connection/LgrsDevCloudFragment"));
        fragments.add(createFragment("/my/MyFragment"));
        // All four fragments are added and hidden in one transaction, so switchTab usually only
        // shows and hides them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_fragment_container, fragment);
            transaction.hide(fragment);

        }
        // Commits synchronously so the fragments are already added when switchTab checks isAdded
        // right after.
        transaction.commitNowAllowingStateLoss();
        // 默认显示第一个tab
        switchTab(0, binding.tabsContainer.findViewWithTag("0"));
        syncPushAlias();
    }

    @Override
    public void initData() {
        showNewbieGuide();
    }

    @Override
    public void bindListeners() {
        // Every listener routes to onClick, which dispatches on the clicked view's id.
        binding.homeTab.setOnClickListener(this);
        binding.scanTab.setOnClickListener(this);
        binding.platformTab.setOnClickListener(this);
        binding.orgTabLayout.setOnClickListener(this);
        binding.myTab.setOnClickListener(this);
    }

    /**
     * 最后一次点击返回键的时间戳
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a back press at 5000 and another at 6500 (gap 1500 ms) exits and kills the
        // process. A press at 7100 after one at 5000 only shows the toast and restarts the
        // two-second window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            Process.killProcess(Process.myPid());
        } else {
            showToastMessage("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View view) {
        // Runs for every tab click, including a click on the current tab, subject to the
        // two-second throttle.
        throttleClick();
        int id = view.getId();
        // 首页
        if (id == R.id.tab_home) {
            switchTab(0, view);
            // 机构
        } else if (id == R.id.rl_tab_org) {
            // When the user is not logged in the click is ignored, with no tab change and no
            // message.
            if (userService.isLoggedIn()) {
                switchTab(1, view);
            }
            // 扫描
        } else if (id == R.id.tab_scan) {
            // 申请相机和存储权限
            if (userService.isLoggedIn()) {
                // launchScan receives the grant result as a flag, and the scan screen opens only
                // when that flag is true.
                PermissionUtils.request(this::launchScan, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 平台
        } else if (id == R.id.tab_paltform) {
            // Unlike org and scan, the platform tab switches without a login check.
            switchTab(2, view);
            // 我的
        } else if (id == R.id.tab_my) {
            switchTab(3, view);
        }
    }

    private void launchScan(boolean granted) {
        if (granted) {
            RouterManager.getInstance().build("/scan/ScanActivity").navigation();
        } else {
            // The hint names the camera permission if it is still missing, and otherwise the
            // storage permission.
            PermissionUtils.showDeniedHint(this, ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts in to EventBus so that onEvent below receives JoinOrg posts.
        return true;
    }

    @Subscribe
    public void onEvent(JoinOrg joinOrg) {
        // Joining an org jumps to tab 1 and marks binding.orgTab as selected; this path has no
        // login check.
        switchTab(1, binding.orgTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check and the badge refresh run on every resume, independent of the click
        // throttle.
        updateManager.update(this::handleUpdateError);
        presenter.loadTaskCount();
    }

    private void handleUpdateError(UpdateError updateError) {
        // Only codes 4000 and 4001 show a toast; any other update error passes silently.
        if (updateError.getCode() == 4000) {
            ToastUtils.showToast(this, "下载更新失败,请重试");
        } else if (updateError.getCode() == 4001) {
            ToastUtils.showToast(this, "安装新版需要授予文件读写权限，请同意");
        }
    }


    /**
     * 切换Tab
     */
    private void switchTab(int clickTabIndex, View view) {
        // 如果点击的tab不是当前tab且tab index不越界
        if (currentTabIndex == clickTabIndex || clickTabIndex >= fragments.size() || clickTabIndex < 0) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The add branch covers a fragment that is not attached yet; an attached fragment is only
        // shown.
        if (!(fragments.get(clickTabIndex).isAdded())) {
            transaction.add(R.id.fl_fragment_container, fragments.get(clickTabIndex));
        } else {
            transaction.show(fragments.get(clickTabIndex));
        }
        // 刷新tab view显示状态
        view.setSelected(true);
        // -1 means no tab has been selected yet, so the first call has nothing to hide or
        // deselect.
        if (currentTabIndex != -1) {
            transaction.hide(fragments.get(currentTabIndex));
            currentTabView.setSelected(false);
        }
        transaction.commitNowAllowingStateLoss();
        // Example: switchTab(0) then switchTab(2) shows fragment 2, hides fragment 0, deselects
        // tab 0's view and sets the index to 2. A second switchTab(2) returns at the guard, so a
        // selection is never toggled off.
        currentTabView = view;
        currentTabIndex = clickTabIndex;
    }

    @Override
    public void showTaskCount(TaskCountBean taskCountBean) {
        // Counts of 0 or less hide the badge, 42 shows "42", and 100 or more shows "99+".
        if (taskCountBean.getWaitTaskCount() > 0) {
            binding.unreadNumText.setVisibility(View.VISIBLE);
            if (taskCountBean.getWaitTaskCount() > 99) {
                binding.unreadNumText.setText("99+");
            } else {
                binding.unreadNumText.setText(String.valueOf(taskCountBean.getWaitTaskCount()));
            }
        } else {
            binding.unreadNumText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventReceived(String event, Bundle bundle) {
        // Named events switch to org (1) or platform (2); any other event name is ignored.
        if ("event_switch_org_tab".equals(event)) {
            switchTab(1, binding.orgTab);
        } else if ("event_switch_platform_tab".equals(event)) {
            switchTab(2, binding.platformTab);
        }
    }

    /**
     * 设置推送别名，旧别名删除成功时先清空本地保存的别名
     * @param alias
     * @param clearAlias
     */
    private void setPushAlias(String alias, boolean clearAlias, String message) {
        // clearAlias is the delete result. When true, the stored alias is emptied first and the
        // new alias is stored through AliasCallback on success. When false, the old stored value
        // stays and the set result is ignored, so the next sync tries the delete again.
        if (clearAlias) {
            SpUtils.put(appContext, "push_alias", "");
        }
        PushAgent.getInstance(this).setAlias(alias, getPackageName(),
                clearAlias ? new AliasCallback(this, alias) : (isSuccess, msg) -> { });
    }

    /**
     * 上报别名
     *
     * 规则：将用户id作为别名上传。如果该别名没有变化，不需要设置
     */
    private void syncPushAlias() {
        // Three cases: nothing stored sets the alias and stores it on success, a stored value
        // equal to the user id does nothing, and a different stored value is deleted before the
        // new alias is set.
        String loginPushAlias = SpUtils.get(appContext, "push_alias");
        String alias = userService.getUserInfo().getUserId();
        if (TextUtils.isEmpty(loginPushAlias)) {
            PushAgent.getInstance(this).setAlias(alias, getPackageName(), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    // 别名设置成功后保存到本地
                    if (isSuccess) {
                        // Same effect as AliasCallback, stored only when the set call reports
                        // success.
                        SpUtils.put(appContext, "push_alias", alias);
                    }
                }
            });

        } else if (!loginPushAlias.equals(alias)) {
            // setPushAlias runs whether or not the delete succeeded. isSuccess decides whether the
            // stored value is cleared and the new alias stored.
            PushAgent.getInstance(this).deleteAlias(loginPushAlias, getPackageName(), (isSuccess, message) -> {
                setPushAlias(alias, isSuccess, message);
            });
        }
    }

    /**
     * 新手引导
     */
    private void showNewbieGuide() {
        // Two pages run in order: the org tab with a rounded-rectangle highlight, then the scan
        // tab with a circle.
        GuideFactory.forActivity(this)
                .setLabel("guide_tab")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(binding.orgTab, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                        .setLayoutRes(R.layout.guide_org))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(binding.scanTab, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.guide_scan))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Posting ShowOtherGuideEvent when the guide appears lets other
                        // subscribers react while it is on screen.
                        EventBus.getDefault().post(new ShowOtherGuideEvent());
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .show();
    }
}
