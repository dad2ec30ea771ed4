/*
 * Shows one platform's detail page: its name and logo, three certification badges, tender counts
 * for the signed-in user, and a list of its tools. ARouter injection fills in the route extra
 * platformCode and the IUserService instance. initData then starts three independent presenter
 * loads, and each result arrives through one PlatformToolView callback that updates its own part
 * of the binding.
 */
package com.calledex.agency.connection.mvp.view.activity;

import app.common.ImageLoadHelper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;
import com.calledex.agency.connection.mvp.model.CloudDetailModel;
import com.calledex.agency.connection.mvp.presenter.CloudDetailsPresenter;
import com.calledex.agency.connection.mvp.view.adapter.AdapterCloudInstruction;

import databinding.ActivityCloudDetailBinding;

import app.platform.PlatformToolView;

import java.util.List;

/**
 * 平台工具一级页
 */
@Route(path = "/connection/PlatformDetailActivity")
public class CloudDetailsActivity extends BaseMvpActivity<CloudDetailsPresenter> implements PlatformToolView {

    private ActivityCloudDetailBinding binding;
    private AdapterCloudInstruction instructionAdapter;

    /**
     * Filled by ARouter.inject from the route's extras; every request this screen makes is keyed
     * by it.
     */
    @Autowired
    String platformCode;

    private String platformName;

    /**
     * Supplied by ARouter.inject, not by a constructor; initData reads the current user id from
     * it.
     */
    @Autowired
    IUserService userService;

    @Override
    protected View createContentView() {
        binding = ActivityCloudDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        // Injects platformCode and userService, then creates the presenter with a new
        // CloudDetailModel.
        ARouter.getInstance().inject(this);
        presenter = new CloudDetailsPresenter(new CloudDetailModel(), this);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The layout manager and adapter are set before any load starts, so showPlatformTools
        // always has an adapter to fill.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        instructionAdapter = new AdapterCloudInstruction();
        binding.recyclerView.setAdapter(instructionAdapter);

        // The three requests run at once and may return in any order; each callback writes to its
        // own views, and platformName is known only after the support record arrives.
        presenter.loadTenderInfo(userService.getUserInfo().getUserId(), platformCode);
        presenter.loadSupportPlatform(platformCode);
        presenter.loadPlatformTools(platformCode);
    }

    @Override
    public void showPlatformTools(List<PlatformToolBean> data) {
        instructionAdapter.setNewData(data);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void showSupportPlatform(SupportPlatformBean bean) {
        // Each badge switches to its mipmap icon and R.color.col_333 text only when its field
        // equals exactly "01"; any other value, null included, leaves the layout's default look.
        if ("01".equals(bean.checkCertification)) {
            binding.imgCheck.setImageResource(R.mipmap.inspect_ebs_small);
            binding.tvCheck.setTextColor(getResources().getColor(R.color.col_333));
        }
        if ("01".equals(bean.caCertification)) {
            binding.imgCa.setImageResource(R.mipmap.ca_cert_small);
            binding.tvCa.setTextColor(getResources().getColor(R.color.col_333));
        }
        if ("01".equals(bean.publicChainCertification)) {
            binding.imgPublic.setImageResource(R.mipmap.public_link_small);
            binding.tvPublic.setTextColor(getResources().getColor(R.color.col_333));
        }
        platformName = bean.platformName;
        binding.tvPlatformName.setText(platformName);
        // Loads bean.platformDownUrl into imgLogo through ImageLoadHelper.loadRounded, which also
        // receives the icon_org_logo mipmap.
        ImageLoadHelper.loadRounded(this, bean.platformDownUrl, R.mipmap.icon_org_logo, binding.imgLogo);
    }

    @Override
    public void showTenderInfo(TenderInfoBean tenderInfoBean) {
        // A null result leaves the three counters with their layout text.
        if (tenderInfoBean != null) {
            binding.tvToday.setText(tenderInfoBean.getToDayCount());
            binding.tvMonth.setText(tenderInfoBean.getMonthCount());
            binding.tvTotal.setText(tenderInfoBean.getTotalCount());
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
