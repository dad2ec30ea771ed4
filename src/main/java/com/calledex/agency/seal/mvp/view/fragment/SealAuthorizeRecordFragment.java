/*
 * Shows a paged list of seal authorization records for one organization and seal, filtered by
 * record type, status and a date range. The LoadHelperFragment base drives paging through
 * loadData, which sends the current filter fields to AuthorizeRecordPresenter. The presenter
 * answers through showSignAudits for records and showFilterConditions for the popup's choices. The
 * filter popup, applyFilter and the date result in onActivityResult each rewrite the shared filter
 * fields and then call reload. loadData depends on orgId and sealOrgInfo, which bindViews reads
 * from the fragment arguments.
 */
package com.calledex.agency.seal.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calledex.agency.seal.bean.SignAuditBean;
import com.calledex.agency.seal.mvp.model.AuthorizeRecordModel;
import com.calledex.agency.seal.mvp.presenter.AuthorizeRecordPresenter;
import com.calledex.agency.seal.mvp.view.activity.OrgSealSearchActivity;
import com.calledex.agency.seal.mvp.view.adapter.AdapterAuthorizeRecord;
import com.calledex.agency.seal.mvp.view.adapter.AdapterScreenRadio;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.seal.binding.AuthorizeActivityBinding;

import seal.view.SignAuditFilterView;

public class SealAuthorizeRecordFragment extends LoadHelperFragment<AuthorizeRecordPresenter, SignAuditBean> implements SignAuditFilterView , AdapterAuthorizeRecord.AuthorizeRecordListener {

    @Autowired
    IUserService userService;
    AuthorizeActivityBinding binding;

    private RecyclerView typeRecycler, statusRecycler;
    private View backgroundView;

    private AdapterScreenRadio typeAdapter, statusAdapter;
    private CommonPopupWindow popupWindow;
    /**
     * These exact list instances are handed to the radio adapters, so showFilterConditions must
     * clear and refill them in place rather than assign new lists, or the adapters would keep
     * showing stale items.
     */
    private ArrayList<FilterConditionBean.ListBean> typeConditions = new ArrayList<>(), statusConditions = new ArrayList<>();
    /**
     * The date and filter fields start as empty strings, and loadData passes them to
     * searchSignAudits unchanged.
     */
    private String startTime = "";
    private String timeType = "";
    private String endTime = "";
    private String statusFilter = "";
    private String typeFilter = "";
    private String sealToOrgId, orgId;

    private SealOrgBean sealOrgInfo;

    public static SealAuthorizeRecordFragment newInstance() {
        return new SealAuthorizeRecordFragment();
    }

    // Clicks on the date view are not handled here.
    private static void onTimeClick(View view) {

    }

    private void onFilterClick(View view) {
        showFilterPopup(view);
    }

    private void openSealSearch(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("sealToOrgId", sealToOrgId);
        openActivity(OrgSealSearchActivity.class, bundle);
    }

