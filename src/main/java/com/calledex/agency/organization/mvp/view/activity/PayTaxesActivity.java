/*
 * Edits one organization field, chosen by the "type" extra. The pay-tax type is picked from a
 * two-row list, while the tax number, bank name, bank account and registered capital share one
 * text box. initData reads the extras, shows the matching widget and wires the completion button's
 * enabled state. The button calls submitChange, which needs userService, and userService is set
 * only by the ARouter injection in initView. The presenter answers through the OrgStatusView
 * callbacks showSubmitOk and showSubmitFail. Both post SubmitSuccessEvent and close the screen.
 */
package com.calledex.agency.organization.mvp.view.activity;

import event.SubmitSuccessEvent;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.OrgStatusView;

import app.organization.binding.PayTaxesBinding;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.mvp.model.PayTaxesModel;
import com.calledex.agency.organization.mvp.presenter.PayTaxesPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterUserInfo;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayTaxesActivity extends BaseMvpActivity<PayTaxesPresenter> implements OrgStatusView {
    @Autowired
    IUserService userService;
    private String type;
    private String primary;
    private String orgId;
    /**
     * Filled only in payTaxes mode, with row positions matching list positions, so selectedIndex
     * indexes it directly and the chosen display name is what gets submitted.
     */
    private List<String> typeNames = new ArrayList<>();
    //初始选择类型
    private int initialIndex = 0;
    //当前选择类型
    private int selectedIndex = 0;

    PayTaxesBinding binding;

    @Override
    protected View createContentView() {
        binding = PayTaxesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Stays off until the user types or taps a row, so an untouched screen cannot be
        // confirmed.
        binding.completionButton.setEnabled(false);

        // Registered before the setText calls below, so the prefilled value also passes through
        // afterTextChanged. A non-empty starting value enables the button at once; an empty one
        // keeps it off.
        binding.dutyParagraphEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box is blocked. Any non-empty text enables the button, even text
                // equal to primary, which submitChange then treats as a plain close.
                if (s.length() == 0) {
                    binding.completionButton.setEnabled(false);
                } else {
                    binding.completionButton.setEnabled(true);
                }
            }
        });

        // The launching intent must carry extras, because getExtras() is used without a check.
        // type selects the mode, primary is the current value shown and compared on submit, and
        // orgId goes with every request.
        type = getIntent().getExtras().getString("type");
        primary = getIntent().getExtras().getString("primary");
        orgId = getIntent().getExtras().getString("orgId");

        // A type outside these five matches no branch here and none in submitChange, so confirming
        // would do nothing.
        if ("payTaxes".equals(type)) {
            binding.titleBar.setTitleText("纳税类型");
            typeNames.add("一般纳税人");
            typeNames.add("小规模纳税人");
            binding.payTaxesTypeList.setVisibility(View.VISIBLE);
            binding.payTaxesTypeList.setLayoutManager(new LinearLayoutManager(this));
            AdapterUserInfo adapterUserInfo = new AdapterUserInfo(typeNames);
            // indexOf gives -1 when primary is neither name, so any tapped row then counts as a
            // change. Example: primary "小规模纳税人" gives 1; tapping row 1 sets selectedIndex to 1,
            // and submitChange closes without a request.
            initialIndex = typeNames.indexOf(primary);
            adapterUserInfo.setSelectedPosition(initialIndex);
            binding.payTaxesTypeList.setAdapter(adapterUserInfo);
            adapterUserInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // selectedIndex starts at 0, not initialIndex, but the button stays disabled
                    // until this tap, so the comparison in submitChange always sees a tapped
                    // position.
                    selectedIndex = position;
                    adapterUserInfo.setSelectedPosition(position);
                    binding.completionButton.setEnabled(true);
                }
            });
        } else if ("dutyParagraph".equals(type)) {
            binding.titleBar.setTitleText("税号");
            binding.dutyParagraphEdit.setText(primary);
            binding.dutyParagraphEdit.setVisibility(View.VISIBLE);
        } else if ("bankName".equals(type)) {
            binding.titleBar.setTitleText("开户银行");
            binding.dutyParagraphEdit.setText(primary);
            binding.dutyParagraphEdit.setVisibility(View.VISIBLE);
        } else if ("bankAccount".equals(type)) {
            binding.titleBar.setTitleText("银行账号");
            binding.dutyParagraphEdit.setText(primary);
            binding.dutyParagraphEdit.setVisibility(View.VISIBLE);
        } else if ("registeredCapital".equals(type)) {
            binding.titleBar.setTitleText("注册资本");
            binding.dutyParagraphEdit.setText(primary);
            binding.dutyParagraphEdit.setVisibility(View.VISIBLE);
        }
        // Every non-list mode moves the cursor to the end of the prefilled text. It then opens the
        // keyboard 100 ms later through the view's message queue rather than calling it directly.
        if (!"payTaxes".equals(type)) {
            binding.dutyParagraphEdit.setSelection(binding.dutyParagraphEdit.getText().toString().length());
            binding.dutyParagraphEdit.postDelayed(this::showKeyboard, 100);
        }
    }

    @Override
    public void initView() {
        // submitChange calls userService.getUserInfo(), so this injection must have run before the
        // button can submit.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PayTaxesPresenter(new PayTaxesModel(), this);
    }

    @Override
    public void initListener() {
        binding.completionButton.setOnClickListener(this::onConfirmClick);
    }

    private void showKeyboard() {
        showKeyboard(binding.dutyParagraphEdit);
    }


    private void onConfirmClick(View view) {
        submitChange();
    }

    /**
     * Tells any EventBus subscriber to SubmitSuccessEvent that the change went through, then
     * closes this screen.
     */
    @Override
    public void showSubmitOk() {
        EventBus.getDefault().post(new SubmitSuccessEvent());
        finish();
    }

    /**
     * An unchanged value closes the screen without a request. The tax number and pay-tax type go
     * through submitTaxpayerInfo, the other three fields through submitBankInfo; each call fills
     * only the edited field and passes "" for the rest.
     */
    public void submitChange() {
        if ("payTaxes".equals(type)) {
            if (initialIndex == selectedIndex) {
                finish();
                return;
            }
            showDefaultLoading();
            // The tax-number slot is left "" and the type is sent by its display name. Example:
            // tapping row 0 sends "一般纳税人".
            presenter.submitTaxpayerInfo("", userService.getUserInfo().getUserId(), orgId, typeNames.get(selectedIndex));
        } else if ("dutyParagraph".equals(type)) {
            // primary must be non-null here. Example: primary "123" with the box still reading
            // "123" closes without a request; "1234" sends "1234".
            if (primary.equals(binding.dutyParagraphEdit.getText().toString())) {
                finish();
                return;
            }
            showDefaultLoading();
            presenter.submitTaxpayerInfo(binding.dutyParagraphEdit.getText().toString(), userService.getUserInfo().getUserId(), orgId, "");
        } else if ("bankName".equals(type)) {
            if (primary.equals(binding.dutyParagraphEdit.getText().toString())) {
                finish();
                return;
            }
            showDefaultLoading();
            // submitBankInfo takes bank name, bank account and registered capital, in that order,
            // after the user id.
            presenter.submitBankInfo(orgId, userService.getUserInfo().getUserId(), binding.dutyParagraphEdit.getText().toString(), "", "");
        } else if ("bankAccount".equals(type)) {
            if (primary.equals(binding.dutyParagraphEdit.getText().toString())) {
                finish();
                return;
            }
            showDefaultLoading();
            presenter.submitBankInfo(orgId, userService.getUserInfo().getUserId(), "", binding.dutyParagraphEdit.getText().toString(), "");
        } else if ("registeredCapital".equals(type)) {
            if (primary.equals(binding.dutyParagraphEdit.getText().toString())) {
                finish();
                return;
            }
            showDefaultLoading();
            presenter.submitBankInfo(orgId, userService.getUserInfo().getUserId(), "", "", binding.dutyParagraphEdit.getText().toString());
        }
    }

    /**
     * Posts the same event as showSubmitOk before closing, so subscribers see no difference
     * between the two outcomes.
     */
    @Override
    public void showSubmitFail() {
        EventBus.getDefault().post(new SubmitSuccessEvent());
        finish();
    }
}
