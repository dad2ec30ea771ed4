/*
 * Read-only screen showing an organization's registration and contact details. ARouter's inject,
 * called in initView, fills orgDetails from the "orgInfo" extra. initData passes its orgId to the
 * presenter, which answers through showOrgInfo, and that callback writes the fields into the
 * binding.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.PhoneMaskUtil;
import app.common.StringUtils;

import android.view.View;

import app.org.OrgFetchView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.organization.mvp.model.OrgBasicInfoModel;
import com.calledex.agency.organization.mvp.presenter.OrgBasicInfoPresenter;

import app.organization.binding.BasicInfoBinding;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgInformationActivity")
public class OrgBasicInfoActivity extends BaseMvpActivity<OrgBasicInfoPresenter> implements OrgFetchView {


    /**
     * Must be a non-null bean by the time initData runs, because initData reads orgId from it
     * directly.
     */
    @Autowired
    OrgDetailsBean orgDetails;

    BasicInfoBinding binding;


    @Override
    public void initData() {
        presenter.loadBasicInfo(orgDetails.orgId);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initPresenter() {
        presenter = new OrgBasicInfoPresenter(new OrgBasicInfoModel(), this);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void showOrgInfo(FetchOrgBean orgBean) {
        // An orgType of "00" labels the code as a unified social credit code; every other type
        // labels it as a unit code.
        if (StringUtils.isEqual("00", orgBean.orgType)) {
            binding.tvOrgTag.setText("统一社会信用代码:");
        } else {
            binding.tvOrgTag.setText("单位编码:");
        }
        binding.orgName.setText(orgBean.orgName);
        binding.orgCode.setText(orgBean.orgCode);
        binding.legalName.setText(orgBean.legalRealName);
        //证件号脱敏显示
        binding.legalIdNumber.setText(PhoneMaskUtil.mask(orgBean.legalIdNumber));
        binding.contacts.setText(orgBean.linkerName);
        binding.contactNumber.setText(orgBean.linkTel);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    protected View createContentView() {
        // showOrgInfo writes into the binding created here.
        binding = BasicInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