    /**
     * Builds a fresh popup on every opening, but returns at once while one is already showing so
     * that a second tap does not stack another window. The two adapters are created only once, so
     * a selection made earlier is still marked when the popup reopens.
     */
    private void showFilterPopup(View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_seal)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.SealAnimDown)
                .setOutsideTouchable(true)
                .create();
        View contentView = popupWindow.getContentView();
        // The status choices go in the expireRecycle grid and the type choices in the recycler
        // grid.
        statusRecycler = contentView.findViewById(R.id.expireRecycle);
        typeRecycler = contentView.findViewById(R.id.recycler);
        backgroundView = contentView.findViewById(R.id.background);
        // Tapping the dimmed area below the choices closes the popup and unchecks the filter
        // toggle so its state matches the closed popup.
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                binding.screen.setChecked(false);
            }
        });
        typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        statusRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        // The adapters share the condition lists, which showFilterConditions fills in
        // place when they arrive.
        if (typeAdapter == null) {
            typeAdapter = new AdapterScreenRadio(typeConditions);
        }
        if (statusAdapter == null) {
            statusAdapter = new AdapterScreenRadio(statusConditions);
        }

        typeRecycler.setAdapter(typeAdapter);
        statusRecycler.setAdapter(statusAdapter);

        // Selecting an item only changes the adapter's marked item; the filter fields change only
        // when the confirm button is pressed.
        typeAdapter.setOnItemSelectListener(position -> typeAdapter.selectItem(position));
        statusAdapter.setOnItemSelectListener(position -> statusAdapter.selectItem(position));

        popupWindow.showAsDropDown(anchor);

        // Covers dismissal by an outside touch as well, which never passes through the background
        // click handler.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.screen.setChecked(false);
            }
        });
        // Copies both adapters' selected values into the filter fields. The filter label turns the
        // primary colour when either value is non-empty (for example type "" and status "X" gives
        // primary) and returns to the default grey only when both are empty. It then reloads so
        // that loadData runs with the new values.
        contentView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = "";
                typeFilter = "";
                typeFilter = typeAdapter.getSelectedValue();
                statusFilter = statusAdapter.getSelectedValue();
                if (statusAdapter.getSelectedValue().equals("") && typeAdapter.getSelectedValue().equals("")) {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.col_333));
                } else {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.zzColorPrimary));
                }
                reload();
                popupWindow.dismiss();
            }
        });
        // Clears the marks in both grids only; the filter fields and list stay as they were until
        // the confirm button is pressed.
        contentView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeAdapter.resetSelection();
                statusAdapter.resetSelection();
            }
        });
    }

    @Override
    public void refreshRecords() {
        reload();
    }

    @Override
    public void showSignAudits(List<SignAuditBean> auditBeans) {
        onDataLoaded(auditBeans);
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Replaces every filter field at once, including fields the popup also writes, so any popup
     * choices are lost, and then reloads the list.
     */
    public void applyFilter(String dateStart, String dateEnd, String type, String statusType, String timeType) {
        this.startTime = dateStart;
        this.endTime = dateEnd;
        this.typeFilter = type;
        this.statusFilter = statusType;
        this.timeType = timeType;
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

    /**
     * The arguments bundle must be present, because getArguments is used here with no null check;
     * sealOrgInfo comes from the "orgInfo" key and is needed later by loadData.
     */
    @Override
    protected void bindViews() {
        ARouter.getInstance().inject(this);
        Bundle bundle = getArguments();
        sealToOrgId = bundle.getString("sealToOrgId");
        String sealImage = bundle.getString("seal_image");
        orgId = bundle.getString("orgId");
        sealOrgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> conditionTypes) {
        statusConditions.clear();
        typeConditions.clear();
        for (FilterConditionBean bean : conditionTypes) {
            if ("01".equals(bean.conditionType)) {
                typeConditions.addAll(bean.list);
            }

            if ("02".equals(bean.conditionType)) {
                statusConditions.addAll(bean.list);
            }
        }
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
        if (statusAdapter != null) {
            statusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Requests both condition groups in a single call, matching the two codes that
        // showFilterConditions sorts on.
        presenter.loadFilterConditions("01,02");
    }

    @Override
    public void initPresenter() {
        this.presenter = new AuthorizeRecordPresenter(new AuthorizeRecordModel(), this);
    }

    @Override
    protected void initListeners() {
        binding.screen.setOnClickListener(d -> onFilterClick(d));
        binding.dateView.setOnClickListener(d -> onTimeClick(d));
        binding.search.setOnClickListener(d -> openSealSearch(d));

    }

    @Override
    protected BaseQuickAdapter<SignAuditBean, BaseViewHolder> createAdapter() {
        AdapterAuthorizeRecord adapterAuthorizeRecord = new AdapterAuthorizeRecord();
        // Registers this fragment so that item actions in the list reach searchRecords.
        adapterAuthorizeRecord.setAuthorizeRecordListener(this);
        return adapterAuthorizeRecord;
    }

    @Override
    protected void loadData(int page) {
        // Requests pages of 15 records with the fixed 0 and "" arguments. timeType is not sent, so
        // only the start and end strings bound the date range.
        presenter.searchSignAudits(page, 15, 0, orgId,
                sealOrgInfo.getSealId(), startTime, endTime, "",
                statusFilter, typeFilter);
    }

    @Override
    public void onResumeLoad(boolean mFirst) {
        super.onResumeLoad(mFirst);
        if (!mFirst) {
            reload();
        }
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

                } else if (timeType.equals("01")) {
                    if (startTime.startsWith("19")) {
                        binding.dateView.setText(endTime);
                    } else if (endTime.startsWith("19")) {
                        binding.dateView.setText(startTime);
                    } else {
                        binding.dateView.setText(startTime + "\n" + endTime);
                    }
                } else {
                    timeType = "";
                    binding.dateView.setText("本月");
                }

                reload();
            }
        }
    }

    @Override
    public void searchRecords(String signId) {
        // Forwards the record's signId, together with this fragment's orgId, to the presenter's
        // cancelAuthorization.
        presenter.cancelAuthorization(signId, orgId);
    }
}
