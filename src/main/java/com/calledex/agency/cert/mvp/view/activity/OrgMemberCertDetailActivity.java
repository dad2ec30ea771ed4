/*
 * Shows the details of one certificate passed in through the route and offers two buttons. One
 * applies for a certificate, and the other opens the certificate's operation records. No data is
 * fetched: initData is empty and initView fills the texts straight from the injected cert and
 * orgName.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.model.OrgMemberCertDetailModel;
import com.calledex.agency.cert.mvp.presenter.OrgMemberCertDetailPresenter;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;

import app.cert.binding.OrgMemberCertDetailBinding;

import app.contract.EmptyView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/cert/OrgMemberCertDetailActivity")
public class OrgMemberCertDetailActivity extends BaseLoadingActivity<OrgMemberCertDetailPresenter> implements EmptyView {

    @Autowired
    String orgId;
    @Autowired
    String caOrgType;
    @Autowired
    String orgName;
    /**
     * Read directly in initView without a null check, so the launching route must supply it under
     * "cert".
     */
    @Autowired
    CertListBean cert;

    OrgMemberCertDetailBinding binding8;

    @Override
    protected String getTitleText() {
        return "证书详情";
    }

    @Override
    protected View createContentView() {
        binding8 = OrgMemberCertDetailBinding.inflate(getLayoutInflater());
        return binding8.getRoot();
    }

    @Override
    public void initView() {
        // The labels below come from cert's getters plus the orgName extra.
        showLoading2();
        binding8.certificateName.setText(cert.getCaOrgName());
        binding8.certificateManager.setText(orgName);
        binding8.certificateTime.setText(cert.getAuthDateRange());
        binding8.certificateLimitTime.setText(cert.getEndDate());
        binding8.expectTime.setText(cert.getExpectTimes());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new OrgMemberCertDetailPresenter(new OrgMemberCertDetailModel(), this);
    }

    @Override
    public void bindListeners() {
        // Both buttons are handled by this activity's onClick.
        binding8.btnRecord.setOnClickListener(this);
        binding8.btnApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_apply) {
            // caOrgType here is the route extra, whereas the list screen takes it from the tapped
            // row.
            ARouter.getInstance().build("/cert/ApplyOrgCertActivity").withString("orgId", orgId).withString("caOrgType", caOrgType)
                    .withString("orgName", orgName).navigation();
        } else if (v.getId() == R.id.btn_record) {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            // The record screen expects the certificate under "cert_data", so it is passed on
            // under that key rather than "cert".
            bundle.putSerializable("cert_data", cert);
            ARouter.getInstance().build("/cert/CertOperateRecordActivity").with(bundle).navigation();
        }
    }

}
