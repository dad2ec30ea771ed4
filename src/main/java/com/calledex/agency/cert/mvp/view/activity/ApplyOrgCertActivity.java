/*
 * Screen for applying for an organisation certificate. The user picks an authorisation start and
 * end date, chooses a preset count, an unlimited option or a typed count, adds a reason, and
 * submits to the presenter. initData asks the presenter for the organisation details and the count
 * options; showOrgInfo and showApplyNum deliver them. hideProgress is overridden to show a result
 * dialog that offers to leave or to call the administrator, and onResume shows it again once a
 * call has been started. The custom-count field and ApplyCountAdapter share selection state:
 * typing hides the preset selection, and picking a preset clears the typed text.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import certbinding.ApplyOrgCertBinding;
import app.common.DateFormatUtil;
import app.contract.CertView;
import app.picker.OnDateSelectWithViewListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.cert.mvp.model.ApplyOrgCertModel;
import com.calledex.agency.cert.mvp.presenter.ApplyOrgCertPresenter;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.CallDialog;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.agency.common.widget.tiemselect.TimePickerView;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 申请单位证书页面
 */
@Route(path = "/cert/ApplyOrgCertActivity")
public class ApplyOrgCertActivity extends BaseLoadingActivity<ApplyOrgCertPresenter> implements CertView {

    ApplyOrgCertBinding binding3;

    /**
     * Null until showOrgInfo runs. onContactAdminClick needs it for the administrator's phone
     * number.
     */
    private OrgDetailsBean orgDetails;

    @Autowired
    String orgId;
    @Autowired
    String caOrgType;
    @Autowired
    String orgName;
    private TimePickerView timePicker;
    /**
     * One picker serves both date fields. onClick sets this to the field that opened the picker,
     * and the date callback writes into the field with the matching id.
     */
    private View selectedView;
    /**
     * "01" is the default. submitApply sets "00" when the unlimited option is chosen and "01" when a
     * count is typed or picked.
     */
    private String certCountType = "01"; // 证书次数类型
    /**
     * Created in initView. bindListeners and showApplyNum call into it, so they depend on initView
     * having run first.
     */
    private ApplyCountAdapter countAdapter;

    @Override
    public void initPresenter() {
        presenter = new ApplyOrgCertPresenter(new ApplyOrgCertModel(), this);
    }

    @Override
    public void showOrgInfo(OrgDetailsBean orgDetails) {
        this.orgDetails = orgDetails;
    }

    @Override
    public void initData() {
        // The two replies arrive separately, through showOrgInfo and showApplyNum.
        presenter.queryOrgDetails(orgId);
        presenter.queryApplyCertCount();
    }

    @Override
    public void initView() {
        showLoading2();

        // Fills orgId, caOrgType and orgName from the extras before orgName is used in the tip
        // text on the next line.
        ARouter.getInstance().inject(this);
        binding3.tipText.setText(Html.fromHtml("正在申请<font color='#7D5821'>" + orgName + "</font>的单位证书"));
        initTimePicker();

        countAdapter = new ApplyCountAdapter();
        // Four count options per row.
        binding3.countRecyclerView.setLayoutManager(new GridLayoutManager(appContext, 4));
        binding3.countRecyclerView.setAdapter(countAdapter);
    }

