/*
 * Lists seal usage records for one organization's seal page by page, filtered by a multi-select
 * platform popup and a date range. initView creates screenAdapter over screenItems before any
 * popup opens, and initData asks the presenter for the platform conditions, which
 * showFilterCondition copies into that same list. loadData sends the current platform filter, the
 * dates and the seal's id and type to SealUsePresenter. The popup's confirm button, applyFilter
 * and onActivityResult each update those fields and then call reload.
 */
package com.calledex.agency.seal.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.dialog.CommonPopupWindow;
import com.calledex.agency.common.mvp.view.LoadHelperFragment;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.bean.SealRecordBean;
import com.calledex.agency.seal.mvp.model.SealUseRecordModel;
import com.calledex.agency.seal.mvp.presenter.SealUseRecordPresenter;
import com.calledex.agency.seal.mvp.view.activity.OrgSealSearchUserRecordActivity;
import com.calledex.agency.seal.mvp.view.adapter.AdapterScreen;
import com.calledex.agency.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.seal.binding.AuthorizeActivityBinding;

import seal.view.SealRecordDetailView;

public class SealUseRecordFragment extends LoadHelperFragment<SealUseRecordPresenter, SealRecordBean> implements SealRecordDetailView {

    @Autowired
    IUserService userService;

    /**
     * Holds the fragment's own arguments bundle. openUserRecordSearch writes extra keys into this
     * same object before passing it on, so the fragment's arguments keep those keys afterwards.
     */
    private Bundle fragmentArgs;

    /**
     * Shared with screenAdapter, so it is refilled in place and never reassigned.
     */
    private List<FilterConditionBean.ListBean> screenItems = new ArrayList<>();

    private RecyclerView platformRecycler;
    private View backgroundView;

    private AdapterScreen screenAdapter;
    private CommonPopupWindow popupWindow;

    /**
     * Each of these fields starts as an empty string, but bindViews overwrites sealToOrgId and
     * orgId, and Bundle.getString returns null for any key that is missing.
     */
    private String platformFilter = "";
    private String sealToOrgId = "", orgId = "";
    private String startTime = "";
    private String timeType = "";
    private String endTime = "";

    private SealOrgBean sealOrgInfo;

    AuthorizeActivityBinding binding;

    public static SealUseRecordFragment newInstance() {
        return new SealUseRecordFragment();
    }

    // Clicks on the date view are not handled here.
    private static void onTimeClick(View view) {

    }

    /**
     * Adds the scope type "00", the seal's organization info and isMain set to false to the
     * argument bundle, then opens the user-record search with it.
     */
    private void openUserRecordSearch(View view) {
        fragmentArgs.putString("bundle_scope_type", "00");
        fragmentArgs.putSerializable("orgInfo", sealOrgInfo);
        fragmentArgs.putBoolean("isMain", false);
        openActivity(OrgSealSearchUserRecordActivity.class, fragmentArgs);
    }

    /**
     * Rebuilds the popup on each opening but reuses screenAdapter, which initView must already
     * have created, so the platform choices already marked are still shown.
     */
    private void showPlatformPopup(View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_platform)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.SealAnimDown)
                .setOutsideTouchable(true)
                .create();
        View contentView = popupWindow.getContentView();
        platformRecycler = contentView.findViewById(R.id.platformRecycle);
        backgroundView = contentView.findViewById(R.id.background);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                binding.screen.setChecked(false);
            }
        });
        platformRecycler.setLayoutManager(new LinearLayoutManager(context));

        platformRecycler.setAdapter(screenAdapter);

        popupWindow.showAsDropDown(anchor);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.screen.setChecked(false);
            }
        });
        // An empty selection leaves platformFilter as "", and otherwise it takes the adapter's
        // joined selected values. The label turns the primary colour while any platform is
        // selected and grey when none is, and then the list reloads.
        contentView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformFilter = "";
                if (screenAdapter.getSelectedCount() != 0) {
                    platformFilter = screenAdapter.getSelectedValues();
                }
                if (screenAdapter.getSelectedCount() != 0) {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.zzColorPrimary));
                } else {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.col_333));
                }

                reload();
                popupWindow.dismiss();
            }
        });
        // Clears the marked platforms only; platformFilter keeps its old value until the confirm
        // button is pressed.
        contentView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenAdapter.resetSelection();
            }
        });
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Overwrites the dates, time type and platform together and reloads; any popup selection still
     * shown in screenAdapter is not updated to match.
     */
    public void applyFilter(String dateStart, String dateEnd, String timeType, String platform) {
        this.startTime = dateStart;
        this.endTime = dateEnd;
        this.timeType = timeType;
        this.platformFilter = platform;
        reload();
    }

    @Override
    protected View getLayoutView2() {
        binding = AuthorizeActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected LoadingRecyclerView getRecyclerView2() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showFilterCondition(FilterConditionBean auditBillFilters) {
        screenItems.clear();
        screenItems.addAll(auditBillFilters.list);
        screenAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSealRecords(List<SealRecordBean> records) {
        onDataLoaded(records);
    }

    @Override
    public void initData() {
        super.initData();
        // The "00" here matches the last argument of querySealRecords and the scope type that
        // openUserRecordSearch passes on.
        presenter.fetchFilterCondition(orgId, "00");
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);

        // Created here rather than in the popup so that condition results can arrive before the
        // user ever opens the filter.
        screenAdapter = new AdapterScreen(screenItems);
        getTitleBar().setVisibility(View.GONE);

    }

    @Override
    public void initPresenter() {
        this.presenter = new SealUseRecordPresenter(new SealUseRecordModel(), this);
    }

    @Override
    protected void initListeners() {
        binding.screen.setOnClickListener(d -> showPlatformPopup(d));
        binding.dateView.setOnClickListener(d -> onTimeClick(d));
        binding.search.setOnClickListener(d -> openUserRecordSearch(d));
    }

    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected void loadData(int page) {
        // Uses a page size of 15 and also sends the seal's type; sealOrgInfo must have been set by
        // bindViews, or this call fails.
        presenter.querySealRecords(page, 15, 0, orgId,
                sealOrgInfo.getSealId(), "", platformFilter, startTime, endTime,
                "", sealOrgInfo.getSealType(), "00");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 100) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                startTime = extras.getString("start_time");
                timeType = extras.getString("time_type");
                endTime = extras.getString("end_time");
                if (timeType.equals("00")) {
                    binding.dateView.setText(startTime);
                    endTime = startTime;
                    startTime = "";
                    reload();
                } else if (timeType.equals("01")) {
                    if (startTime.startsWith("19")) {
                        binding.dateView.setText(endTime);
                    } else if (endTime.startsWith("19")) {
                        binding.dateView.setText(startTime);
                    } else {
                        binding.dateView.setText(startTime + "\n" + endTime);
                    }
                    reload();
                } else {
                    timeType = "";
                    binding.dateView.setText("本月");
                    reload();
                }
            }
        }
    }

    @Override
    protected void bindViews() {
        fragmentArgs = getArguments();
        sealToOrgId = fragmentArgs.getString("sealToOrgId");
        orgId = fragmentArgs.getString("orgId");
        sealOrgInfo = (SealOrgBean) fragmentArgs.getSerializable("orgInfo");
    }

}
