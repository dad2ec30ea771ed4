/*
 * Shows the review progress of an organization application passed in through intent extras:
 * initView reads the record and labels, sets the status icon, message and visibility from
 * auditStatus, and fills a list of label/value rows. initData asks the presenter for the
 * organization detail, and showOrgInfo stores its contact phone in linkTel. The call button dials
 * linkTel once that is set and falls back to the manager phone from the extras otherwise.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.StatusBarUtils;
import app.common.StringUtils;
import app.org.OrgTransferResultView;
import app.organization.binding.ActivityReviewScheduleBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.dialog.CallDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.organization.mvp.model.ReviewScheduleModel;
import com.calledex.agency.organization.mvp.presenter.ReviewSchedulePresenter;

@Route(path = "/org/ReviewScheduleActivity")
public class ReviewScheduleActivity extends BaseLoadingActivity<ReviewSchedulePresenter> implements OrgTransferResultView {

    ActivityReviewScheduleBinding binding;
    /**
     * Read from the "recordBean" extra; when null, only the call listener is set up.
     */
    ApplyOrgRecordBean applyRecord;
    String managerName;
    String managerPhone;
    /**
     * Starts empty so callManager falls back to managerPhone until showOrgInfo fills it.
     */
    String linkTel = "";
    String orgName;
    String orgId;
    String auditTime;
    /**
     * Chooses between task-attribute rows and the fixed application rows.
     */
    boolean isFromUnitDetail;

    private void callManager(View v) {
        // Example: with linkTel still empty and a manager_phone extra present, the dialog gets
        // that manager phone.
        String phone = StringUtils.isEmpty(linkTel) ? managerPhone : linkTel;
        new CallDialog(this, phone).show();
    }


    @Override
    public void initData() {
        // orgId is assigned only in initView from the "orgId" extra.
        presenter.loadOrgDetail(orgId);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        // getExtras is dereferenced directly on each of these lines, so this screen needs extras
        // on its intent.
        applyRecord = (ApplyOrgRecordBean) getIntent().getExtras().getSerializable("recordBean");
        managerName = getIntent().getExtras().getString("orgManageName", "");
        managerPhone = getIntent().getExtras().getString("manager_phone", "");
        isFromUnitDetail = getIntent().getExtras().getBoolean("isFromUnitDetail");
        auditTime = getIntent().getExtras().getString("auditTime");
        orgName = getIntent().getExtras().getString("orgName");
        orgId = getIntent().getExtras().getString("orgId");
        if (applyRecord != null) {
            // "00" is pending: call button and admin name shown, audit time hidden; "01" is
            // approved, the reverse; any other value is rejected, with all three shown.
            if (applyRecord.auditStatus.equals("00")) {
                binding.tvCallAdmin.setVisibility(View.VISIBLE);
                binding.tvAdminName.setVisibility(View.VISIBLE);
                binding.tvScheduleTime.setVisibility(View.GONE);
                binding.tvScheduleMsg.setText("请耐心等待管理员审核");
                binding.state.setImageResource(R.mipmap.icon_examine);
            } else if (applyRecord.auditStatus.equals("01")) {
                binding.state.setImageResource(R.mipmap.icon_adopt);
                binding.tvCallAdmin.setVisibility(View.GONE);
                binding.tvAdminName.setVisibility(View.GONE);
                binding.tvScheduleTime.setVisibility(View.VISIBLE);
                binding.tvScheduleMsg.setText("本次审核已通过");
            } else {
                binding.tvCallAdmin.setVisibility(View.VISIBLE);
                binding.tvAdminName.setVisibility(View.VISIBLE);
                binding.tvScheduleTime.setVisibility(View.VISIBLE);
                binding.state.setImageResource(R.mipmap.icon_reject);
                binding.tvScheduleMsg.setText("本次审核未通过");
            }
            // Set in every status, though it is hidden while pending.
            binding.tvScheduleTime.setText(applyRecord.auditTime);
            // Apply time and date both prefer createTime and fall back to applyTime.
            binding.tvApplyTime.setText(applyRecord.createTime != null ? applyRecord.createTime : applyRecord.applyTime);
            binding.date.setText(applyRecord.createTime != null ? applyRecord.createTime : applyRecord.applyTime);
            binding.tvAdminName.setText("管理员：" + StringUtils.safeText(managerName));
            // Existing children are removed so the layout holds only the rows built below.
            LinearLayout llMsg = findViewById(R.id.ll_msg);
            llMsg.removeAllViews();
            // From unit detail, one row per entry of taskAttributeList; otherwise five fixed rows
            // from the record, plus an auditor row when the status is not "00".
            if (isFromUnitDetail) {
                binding.title.setText(applyRecord.taskTitle);
                for (ApplyOrgRecordBean.TswaitReadyTaskVoListBean attributeBean : applyRecord.taskAttributeList) {
                    View item = View.inflate(this, R.layout.item_unit_message, null);
                    TextView tvAttribute = item.findViewById(R.id.tv_attribute);
                    TextView tvValue = item.findViewById(R.id.tv_value);
                    tvAttribute.setText(attributeBean.bizAttribute);
                    tvValue.setText(attributeBean.bizAttributeValue);
                    llMsg.addView(item);
                }
            } else {
                binding.title.setText(applyRecord.title);
                View item2 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tvAttribute2 = item2.findViewById(R.id.tv_attribute);
                TextView tvValue2 = item2.findViewById(R.id.tv_value);
                tvAttribute2.setText("单位名称:");
                // Unit name comes from the orgName extra, not from the record.
                String content = orgName;
                tvValue2.setText(content);
                llMsg.addView(item2);
                View item3 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tvAttribute3 = item3.findViewById(R.id.tv_attribute);
                TextView tvValue3 = item3.findViewById(R.id.tv_value);
                tvAttribute3.setText("证书名称:");
                tvValue3.setText(applyRecord.caOrgName);
                llMsg.addView(item3);
                View item4 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tvAttribute4 = item4.findViewById(R.id.tv_attribute);
                TextView tvValue4 = item4.findViewById(R.id.tv_value);
                tvAttribute4.setText("授权时效:");
                tvValue4.setText(applyRecord.authDateRange);
                llMsg.addView(item4);
                View item5 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tvAttribute5 = item5.findViewById(R.id.tv_attribute);
                TextView tvValue5 = item5.findViewById(R.id.tv_value);
                tvAttribute5.setText("申请次数:");
                tvValue5.setText(applyRecord.expectTimes);
                llMsg.addView(item5);
                View item6 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tvAttribute6 = item6.findViewById(R.id.tv_attribute);
                TextView tvValue6 = item6.findViewById(R.id.tv_value);
                tvAttribute6.setText("申请理由:");
                tvValue6.setText(applyRecord.applyReason);
                llMsg.addView(item6);
                if (!applyRecord.auditStatus.equals("00")) {
                    View item7 = View.inflate(this, R.layout.item_unit_message, null);
                    TextView tvAttribute7 = item7.findViewById(R.id.tv_attribute);
                    TextView tvValue7 = item7.findViewById(R.id.tv_value);
                    tvAttribute7.setText("审 核 人:");
                    tvValue7.setText(applyRecord.auditUserName);
                    llMsg.addView(item7);
                }
            }
        }
        // Registered whether or not a record was passed, so calling works in both cases.
        binding.tvCallAdmin.setOnClickListener(v -> callManager(v));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {
        presenter = new ReviewSchedulePresenter(new ReviewScheduleModel(), this);
    }

    @Override
    public void showOrgInfo(FetchOrgBean orgBean) {
        showLoading2();
        // Kept for callManager; when non-empty it takes precedence over the manager phone from
        // extras.
        linkTel = orgBean.linkTel;
    }

    @Override
    protected View createContentView() {
        binding = ActivityReviewScheduleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "审核进度";
    }
}
