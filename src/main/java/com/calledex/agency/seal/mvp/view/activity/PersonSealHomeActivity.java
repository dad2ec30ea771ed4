/*
 * Shows the user's personal seals as a single, non-paged list, which the presenter fetches with
 * fetchAllSealOrgs and returns through showOrgs. initPresenter injects the user service and
 * pageType. The list reloads on resume unless the last load failed, and it is refetched after a
 * delete confirmed in a dialog. Tapping a row opens that seal's use record, the title bar's right
 * view opens the voided-seal history, and the add button opens a menu with three ways to create a
 * seal. When a SealUpdateEvent arrives on the main thread and pageType is 1, the screen closes.
 */
package com.calledex.agency.seal.mvp.view.activity;

import app.common.ClickFilter;
import app.common.ToastUtils;
import app.seal.binding.HomeActivityBinding;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.ActionPopup;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.mvp.model.SealPersonalModel;
import com.calledex.agency.seal.mvp.presenter.SealPersonalPresenter;
import com.calledex.agency.seal.mvp.view.adapter.PersonSealAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import router.RouterManager;

import seal.view.SealOrgManageView;

import event.SealUpdateEvent;

/**
 * @Description: 个人印章
 */
@Route(path = "/seal/PersonSealHomeActivity")
public class PersonSealHomeActivity extends LoadHelperActivity<SealPersonalPresenter, SealOrgBean>
        implements SealOrgManageView {
    /**
     * Filled by RouterManager.inject in initPresenter; read when the make-seal menu item checks
     * the account holder's real name.
     */
    @Autowired
    IUserService userService;
    /**
     * Taken from the launching intent's pageType extra and left at 0 if the extra is absent; a
     * value of 1 makes the screen close on a SealUpdateEvent.
     */
    @Autowired
    int pageType;


    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        return new PersonSealAdapter();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    protected void findViews() {
        showEmptyState(R.mipmap.seal_no_sign, R.string.error_person_seal_empty);
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData(int pageIndex) {
        // pageIndex is ignored because fetchAllSealOrgs returns the whole list; the results come
        // back through showOrgs.
        presenter.fetchAllSealOrgs();
    }

    @Override
    public void onResumeLoad(boolean isLoadFail) {
        super.onResumeLoad(isLoadFail);
        // Refetches on every resume after a successful load, so changes made in screens opened
        // from here appear on return.
        if (!isLoadFail) {
            reloadFirstPage();
        }
    }

    /**
     * This callback acts as the delete-success signal: the position is ignored, and the list is
     * refetched instead of removing the row locally.
     */
    @Override
    public void showDeleted(int position) {
        ToastUtils.show(appContext, "删除成功");
        reloadFirstPage();
    }

    @Override
    protected String getTitleText() {
        return "个人印章";
    }

    @Override
    public void initView() {
        super.initView();
        // This title text labels the entry to the voided-seal history that initListener wires to
        // the right view.
        getTitleBar().getRightTextView().setText("作废记录");

        // AutoSizeConfig is a singleton, so this listener replaces the global one and applies to
        // every later adaptation, not just this screen's.
        AutoSizeConfig.getInstance().setOnAdaptListener(createAdaptListener());
    }

    private static onAdaptListener createAdaptListener() {
        return new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // 按当前屏幕的实际尺寸进行适配
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                // Before each adaptation, uses the real size of the activity being adapted: index
                // 0 is the width and index 1 the height.
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        };
    }

    @Override
    public void initPresenter() {
        // Injection must run before anything reads userService or pageType; the presenter gets
        // this activity as its view.
        RouterManager.getInstance().inject(this);
        presenter = new SealPersonalPresenter(new SealPersonalModel(), this);
    }

    private void openUseRecord(BaseQuickAdapter adapter, View view, int position) {
        // 查看使用记录
        Bundle bundle = new Bundle();
        // Uses the activity's adapter field rather than the callback parameter; the listener is
        // registered on that same adapter.
        bundle.putString("sealId", this.adapter.getItem(position).getSealId());
        RouterManager.getInstance().build("/seal/PersonSealUseRecordActivity").with(bundle).navigation();
    }

    private void openHistory(View view) {
        startActivity3(PersonalSealHistoryActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fb_add) {
            // 显示添加印章的菜单
            showAddSealMenu();
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops taps that follow the previous one too closely, so a double tap opens only one
            // dialog.
            if (ClickFilter.isFastClick()) return;
            if (view.getId() == R.id.btn_del_sign) {
                new GXAlertDialog.Builder(appContext)
                        .setTitle("确定删除此个人印章？")
                        .setPositiveButton("删除", (dialog, which) -> {
                            showDefaultLoading();
                            // The loading indicator stays up until the presenter responds; on
                            // success, showDeleted refetches the list.
                            presenter.deletePersonSeal(this.adapter.getItem(position).getSealId(), position);
                        }).setNegativeButton("取消", null).show();
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openUseRecord(adapter,view,position);
        });
        binding.addButton.setOnClickListener(this);
        // Opens PersonalSealHistoryActivity with no extras, so that screen has no orgId and runs
        // in personal mode.
        getTitleBar().getRightView().setOnClickListener(this::openHistory);
    }

    @Override
    protected View createContentView() {
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    private void showAddSealMenu() {
        List<ActionPopup.ActionItem> actionItemList = new ArrayList<>();
        // The third argument is the type code the click listener switches on: 1 is handwriting, 3
        // is making a seal and 2 is scanning, listed here in display order.
        actionItemList.add(new ActionPopup.ActionItem(R.mipmap.seal_icon_write_sign, "手写签名", 1, "手写帐号持有人签名"));
        actionItemList.add(new ActionPopup.ActionItem(R.mipmap.seal_icon_make_seal, "制作印章", 3, "根据印章模板生成印章"));
        actionItemList.add(new ActionPopup.ActionItem(R.mipmap.seal_icon_scan_sign, "扫描印章", 2, "扫描纸张上的签名/印章"));

        ActionPopup popup = new ActionPopup(appContext);
        popup.setItems(actionItemList).setOnActionClickListener(actionItem -> {
            switch (actionItem.type) {
                case 1:
                    // The signature screen opens only if the permission request is granted; on
                    // denial, a hint names the storage-write permission.
                    PermissionUtils.request(new PermissionUtils.Callback() {
                        @Override
                        public void onResult(boolean isGranted) {
                            if (isGranted) {
                                RouterManager.getInstance().build("/seal/SignatureActivity").navigation();
                            } else {
                                PermissionUtils.showDeniedHint(appContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }
                    });
                    break;
                case 2:
                    RouterManager.getInstance().build("/seal/UploadSealActivity").navigation();
                    break;
                case 3:
                    // A seal is made only for names of 2 to 4 Chinese characters. For example, a
                    // 5-character name or a name in Latin letters is rejected.
                    String realName = userService.getUserInfo().getRealName();
                    // 判断姓名是否符合要求
                    if (String.valueOf(realName).matches("[\\u4e00-\\u9fa5]+") && realName.length() >= 2 && realName.length() <= 4) {
                        RouterManager.getInstance().build("/seal/MakePersonSealActivity").navigation();
                    } else {
                        showToastMessage("您的姓名不符合制作要求，请选择其他方式");
                    }
                    break;
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Must stay true for setSignature to receive SealUpdateEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSignature(SealUpdateEvent event) {
        // Only pageType 1 closes the screen when a seal update is posted; other page types stay
        // open.
        if (pageType == 1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showOrgs(List<SealOrgBean> volists) {
        setListData(volists);
    }

    /**
     * Set in createContentView; the list, the refresh layout and the add button are all reached
     * through it.
     */
    HomeActivityBinding binding;

}
