/*
 * Screen for creating or editing an invoice title, with the mode chosen by whether the launching
 * intent carries extras. In edit mode initData pre-fills every field and shows a delete action; in
 * add mode it pre-fills only the email from the user service. The radio group sets invoiceType to
 * "00" or "01" and shows or hides the legalButton-only rows. Submit validates the title, the tax
 * number and the email, then calls the presenter's add or edit method; delete asks for
 * confirmation first. showLoading, hideLoading and showEmpty each post an InvoiceEvent on the
 * default EventBus and close the screen.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.EmailValidator;
import app.common.StringUtils;
import app.invoice.InvoiceActionView;
import app.invoice.binding.ActivityOpenInvoiceBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.event.InvoiceEvent;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.mvp.model.AddInvoiceTitleModel;
import com.calledex.agency.invoice_module.mvp.presenter.AddInvoiceTitlePresenter;

import org.greenrobot.eventbus.EventBus;
import router.RouterManager;

public class AddInvoiceTitleActivity extends BaseMvpActivity<AddInvoiceTitlePresenter> implements InvoiceActionView, RadioGroup.OnCheckedChangeListener {

    /**
     * Launch extras: null means add mode and non-null means edit mode, and both initData and
     * submitInvoiceTitle test this field.
     */
    private Bundle extras;

    /**
     * Set only by onCheckedChanged, to "00" for legalButton and "01" for selfButton; it stays null
     * until the radio group reports a change.
     */
    private String invoiceType;
    private String taxNumber;

    @Autowired
    IUserService userService;
    /**
     * Id of the title being edited, read from the "invoice_id" extra; when it is null or empty,
     * delete just closes the screen.
     */
    private String invoiceId;

    ActivityOpenInvoiceBinding binding;

    private void onSubmitClick(View v) {
        submitInvoiceTitle();
    }

    private void onDeleteClick(View v) {
        confirmDelete();
    }


    private void confirmDelete() {
        // Without an id there is nothing stored to delete, as in add mode, so the screen simply
        // closes.
        if(invoiceId == null || invoiceId.length() == 0) {
            finish();
            return;
        }

        // The presenter delete runs only from the positive button; no listener is passed for the
        // negative one.
        new GXAlertDialog.Builder(appContext)
                .setTitle("提示")
                .setMessage("您确定删除此发票抬头？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteInvoiceTitle(invoiceId);
                    }
                }).setNegativeButton("取消", null).show();
    }

    public void submitInvoiceTitle() {
        // A blank or whitespace-only title shows a toast and sends nothing.
        if (binding.invoiceTitle.getText() == null || binding.invoiceTitle.getText().toString().trim().equals("")) {
            showToastMessage("请填写发票抬头");
            return;
        }
        // The tax number is upper-cased before validation and kept in the field, so both add and
        // edit send that form, e.g. "abc123" is sent as "ABC123".
        taxNumber = EditTextUtils.getText(binding.invoiceNum).toUpperCase();
        // Only the legalButton type requires a tax number; with selfButton an empty value passes.
        if (binding.legalButton.isChecked() && StringUtils.isEmpty(taxNumber)) {
            showToastMessage("请填写纳税人税号");
            return;
        }

        if (binding.invoiceMail.getText() == null || binding.invoiceMail.getText().toString().trim().equals("")) {
            showToastMessage("请填写电子邮箱");
            return;
        }
        // The format check runs on the untrimmed text, while the blank check above trims.
        if (!EmailValidator.isValid(binding.invoiceMail.getText().toString())) {
            showToastMessage("请输入正确的邮箱地址");
            return;
        }

        // The mode comes from extras rather than from invoiceId, so any launch with extras takes
        // the edit path.
        if(extras==null){
            //添加发票抬头
            presenter.addInvoiceTitle(invoiceType, binding.invoiceTitle.getText().toString(), taxNumber, binding.invoiceMail.getText().toString(), userService.getUserInfo().getUserId(),
                    binding.invoiceRemark.getText().toString(),binding.invoiceAddress.getText().toString(), binding.invoicePhone.getText().toString(), binding.invoiceBank.getText().toString(), binding.invoiceAccount.getText().toString());
        }else{
            //修改发票抬头
            presenter.submitInvoiceTitleDetail(invoiceId,invoiceType, binding.invoiceTitle.getText().toString(), taxNumber, binding.invoiceMail.getText().toString(), userService.getUserInfo().getUserId(),
                    binding.invoiceRemark.getText().toString(),binding.invoiceAddress.getText().toString(), binding.invoicePhone.getText().toString(), binding.invoiceBank.getText().toString(), binding.invoiceAccount.getText().toString());
        }

    }


    /**
     * Posting before finish lets InvoiceEvent subscribers react while this screen closes; the same
     * pair of steps is repeated in hideLoading and showEmpty.
     */
    @Override
    public void showLoading() {
        EventBus.getDefault().post(new InvoiceEvent());
        finish();
    }

    @Override
    public void hideLoading() {
        EventBus.getDefault().post(new InvoiceEvent());
        finish();
    }

    @Override
    public void showEmpty() {
        EventBus.getDefault().post(new InvoiceEvent());
        finish();
    }

    @Override
    public void initData() {
        // Kept in a field so that submitInvoiceTitle later makes the same add-or-edit decision.
        extras = getIntent().getExtras();
        // legalButton is the default type; in edit mode the lines below overwrite both buttons
        // from "invoice_invoicetype".
        binding.legalButton.setChecked(true);
        if (null != extras) {
            binding.invoiceTitle.setText(extras.getString("invoice_title"));
            binding.invoiceNum.setText(extras.getString("invoice_taxnumber"));
            binding.invoicePhone.setText(extras.getString("invoice_telephone"));
            binding.invoiceAccount.setText(extras.getString("invoice_account"));
            binding.invoiceAddress.setText(extras.getString("invoice_address"));
            binding.invoiceMail.setText(extras.getString("invoice_email"));
            binding.invoiceBank.setText(extras.getString("invoice_bank"));
            binding.invoiceRemark.setText(extras.getString("invoice_mark"));
            invoiceId = extras.getString("invoice_id");
            // For "00" or "01" exactly one button ends up checked; any other value leaves both
            // unchecked.
            binding.legalButton.setChecked("00".equals(extras.getString("invoice_invoicetype")));
            binding.selfButton.setChecked("01".equals(extras.getString("invoice_invoicetype")));
            // The title bar's right text becomes the delete action that setListeners wires to
            // onDeleteClick; add mode keeps it hidden.
            binding.mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            binding.mTitleBar.getRightTextView().setText("删除");
        } else {
            binding.mTitleBar.getRightTextView().setVisibility(View.GONE);
            // Needs userService to have been injected by initView, because this reads the
            // signed-in user's email.
            binding.invoiceMail.setText(userService.getUserInfo().getEmail());
        }
    }

    @Override
    public void initView() {
        // Sets userService through the router; initData's add branch and submitInvoiceTitle both
        // read it.
        RouterManager.getInstance().inject(this);

        // The money row of the shared layout is not used on this screen.
        binding.llMoney.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new AddInvoiceTitlePresenter(new AddInvoiceTitleModel(), this);
    }

    @Override
    public void setListeners() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.mTitleBar.getRightTextView().setOnClickListener(this::onDeleteClick);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // legalButton reveals the tax number row and the address, bank, phone and account rows
        // with their dividers.
        if (checkedId == R.id.legalButton) {
            binding.lineNum.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.viewAboutAddress.setVisibility(View.VISIBLE);
            binding.llBank.setVisibility(View.VISIBLE);
            binding.viewAboutBank.setVisibility(View.VISIBLE);
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.viewAboutPhone.setVisibility(View.VISIBLE);
            binding.viewAboutAccount.setVisibility(View.VISIBLE);
            invoiceType = "00";
        } else if (checkedId == R.id.selfButton) {
            binding.lineNum.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.GONE);
            binding.viewAboutAddress.setVisibility(View.GONE);
            binding.llBank.setVisibility(View.GONE);
            binding.viewAboutBank.setVisibility(View.GONE);
            binding.llPhone.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.GONE);
            binding.viewAboutPhone.setVisibility(View.GONE);
            binding.viewAboutAccount.setVisibility(View.GONE);
            invoiceType = "01";
        }
    }

    @Override
    protected View createContentView() {
        // Every other method reaches its views through this binding field, so it is assigned here.
        binding = ActivityOpenInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
