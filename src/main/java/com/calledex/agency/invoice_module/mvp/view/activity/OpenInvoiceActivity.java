/*
 * Collects invoice header details for the orders chosen on the previous screen and submits the
 * request through OpenInvoicePresenter. initView reads the order ids, amount, organisation flags
 * and a starting title from the intent extras. initData asks the presenter for the saved headers
 * so that showOpenInvoiceList can prefill the default one. A header picked in
 * OpenInvoiceListActivity arrives over EventBus and overwrites the form. Submit runs
 * validateAndConfirm, which shows MakeSureDialog; its onConfirm callback sends the request, and
 * showOpenInvoice posts RefreshOrderEvent and closes the screen when the returned status is "01".
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.event.RefreshOrderEvent;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.agency.invoice_module.mvp.model.OpenInvoiceModel;
import com.calledex.agency.invoice_module.mvp.presenter.OpenInvoicePresenter;
import com.calledex.agency.invoice_module.mvp.view.dialog.MakeSureDialog;

import java.util.List;

import app.invoice.OpenInvoiceView;
import app.invoice.binding.ActivityOpenInvoiceBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.AmountUtils;
import app.common.EditTextUtils;
import app.common.MediaPreviewNavigator;
import app.common.StringUtils;

@Route(path = "/invoice/OpenInvoiceActivity")
public class OpenInvoiceActivity extends BaseMvpActivity<OpenInvoicePresenter> implements OpenInvoiceView, RadioGroup.OnCheckedChangeListener, MakeSureDialog.ConfirmListener {
    /**
     * Uppercased copy of the tax number, set by validateAndConfirm and read later by onConfirm.
     */
    String taxNumber;
    private String orgName;
    ActivityOpenInvoiceBinding binding;

    @Autowired
    IUserService userService;
    /**
     * Formatted with AmountUtils in initView. onConfirm sends this field, not the "¥ "-prefixed
     * text shown in edMoney.
     */
    private String orderMoney = "0";
    private String orderId;
    /**
     * Set during validation to "00" for the legal button or "01" for the self button. It keeps its
     * earlier value, null at first, if neither button is checked.
     */
    private String invoiceType;
    private boolean isOrg = false;
    private String orgId;
    private String invoiceCode;
    private boolean isSelectAll = false;
    /**
     * When this is non-empty, onConfirm sends only this id through onInvoiceSelected instead of
     * the full form.
     */
    private String selectedInvoiceId;

    private void onSubmitClick(View v) {
        validateAndConfirm();
    }

    private void onOpenListClick(View v) {
        // Opens the saved-header list; the chosen header comes back through InvoiceEvent below.
        MediaPreviewNavigator.getInstance().startActivity(appContext, OpenInvoiceListActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InvoiceEvent(OpenInvoiceListBean bean) {
        // Overwrites every form field, including the email, with the received header.
        binding.invoiceTitle.setText(bean.invoiceTitle);
        binding.invoiceNum.setText(bean.taxNumber);
        binding.invoiceRemark.setText(bean.mark);
        binding.invoicePhone.setText(bean.telephoneNum);
        binding.invoiceBank.setText(bean.bankName);
        binding.invoiceAccount.setText(bean.bankAccount);
        binding.invoiceAddress.setText(bean.address);
        binding.invoiceMail.setText(bean.email);
        // "00" checks the legal button and "01" the self one. Any other value leaves both
        // unchecked.
        binding.legalButton.setChecked("00".equals(bean.invoiceType));
        binding.selfButton.setChecked("01".equals(bean.invoiceType));
    }

    public void validateAndConfirm() {
        if (binding.invoiceTitle.getText() == null ||
                binding.invoiceTitle.getText().toString().trim().equals("")) {
            showToastMessage("请填写发票抬头");
            return;
        }
        // The tax number is read and uppercased before the type check, so the stored value is
        // ready for onConfirm.
        taxNumber = EditTextUtils.getText(binding.invoiceNum).toUpperCase();
        // Only the legal type needs a tax number; the self type can submit without one.
        if (binding.legalButton.isChecked() && StringUtils.isEmpty(taxNumber)) {
            showToastMessage("请填写纳税人税号");
            return;
        }
        // initView fills edMoney with "¥ " plus the amount, so this check passes unless the user
        // clears the field.
        if (binding.edMoney.getText() == null ||
                binding.edMoney.getText().toString().trim().equals("")) {
            showToastMessage("请填写金额");
            return;
        }

        if (binding.invoiceMail.getText() == null || binding.invoiceMail.getText().toString().trim().equals("")) {
            showToastMessage("请填写电子邮箱");
            return;
        }
        // If neither button is checked, invoiceType is left unchanged.
        if (binding.legalButton.isChecked()) {
            invoiceType = "00";
        }
        if (binding.selfButton.isChecked()) {
            invoiceType = "01";
        }
        // The dialog gets this activity as its ConfirmListener, so its confirm button calls
        // onConfirm.
        MakeSureDialog makeSureDialog = new MakeSureDialog(OpenInvoiceActivity.this,
                binding.invoiceTitle.getText(), taxNumber,
                binding.invoiceMail.getText(), invoiceType, OpenInvoiceActivity.this);
        makeSureDialog.show();
    }

    @Override
    public void showOpenInvoiceList(List<OpenInvoiceListBean> list) {
        // A null list leaves the form as it is. An empty list only fills the email from the
        // logged-in user.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            binding.invoiceMail.setText(userService.getUserInfo().getEmail());
        }
        for (int i = 0; i < list.size(); i++) {
            // Each header marked "01" is copied into the form and orgName, so when several are
            // marked the last one wins.
            if ("01".equals(list.get(i).isDefault)) {
                orgName = list.get(i).invoiceTitle;
                binding.invoiceTitle.setText(list.get(i).invoiceTitle);
                binding.invoiceNum.setText(list.get(i).taxNumber);
                binding.invoiceRemark.setText(list.get(i).mark);
                binding.invoicePhone.setText(list.get(i).telephoneNum);
                binding.invoiceBank.setText(list.get(i).bankName);
                binding.invoiceAccount.setText(list.get(i).bankAccount);
                binding.invoiceAddress.setText(list.get(i).address);
                binding.invoiceMail.setText(list.get(i).email);
                binding.legalButton.setChecked("00".equals(list.get(i).invoiceType));
                binding.selfButton.setChecked("01".equals(list.get(i).invoiceType));
            }
        }
    }

    @Override
    public void showOpenInvoice(OpenInvoiceBean bean) {
        // On status "01", the unopened-orders screen is told to reload and this one closes. The
        // message is shown as a toast in every case.
        if ("01".equals(bean.status)) {
            EventBus.getDefault().post(new RefreshOrderEvent());
            finish();
        }
        showToastMessage(bean.message);
    }

    @Override
    public void initData() {
        presenter.loadOpenInvoices();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding.mTitleBar.getRightTextView().setText("选择发票抬头");
        binding.submit.setText("确定开具");
        // The legal type starts checked, matching the tax line made visible just below.
        binding.legalButton.setChecked(true);
        binding.lineNum.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgName = bundle.getString("orgName");
            orderId = bundle.getString("order_id");
            // The amount string from the previous screen passes through AmountUtils.format before
            // it is shown and later submitted.
            orderMoney = AmountUtils.format(bundle.getString("order_money"));
            isOrg = bundle.getBoolean("isOrg");
            orgId = bundle.getString("orgId");
            isSelectAll = bundle.getBoolean("isSelectAll");
        }
        binding.invoiceTitle.setText(orgName);
        // Places the cursor after the title; a missing title gives position 0.
        binding.invoiceTitle.setSelection(orgName == null ? 0 : orgName.length());
        binding.edMoney.setText("¥ " + orderMoney);
    }

    @Override
    public void initPresenter() {
        presenter = new OpenInvoicePresenter(new OpenInvoiceModel(), this);
    }

    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.mTitleBar.getRightView().setOnClickListener(this::onOpenListClick);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onConfirm() {
        // The loading indicator appears before either request is sent.
        showDefaultLoading();
        if (selectedInvoiceId != null && !selectedInvoiceId.isEmpty()) {
            presenter.onInvoiceSelected(selectedInvoiceId);
        } else {
            // Address, phone, bank, account and tax number are sent only for the legal type, and
            // are empty strings otherwise. The organisation code matches the listing: "00" for an
            // organisation, "01" otherwise.
            presenter.submitOpenInvoice(orderId, "00", "", invoiceType, binding.invoiceTitle.getText().toString().trim(),
                    binding.legalButton.isChecked() ? taxNumber : "", orderMoney, binding.invoiceMail.getText().toString().trim(),
                    binding.invoiceRemark.getText().toString().trim(),
                    userService.getUserInfo().getUserId(), orgId, invoiceCode,
                    "01", isOrg ? "00" : "01",
                    binding.legalButton.isChecked() ? binding.invoiceAddress.getText().toString().trim() : "",
                    binding.legalButton.isChecked() ? binding.invoicePhone.getText().toString().trim() : "",
                    binding.legalButton.isChecked() ? binding.invoiceBank.getText().toString().trim() : "",
                    binding.legalButton.isChecked() ? binding.invoiceAccount.getText().toString().trim() : "");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Legal shows the tax line and the address, phone, bank, account and amount rows with
        // their dividers; self hides that same set. Any other id changes nothing.
        if (i == R.id.legalButton) {
            binding.lineNum.setVisibility(View.VISIBLE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.viewAboutAccount.setVisibility(View.VISIBLE);
            binding.llBank.setVisibility(View.VISIBLE);
            binding.viewAboutBank.setVisibility(View.VISIBLE);
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llMoney.setVisibility(View.VISIBLE);
            binding.viewAboutPhone.setVisibility(View.VISIBLE);
            binding.viewAboutAddress.setVisibility(View.VISIBLE);
        } else if (i == R.id.selfButton) {
            binding.lineNum.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.GONE);
            binding.viewAboutAccount.setVisibility(View.GONE);
            binding.llBank.setVisibility(View.GONE);
            binding.viewAboutBank.setVisibility(View.GONE);
            binding.llPhone.setVisibility(View.GONE);
            binding.llMoney.setVisibility(View.GONE);
            binding.viewAboutPhone.setVisibility(View.GONE);
            binding.viewAboutAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView() {
        binding = ActivityOpenInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
