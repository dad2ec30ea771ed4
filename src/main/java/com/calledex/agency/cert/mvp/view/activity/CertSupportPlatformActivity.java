/*
 * Shows one certificate's name, logo and optional expiry date, then asks the presenter for the
 * platforms that accept its CA type and lists them. initView reads the certificate and wires up
 * the list. initData starts the request and is run again by the list's retry listener. The
 * presenter answers through showPlatforms or showPlatformEmpty.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.adapter.CertSupportPlatformAdapter;
import com.calledex.agency.cert.mvp.model.CertSupportPlatformModel;
import com.calledex.agency.cert.mvp.presenter.CertSupportPlatformPresenter;
import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;

import java.util.List;

import app.cert.binding.SupportPlatformBinding;
import app.common.ImageLoader;
import app.contract.PlatformView;

/**
 * 可用平台: the platforms a certificate works on, under a header naming the certificate. Started
 * by HandleCertListAdapter with the certificate under "cert_data"; a row opens the platform.
 */
public class CertSupportPlatformActivity extends BaseLoadingActivity<CertSupportPlatformPresenter> implements PlatformView {

    /**
     * Set in createContentView; initView and the result callbacks read their views through it, so
     * it must be inflated first.
     */
    SupportPlatformBinding platformBinding;
    private CertListBean certData;
    private final CertSupportPlatformAdapter adapter = new CertSupportPlatformAdapter();

    @Override
    protected String getTitleText() {
        return "可用平台";
    }

    @Override
    protected View createContentView() {
        platformBinding = SupportPlatformBinding.inflate(getLayoutInflater());
        return platformBinding.getRoot();
    }

    @Override
    public void initPresenter() {
        presenter = new CertSupportPlatformPresenter(new CertSupportPlatformModel(), this);
    }

    @Override
    public void initView() {
        // The extra must be present, because this method and initData both dereference certData
        // without a check.
        certData = (CertListBean) getIntent().getSerializableExtra("cert_data");
        platformBinding.tvCertName.setText(certData.getCaOrgName());
        // An empty or null end date hides the row, so the label set on the next line, which would
        // then end in "null", is never seen.
        platformBinding.tvCertExpiryDate.setVisibility(TextUtils.isEmpty(certData.getEndDate()) ? View.GONE : View.VISIBLE);
        platformBinding.tvCertExpiryDate.setText("有效截止时间：" + certData.getEndDate());
        ImageLoader.displayRoundedImageDefault(certData.getCaLogoDownUrl(), platformBinding.ivCertLogo, R.mipmap.org_ca_placeholder);
        platformBinding.topBtn.setVisibility(View.GONE);
        platformBinding.recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        platformBinding.recyclerView.getRecyclerView().setAdapter(adapter);
        // A retry from the list's error or empty state runs initData again with the same
        // certificate type.
        platformBinding.recyclerView.setOnAfreshReqListener(this::initData);
        showLoading2();
    }

    @Override
    public void initData() {
        // The request is keyed only by the certificate's caOrgType, not by anything else in
        // certData.
        presenter.loadSupportPlatforms(certData.getCaOrgType());
    }

    @Override
    public void showPlatforms(List<SupportPlatformBean> list) {
        // The adapter is given the list before the empty check, in both branches.
        adapter.setNewData(list);
        // A null list takes the same path as an empty one.
        if (list == null || list.isEmpty()) {
            showPlatformEmpty();
        } else {
            platformBinding.recyclerView.showLoadingView();
        }
    }

    @Override
    public void showPlatformEmpty() {
        platformBinding.recyclerView.showEmpty(R.mipmap.img_page_empty, R.string.no_data);
    }
}
