/*
 * Shows the certificates for one organization as a single unpaged list and routes taps to other
 * certificate screens. The route extras are injected in initPresenter, and loadData passes three
 * of them to the presenter. The presenter hands the list back through showCertDetail. Title-bar,
 * row-button and row taps each build a new route carrying the organization and, for row taps, the
 * tapped row's data.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.adapter.OrgMemberCertAdapter;
import com.calledex.agency.cert.mvp.model.OrgMemberCertModel;
import com.calledex.agency.cert.mvp.presenter.OrgMemberCertPresenter;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.contract.CertDetailView;
import app.ui.dialog.BaseListPageBinding;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Callers must navigate to this exact path to reach the activity.
 */
@Route(path = "/cert/OrgCertMemberActivity")
public class OrgMemberCertActivity extends LoadHelperActivity<OrgMemberCertPresenter, CertListBean> implements CertDetailView {

    /**
     * Created in createContentView; the recycler and refresh-layout getters read from it, so they
     * only work after the content view exists.
     */
    BaseListPageBinding binding7;

    /**
     * Route extras, filled by the inject call in initPresenter; loadData and the click handlers
     * read them.
     */
    @Autowired
    String orgId;
    @Autowired
    String toolCode;
    @Autowired
    String orgName;
    @Autowired
    String platformCode;

    @Override
    protected String getTitleText() {
        return "单位证书";
    }

    @Override
    protected View createContentView() {
        binding7 = BaseListPageBinding.inflate(getLayoutInflater());
        return binding7.getRootView();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding7.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding7.refreshLayout;
    }

    @Override
    protected void bindEvents() {
        // Forwards this screen's whole extras bundle unchanged to the apply-record screen, so that
        // screen receives the same orgId, orgName, platformCode and toolCode keys. It relies on
        // findViews having installed a right view in the title bar.
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = getIntent().getExtras();
                ARouter.getInstance().build("/cert/ApplyCertRecordActivity").with(bundle).navigation();
            }
        });

        // Only the row's btn_apply child reacts. orgId and orgName come from this screen, while
        // caOrgType comes from the tapped row's bean.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_apply) {
                    ARouter.getInstance().build("/cert/ApplyOrgCertActivity").withString("orgId", orgId).withString("caOrgType", ((CertListBean) OrgMemberCertActivity.this.adapter.getItem(position)).getCaOrgType())
                            .withString("orgName", orgName).navigation();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The operate-record screen gets orgId and the tapped row's bean under the key
                // "cert_data".
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putSerializable("cert_data", (CertListBean) adapter.getItem(position));
                ARouter.getInstance().build("/cert/CertOperateRecordActivity").with(bundle).navigation();
            }
        });
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new OrgMemberCertAdapter();
    }

    /**
     * Returning true turns off paging, since loadData always fetches the full list.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void findViews() {
        // The title-bar text is built by hand: black, 14dp, set as the right view whose click is
        // wired in bindEvents.
        TextView textView = new TextView(appContext);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText("申请记录");
        getTitleBar().setRightView(textView);
        showEmptyState(R.mipmap.img_page_empty, R.string.no_cert);
    }

    /**
     * pageNo is ignored; each call asks for the whole list for this organization, platform and
     * tool.
     */
    @Override
    protected void loadData(int pageNo) {
        presenter.loadMemberCerts(orgId, platformCode, toolCode);
    }

    @Override
    public void onResumeLoad(boolean isSkip) {
        super.onResumeLoad(isSkip);
        // Unless the resume is marked as skipped, the list reloads from the first page, so
        // returning from the apply screen shows fresh data.
        if (!isSkip)
            reloadFirstPage();
    }

    @Override
    public void initPresenter() {
        // The extras must be injected here, before any loadData call reads orgId, platformCode or
        // toolCode.
        ARouter.getInstance().inject(this);
        presenter = new OrgMemberCertPresenter(new OrgMemberCertModel(), this);
    }

    @Override
    public void showCertDetail(List<CertListBean> data) {
        setListData(data);
    }
}
