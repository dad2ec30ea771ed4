/*
 * Screen where a user asks for authorization to use one of an organization's seals over a date
 * range. initPresenter injects the route extras and builds the presenter. initData then requests
 * the organization, whose contact phone replaces managerPhone, and the seal list, which fills a
 * two-column grid. Tapping a grid cell records selectedIndex, the two date fields share one
 * picker, and submit validates the input before calling applySeal. Each dismissLoading call opens
 * the submitted dialog, whose buttons either exit or call the administrator.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common.DateFormatUtil;
import app.picker.OnDateSelectWithViewListener;
import app.seal.binding.ApplyActivityBinding;
import seal.view.SealOrgView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.dialog.CallDialog;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.agency.common.widget.tiemselect.TimePickerView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.mvp.model.ApplySealModel;
import com.calledex.agency.seal.mvp.presenter.ApplySealPresenter;
import com.calledex.agency.seal.mvp.view.adapter.ApplySealAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/seal/ApplySealActivity")
public class ApplySealActivity extends BaseLoadingActivity<ApplySealPresenter> implements SealOrgView, BaseQuickAdapter.OnItemClickListener {

    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    String orgManageName;
    @Autowired
    String managerPhone;
    @Autowired
    int pageType;
    @Autowired
    boolean isFromScanPage;

    /**
     * Set by onItemClick. Submit refuses to continue while it is false, which keeps selectedIndex
     * from being -1 when it indexes sealOrgs.
     */
    private boolean sealSelected = false;

    /**
     * Local copy of the last list passed to showSealOrgs; selectedIndex indexes into it at submit.
     */
    private ArrayList<SealOrgBean> sealOrgs = new ArrayList<>();

    ApplySealAdapter adapter;
    private int selectedIndex = -1;

    private TimePickerView timePickerView;
    private ApplyActivityBinding binding;
    // The date field that opened the picker; receives the selected date
    private View clickedView;

    @Override
    protected View createContentView() {
        binding = ApplyActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }


    /**
     * Parses both yyyy-MM-dd strings to millis and rejects the range only when the end is strictly
     * earlier. Equal dates (a one-day range) pass. An end one day before the start shows the toast
     * and returns false.
     */
    private Boolean checkAuthDateRange(String startDate, String endDate) {
        long startTimeStamp = DateFormatUtil.toMillis(startDate, "yyyy-MM-dd");
        long stopTimeStamp = DateFormatUtil.toMillis(endDate, "yyyy-MM-dd");
        if (stopTimeStamp < startTimeStamp) {
            showToastMessage("授权有效期开始时间不能晚于结束时间");
            return false;
        }
        return true;
    }

    /**
     * Set when the user chooses to call the administrator; onResume reopens the submitted dialog
     * while it is true.
     */
    boolean contactAdminPending = false;

    private void onExitClicked(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        this.exitActivity();
    }

    private void onContactAdminClicked(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        contactAdminPending = true;
        // Uses managerPhone, which holds the route extra unless showOrg has since replaced it with
        // the fetched linkTel. exitActivity is passed as the dialog's callback.
        CallDialog callDialog = new CallDialog(this, managerPhone, this::exitActivity);
        callDialog.show();
    }

    /**
     * Reads is_from_scan_page straight from the extras rather than from the injected field. When
     * it is true, the method routes to /main/MainActivity before finishing; otherwise it only
     * finishes.
     */
    public void exitActivity() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.getBoolean("is_from_scan_page", false)) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }

        finish();
    }

    @Override
    public void showSealOrgs(List<SealOrgBean> sealOrgInfoList) {
        // Clears and refills the copy so that sealOrgs and the adapter hold the same entries in
        // the same order. An empty list hides the grid and shows the empty layout.
        this.sealOrgs.clear();
        this.sealOrgs.addAll(sealOrgInfoList);
        if (this.sealOrgs.size() > 0) {
            // Clears the highlighted cell before the new data is bound.
            adapter.setSelectedPosition(-1);
            adapter.setNewData(sealOrgInfoList);
            binding.certRecycle.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.certRecycle.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showOrg(FetchOrgBean fetchOrgBean) {
        // A null bean keeps the phone number that came with the route.
        if (fetchOrgBean != null) {
            this.managerPhone = fetchOrgBean.linkTel;
        }
    }

    @Override
    public void dismissLoading() {
        // Opens the submit dialog on every call and does not call the base implementation.
        showSubmitDialog();
    }

    @Override
    public void initData() {
        // Both requests use the orgId that ARouter injection filled in during initPresenter.
        presenter.fetchOrg(orgId);
        presenter.loadSealOrgs(orgId);

    }

    @Override
    public void initView() {
        showLoading2();
        Bundle b = getIntent().getExtras();
        // The banner is filled only when the activity was started with extras. orgName is wrapped
        // in a colored font tag and rendered through Html.fromHtml.
        if (b != null) {
            String name = "正在申请<font color='#7D5821'>" + orgName + "</font>的单位印章授权";
            binding.tvInfo.setText(Html.fromHtml(name));
        }
        initTimePicker();
        this.adapter = new ApplySealAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(appContext, 2);

        binding.certRecycle.setLayoutManager(manager);

        adapter.setOnItemClickListener(this);
        binding.certRecycle.setAdapter(adapter);
        binding.certRecycle.setNestedScrollingEnabled(false);

    }


    /**
     * Builds one picker shared by both date fields, with only the first three of its six type
     * flags enabled. The selection callback formats the date as yyyy-MM-dd and writes it into
     * whichever field clickedView is. Any other view id is ignored.
     */
    private void initTimePicker() {

        TimePickerBuilder builder = new TimePickerBuilder(ApplySealActivity.this, new OnDateSelectWithViewListener() {
            @Override
            public void onDateSelectedWithView(Date date, View v) {
                String timestamp = DateFormatUtil.format(date, "yyyy-MM-dd");
                int toBind = clickedView.getId();
                if (toBind == R.id.startTime) {
                    binding.startTime.setText(timestamp);
                } else if (toBind == R.id.endTime) {
                    binding.endTime.setText(timestamp);
                }
            }
        })
                .setLineSpacingMultiplier((float) 2.3)
                .isCyclic(true)
                .setOutSideColor(0)
                .setTextColorCenter(getResources().getColor(R.color.zzColorPrimary))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true);

        timePickerView = builder.build();
        Dialog mDialog = timePickerView.getDialog();
        // When the picker runs as a dialog, its container is stretched to full width at the bottom
        // with no side margins. The window also slides in from the bottom with a light dim.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        // inject fills orgId and the other route fields that initData and exitActivity later
        // depend on.
        this.presenter = new ApplySealPresenter(new ApplySealModel(), this);
    }

    public void showSubmitDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle("已提交至管理员进行审核，请耐心等待！")
                .setNegativeButton("退出", (dialog, which) -> {
                    onExitClicked(dialog, which);
                })
                .setPositiveButton("联系管理员", (dialog, which) -> {
                    onContactAdminClicked(dialog, which);
                }).create().show();
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(this);
        binding.startTime.setOnClickListener(this);
        binding.endTime.setOnClickListener(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "申请印章授权";
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Checks run in order: selection, start date, end date, then range. Each failure stops
        // with its own toast. Only when all pass does the method show loading and send the chosen
        // seal's id, both dates and the reason text.
        if (i == R.id.submit) {
            if (!sealSelected) {
                showToastMessage("请选择需要申请的印章");
                return;
            }
            if (TextUtils.isEmpty(binding.startTime.getText().toString())) {
                showToastMessage("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(binding.endTime.getText().toString())) {
                showToastMessage("请选择结束时间");
                return;
            }
            if (!checkAuthDateRange(binding.startTime.getText().toString(), binding.endTime.getText().toString())) {
                return;
            }
            showDefaultLoading();
            presenter.applySeal(orgId,
                    sealOrgs.get(selectedIndex).getSealId(),
                    binding.startTime.getText().toString(),
                    binding.endTime.getText().toString(),
                    binding.applicationReason.getText().toString());

        } else if (i == R.id.startTime) {
            // clickedView is set right after show. The picker callback reads it only when a date
            // is confirmed, so by then it points at the field that opened the picker.
            timePickerView.show();
            clickedView = binding.startTime;
        } else if (i == R.id.endTime) {
            timePickerView.show();
            clickedView = binding.endTime;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Highlights the tapped cell through the field adapter, not the adapter1 parameter. The
        // position is later used to index sealOrgs.
        this.selectedIndex = position;
        adapter.setSelectedPosition(position);
        sealSelected = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the submitted dialog on each resume once the administrator-call path has set the
        // flag.
        if (contactAdminPending) {
            showSubmitDialog();
        }
    }

}