    private void initTimePicker() {
        // Six column flags are passed to setType and only the first three are on. The callback
        // formats the date as yyyy-MM-dd and puts it in startTime or endTime, depending on
        // selectedView's id.
        timePicker = new TimePickerBuilder(this, new OnDateSelectWithViewListener() {
            @Override
            public void onDateSelectedWithView(Date date, View v) {
                String time = DateFormatUtil.format(date, "yyyy-MM-dd");
                int selectedViewId = selectedView.getId();

                if (selectedViewId == R.id.startTime) {
                    binding3.startTime.setText(time);
                } else if (selectedViewId == R.id.endTime) {
                    binding3.endTime.setText(time);
                }
            }
        })
                .setLineSpacingMultiplier(2.3f)
                .setCyclic(true)
                .setGravity(0)
                .setDividerColor(Color.parseColor("#013DB3"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .build();
        Dialog dialog = timePicker.getDialog();

        // Only when the picker runs inside a dialog: its container is stretched to full width at
        // the bottom, and the window slides in with a light dim.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;

            timePicker.getDialogContainer().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1F);
            }
        }
    }

    @Override
    public void bindListeners() {
        binding3.startTime.setOnClickListener(this);
        binding3.endTime.setOnClickListener(this);
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap submits only once.
        RxView.clicks(binding3.submitButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        submitApply();
                    }
                });

        binding3.customCountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text in the custom field tells the adapter to draw no preset as selected.
                // The adapter keeps its selected index, so clearing the text brings that selection
                // back.
                countAdapter.setCustomInputActive(binding3.customCountInput.getText().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        countAdapter.setOnSelectListener(new ApplyCountAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                // Picking a preset clears the typed count. Through the watcher above, that also
                // turns the adapter's custom flag off again, so only one input looks active.
                binding3.customCountInput.setText("");
            }
        });
    }

    /**
     * Checks both dates, works out certCountType and applyCount, then shows the loading indicator
     * and sends everything to the presenter. Any failed check shows a toast and stops before the
     * request.
     */
    private void submitApply() {
        if (binding3.startTime.getText().toString().isEmpty()) {
            showToastMessage("授权开始时间不能为空");
            return;
        }
        if (binding3.endTime.getText().toString().isEmpty()) {
            showToastMessage("授权截止时间不能为空");
            return;
        }

        if (certCountType.isEmpty()) {
            showToastMessage("证书次数类型不能为空");
            return;
        }

        String applyCount = "";
        String reason = binding3.reasonInput.getText().toString();

        // Priority: a typed count first, then the unlimited option at position 0 ("00" with an empty count),
        // then any other selected preset.
        if (!TextUtils.isEmpty(binding3.customCountInput.getText())) {
            // Integer.parseInt throws NumberFormatException for text that is not a valid int, for
            // example a number above 2147483647. Zero and negative values get the toast below.
            int applyNum = Integer.parseInt(binding3.customCountInput.getText().toString());
            if (applyNum <= 0) {
                showToastMessage("请输入正确的授权次数");
                return;
            }

            certCountType = "01";
            applyCount = binding3.customCountInput.getText().toString();
        } else if (countAdapter.getSelectedPosition() == 0 && "不限".equals(countAdapter.getItem(0))) {
            certCountType = "00";
            applyCount = "";
        } else if (countAdapter.getSelectedPosition() != -1) {
            certCountType = "01";
            applyCount = countAdapter.getItem(countAdapter.getSelectedPosition());
        }

        // An empty count is accepted only for the unlimited type. Otherwise the user must select
        // or type a count.
        if (TextUtils.isEmpty(applyCount) && !"00".equals(certCountType)) {
            showToastMessage("请选择或填写申请次数");
            return;
        }

        showDefaultLoading();
        presenter.applyOrgCert(orgId, caOrgType, reason,
                binding3.startTime.getText().toString(),
                binding3.endTime.getText().toString(),
                applyCount,
                certCountType
        );
    }

    @Override
    public void onClick(View v) {
        // The picker is shown first and selectedView is set right after, in the same call, so it
        // is in place before the user can pick a date.
        int viewId = v.getId();

        if (viewId == R.id.startTime) {
            timePicker.show();
            selectedView = binding3.startTime;
        } else if (viewId == R.id.endTime) {
            timePicker.show();
            selectedView = binding3.endTime;
        }
    }

    @Override
    public void showApplyNum(CertApplyNumBean certApplyNumBean) {
        // A null or empty option list leaves the count section hidden. isAllowInput "01" reveals
        // the custom field. allowType "01" puts 不限 at index 0 of the bean's own list, which is the
        // position submitApply checks. Because the adapter's selection starts at 0, that first
        // option starts out selected.
        if (certApplyNumBean.getSelectNum() != null && certApplyNumBean.getSelectNum().size() > 0) {
            if ("01".equals(certApplyNumBean.getIsAllowInput())) {
                binding3.customInputSection.setVisibility(View.VISIBLE);
            }

            if ("01".equals(certApplyNumBean.getAllowType())) {
                certApplyNumBean.getSelectNum().add(0, "不限");
            }

            countAdapter.setNewData(certApplyNumBean.getSelectNum());
            binding3.countSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // Used as the result dialog rather than only hiding a loader. Exit leaves through
        // backToMainOrFinish, and the other button tries to call the administrator. It is also
        // shown again from onContactAdminClick and onResume.
        new GXAlertDialog.Builder(this)
                .setTitle("已提交至管理员进行审核，请耐心等待！")
                .setNegativeButton("退出", (dialog, which) -> onExitDialogClick(dialog, which))
                .setPositiveButton("联系管理员", (dialog, which) -> onContactAdminClick(dialog, which))
                .create()
                .show();
    }

    /**
     * Set once a call dialog has opened and not reset anywhere here, so every later onResume shows
     * the result dialog again.
     */
    boolean callAdminPending = false;

    private void onExitDialogClick(DialogInterface dialog, int which) {
        backToMainOrFinish();
    }

    private void onContactAdminClick(DialogInterface dialog, int which) {
        // With no organisation details there is no number to call, so the user is told and the
        // result dialog is shown again to choose once more.
        if (orgDetails == null) {
            showToastMessage("暂未获取到管理员联系方式");
            hideProgress();
            return;
        }
        callAdminPending = true;
        // 联系管理员
        new CallDialog(appContext, orgDetails.linkTel, this::backToMainOrFinish).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (callAdminPending) {
            hideProgress();
        }
    }

    public void backToMainOrFinish() {
        Bundle extras = getIntent().getExtras();
        // Only a launch from the scan page opens the main screen before this activity finishes.
        // Otherwise it just finishes.
        boolean isFromScanPage = extras.getBoolean("is_from_scan_page", false);
        if (isFromScanPage) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }
        finish();
    }

    @Override
    protected View createContentView() {
        binding3 = ApplyOrgCertBinding.inflate(getLayoutInflater());
        return binding3.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "申请单位证书";
    }

    /**
     * 申请次数Adapter
     */
    static class ApplyCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Index of the selected option, starting at 0 so the first option is selected at first; -1
         * means none. hasCustomInput hides the selection on screen without changing this index.
         */
        private int selectedPosition = 0;
        private boolean hasCustomInput;

        public ApplyCountAdapter() {
            super(R.layout.cert_item_apply_count);
        }

        private int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Redraws every item so the selected look follows the flag at once.
         */
        private void setCustomInputActive(boolean hasCustomInput) {
            this.hasCustomInput = hasCustomInput;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_count, item);

            // An item looks selected only when it sits at selectedPosition and no count is typed.
            // The check icon below uses the same rule.
            helper.itemView.setSelected(helper.getLayoutPosition() == selectedPosition && !hasCustomInput);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the item that looks selected clears the selection. Tapping any other
                    // item, or the stored item while a count is typed, selects it and fires the
                    // listener, which clears the typed count. Example: with 1 selected, tapping 1
                    // gives -1, and tapping 3 gives 3 and fires the listener.
                    if (selectedPosition == helper.getLayoutPosition() && !hasCustomInput) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = helper.getLayoutPosition();
                        if (listener != null) {
                            listener.onSelected();
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            helper.getView(R.id.iv_selected).setVisibility(helper.getLayoutPosition() == selectedPosition && !hasCustomInput ? View.VISIBLE : View.GONE);
        }

        /**
         * Holds a single listener, which the activity uses to clear the custom-count field.
         */
        private OnSelectListener listener;

        public void setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
        }

        interface OnSelectListener {
            void onSelected();
        }
    }
}
