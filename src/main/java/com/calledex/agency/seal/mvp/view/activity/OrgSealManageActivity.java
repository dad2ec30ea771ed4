/*
 * Shows a manager's view of an organisation's seals with a list span count of 2, and reloads the
 * first page whenever the screen resumes after its first load. Tapping a seal opens
 * SealLicenseLoggingActivity with the seal, the organisation id and status "01". The text view
 * placed in the title bar's right slot opens PersonalSealHistoryActivity, and the add button
 * offers the same make-or-scan popup as OrgSealActivity. The route path ends in
 * OrgSealManagerActivity, unlike the class name, so callers must use that exact string. orgDetails
 * is injected in initPresenter and read by the loader and every navigation.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.ActionPopup;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.mvp.model.OrgSealManageModel;
import com.calledex.agency.seal.mvp.presenter.OrgSealManagePresenter;
import com.calledex.agency.seal.mvp.view.adapter.OrgSealManageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.seal.binding.HomeActivityBinding;

import seal.view.SealOrgListView;

@Route(path = "/seal/OrgSealManagerActivity")
public class OrgSealManageActivity extends LoadHelperActivity<OrgSealManagePresenter,
        SealOrgBean> implements SealOrgListView {

    /**
     * Filled from the "orgInfo" extra by ARouter.inject in initPresenter; every load and
     * navigation here reads its orgId.
     */
    @Autowired
    OrgDetailsBean orgDetails;

    private HomeActivityBinding binding;

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected View createContentView() {
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        return new OrgSealManageAdapter();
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
    protected void bindEvents() {
        // A seal opens its use and authorisation records, where the manager may also void it.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Bundle params = new Bundle();
            // The tapped SealOrgBean travels under "orgInfo", with the organisation id and a fixed
            // status of "01" alongside.
            params.putSerializable("orgInfo", adapter.getItem(position));
            params.putString("orgId", orgDetails.orgId);
            params.putString("bundle_seal_status", "01");
            startActivity2(SealLicenseLoggingActivity.class, params);
        });
        // Add taps are handled in onClick.
        binding.addButton.setOnClickListener(this);

        // Depends on findViews having already installed the right-hand text view in the title bar.
        getTitleBar().getRightView().setOnClickListener(this::openHistory);
    }

    /**
     * Only the organisation id is passed to the history screen.
     */
    private void openHistory(View view) {
        Bundle params = new Bundle();
        params.putString("orgId", orgDetails.orgId);
        //签章历史
        startActivity2(PersonalSealHistoryActivity.class, params);
    }

    @Override
    protected void findViews() {
        // A black 14dp text view fills the title bar's right slot, and bindEvents later makes it
        // open the history screen.
        TextView mViewCount = new TextView(appContext);
        mViewCount.setTextColor(0xFF000000);
        mViewCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        mViewCount.setText("");

        getTitleBar().setRightView(mViewCount);

        showEmptyState(R.mipmap.seal_empty_image,
                R.string.error_seal_empty);
        binding.getRootView().setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    @Override
    protected void loadData(int page) {
        // Results arrive through showOrgList, which hands them to setListData.
        presenter.loadOrgSeals(page, orgDetails.orgId);
    }

    @Override
    public void onResumeLoad(boolean isFirst) {
        super.onResumeLoad(isFirst);
        // Later resumes reload page one, so changes made on screens opened from here show up.
        if (!isFirst) {
            reloadFirstPage();
        }
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initPresenter() {
        // Injection must come before any read of orgDetails.
        ARouter.getInstance().inject(this);
        presenter = new OrgSealManagePresenter(new OrgSealManageModel(), this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fb_add) {
            // Same popup as OrgSealActivity: type 1 opens seal making with the whole orgDetails
            // under "orgInfo", type 2 opens seal scanning with only the organisation id, and other
            // types do nothing.
            new ActionPopup(appContext)
                    .addItems(new ActionPopup.ActionItem(R.mipmap.seal_icon_make_seal,
                                    "制作单位印章", 1, "根据印章模板生成印章"),
                            new ActionPopup.ActionItem(R.mipmap.seal_icon_scan_seal, "", 2, "扫描纸张上的印章"))
                    .setOnItemClickListener(new ActionPopup.OnActionItemClickListener() {
                        @Override
                        public void onItemClick(ActionPopup.ActionItem item) {
                            switch (item.type) {
                                case 1: {
                                    ARouter.getInstance().build("/seal/MakeSealActivity")
                                            .withSerializable("orgInfo", orgDetails)
                                            .navigation();
                                    break;
                                }
                                case 2: {
                                    ARouter.getInstance().build("/seal/UploadSealActivity")
                                            .withSerializable("orgId", orgDetails.orgId)
                                            .navigation();
                                    break;
                                }
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(OrgSealManageActivity.this);
        super.onDestroy();
    }

    @Override
    public void showOrgList(List<SealOrgBean> orgSealBeans) {
        setListData(orgSealBeans);
    }
}
