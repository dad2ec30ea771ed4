/*
 * Lists the certificates that can still be handled and lets the user pick one and press the handle
 * button. That starts a two-step exchange with the presenter: checkIssueCa first, then either a
 * recharge offer or handleCert. The extras arrive through ARouter injection in initPresenter.
 * initData loads the list and is rerun by the list's retry listener. The presenter answers through
 * showIssueList, showIssueTip and showIssueCaResult.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.adapter.HandleCertListAdapter;
import com.calledex.agency.cert.mvp.model.HandleCertModel;
import com.calledex.agency.cert.mvp.presenter.HandleCertPresenter;
import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;

import java.util.List;

import app.contract.CertIssueView;

/**
 * 办理证书: the certificates not yet handled, of the person (customerType 1) or of the
 * organisation orgId; one is picked and handled, after the server has checked that it can be
 * issued. When the balance does not cover its management fee, the user is offered a recharge.
 */
@Route(path = "/cert/HandleCertActivity")
public class HandleCertActivity extends BaseLoadingActivity<HandleCertPresenter> implements CertIssueView {

    @Autowired
    int customerType;
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    String platformCode;
    @Autowired
    String toolCode;
    /** A certificate to preselect when the list arrives. */
    @Autowired
    CertListBean bean;

    private LoadingRecyclerView recyclerView;
    private final HandleCertListAdapter adapter = new HandleCertListAdapter();

    @Override
    protected String getTitleText() {
        // customerType 1 gives the personal-certificate title. Any other value, including the
        // default 0 when the extra is missing, gives the organisation title.
        return customerType == 1 ? "办理个人证书" : "办理单位证书";
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.cert_activity_handle_cert, null, false);
    }

    @Override
    public void initPresenter() {
        // Fills customerType, orgId, orgName, platformCode, toolCode and bean from the intent
        // through HandleCertActivity$$ARouter$$Autowired. Every later read of these fields depends
        // on this having run.
        ARouter.getInstance().inject(this);
        presenter = new HandleCertPresenter(new HandleCertModel(), this);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.setOnAfreshReqListener(this::initData);
        Button handleButton = findViewById(R.id.btn_handle);
        handleButton.setOnClickListener(this);
        showLoading2();
    }

    @Override
    public void initData() {
        presenter.loadHandledCerts(customerType, orgId, platformCode, toolCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_handle) {
            // The customer type is passed to checkIssueCa as a code: 1 becomes "01" and anything
            // else "00", e.g. customerType 2 sends "00". The selected certificate is read at the
            // moment of the click.
            presenter.checkIssueCa(customerType == 1 ? "01" : "00", adapter.getSelectedBean(), platformCode, orgId);
        }
    }

    @Override
    public void showIssueList(List<CertListBean> list) {
        adapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            recyclerView.showEmpty(R.mipmap.img_page_empty, R.string.no_cert);
            return;
        }
        recyclerView.showLoadingView();
        // Preselection happens only when the list has rows, since an empty answer returns above.
        if (bean != null) {
            adapter.selectByCaOrgType(bean);
        }
    }

    @Override
    public void showIssueTip(String content) {
        // A tip from the presenter replaces the list area with an error view showing that text.
        recyclerView.showError(content);
    }

    /**
     * Status "01" means the balance falls short: its tips are shown with a way to recharge, and
     * the recharge's success page comes back here. Any other status goes on to handle it.
     */
    @Override
    public void showIssueCaResult(CheckIssueCaBean result) {
        // Read once, when the result arrives. The recharge lambda captures this value, so it
        // carries the certificate selected at that moment even if the selection changes later.
        CertListBean selected = adapter.getSelectedBean();
        // A null status falls to the else branch, and the certificate is handled.
        if ("01".equals(result.status)) {
            // The recharge screen gets the same customer and organisation extras, with from set to
            // 2. The selected certificate goes under "bean", the key this screen's injector reads.
            new GXAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(result.tips)
                    .setPositiveButton("去充值", (dialog, which) -> ARouter.getInstance().build("/pay/RechargePayActivity")
                            .withInt("customerType", customerType)
                            .withString("orgId", orgId)
                            .withString("orgName", orgName)
                            .withInt("from", 2)
                            .withSerializable("bean", selected)
                            .navigation(this))
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        } else {
            // Handling passes the customerType number itself, not the "01"/"00" code given to
            // checkIssueCa.
            presenter.handleCert(customerType, selected, orgId);
        }
    }
}
