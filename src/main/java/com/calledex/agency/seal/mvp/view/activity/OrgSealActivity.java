/*
 * Lists an organisation's seals in a refreshable list and reloads the first page whenever the
 * screen resumes after its first load. Rights come from orgDetails.hasManagePower(): managers get
 * the add button, whose popup routes to seal making or seal scanning. Other members get an apply
 * button that routes to ApplySealActivity with the organisation's contact fields. Tapping a seal
 * opens OrgSealUseRecordActivity, and a SealUpdateEvent closes the screen when pageType is 1.
 * initPresenter injects orgDetails, so it must run before createAdapter, findViews or initView
 * read it.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;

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
import com.calledex.agency.seal.mvp.model.OrgSealModel;
import com.calledex.agency.seal.mvp.presenter.OrgSealPresenter;
import com.calledex.agency.seal.mvp.view.adapter.OrgSealAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.seal.binding.HomeActivityBinding;

import seal.view.SealOrgPageView;

import event.SealUpdateEvent;

@Route(path = "/seal/OrgSealActivity")
public class OrgSealActivity extends LoadHelperActivity<OrgSealPresenter, SealOrgBean>
        implements SealOrgPageView {

    private HomeActivityBinding binding;

    @Autowired
    OrgDetailsBean orgDetails;

    @Autowired
    int pageType;

    @Autowired
    boolean isFromScanPage;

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
        // The manage-power flag is fixed when the adapter is created.
        return new OrgSealAdapter(orgDetails.hasManagePower());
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SealOrgBean item = (SealOrgBean) adapter.getItem(position);
                Bundle params = new Bundle();
                // Only managers pass sealToOrgId, taken from orgDetails.id rather than orgId.
                if (orgDetails.hasManagePower()) {
                    params.putString("sealToOrgId", orgDetails.id);
                }
                // Under "orgInfo" this screen sends the tapped SealOrgBean, not the OrgDetailsBean
                // that MakeSealActivity expects under the same key.
                params.putSerializable("orgInfo", item);
                appContext.startActivity(new Intent(appContext, OrgSealUseRecordActivity.class)
                        .putExtras(params));
            }
        });
    }

    @Override
    protected void findViews() {
        // Managers and members see different empty-list messages.
        showEmptyState(R.mipmap.seal_empty_image,
                orgDetails.hasManagePower() ? R.string.error_seal_empty
                        : R.string.error_seal_empty_member);
    }

    @Override
    protected void loadData(int page) {
        // Results arrive through showOrgPage, which hands them to setListData.
        presenter.loadOrgSeals(page, orgDetails.orgId);
    }

    @Override
    public void onResumeLoad(boolean isFirst) {
        super.onResumeLoad(isFirst);
        // The first resume is left to the base class; later ones, such as returning from a screen
        // opened here, reload page one so that new or changed seals show.
        if (!isFirst) {
            reloadFirstPage();
        }
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Exactly one of the two buttons is visible, chosen by the manage-power flag.
        binding.applyButton.setVisibility(orgDetails.hasManagePower() ? View.GONE : View.VISIBLE);
        binding.addButton.setVisibility(orgDetails.hasManagePower() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initPresenter() {
        // Injection must come before every read of orgDetails, pageType or isFromScanPage.
        ARouter.getInstance().inject(this);
        presenter = new OrgSealPresenter(new OrgSealModel(), this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.applyButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply){
            // Builds the apply request from orgDetails fields plus the pageType and isFromScanPage
            // this screen received.
            ARouter.getInstance().build("/seal/ApplySealActivity")
                    .withString("orgId", orgDetails.orgId)
                    .withString("orgName", orgDetails.orgName)
                    .withString("orgManageName", orgDetails.manageName)
                    .withString("manager_phone", orgDetails.linkTel)
                    .withInt("pageType", pageType)
                    .withBoolean("is_from_scan_page", isFromScanPage)
                    .navigation();
        } else if (v.getId() == R.id.fb_add) {
            new ActionPopup(appContext)
                    .addItems(new ActionPopup.ActionItem(R.mipmap.seal_icon_make_seal, "制作单位印章",
                            1, "根据印章模板生成印章"),
                            new ActionPopup.ActionItem(R.mipmap.seal_icon_scan_seal, "", 2,
                                    "扫描纸张上的印章"))
                    .setOnItemClickListener(new ActionPopup.OnActionItemClickListener() {
                        @Override
                        public void onItemClick(ActionPopup.ActionItem item) {
                            // Type 1 opens seal making with the whole orgDetails under "orgInfo",
                            // which MakeSealActivity's injector reads back; type 2 opens seal
                            // scanning with only the organisation id; other types do nothing.
                            switch (item.type) {
                                case 1: {
                                    ARouter.getInstance().build("/seal/MakeSealActivity")
                                            .withSerializable("orgInfo", orgDetails)
                                            .navigation();
                                    break;
                                }
                                case 2: {
                                    // withSerializable accepts the id because String is
                                    // Serializable.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSignature(SealUpdateEvent event) {
        if (pageType == 1) {
            finish();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showOrgPage(List<SealOrgBean> orgSealBeans) {
        setListData(orgSealBeans);
    }
}
