/*
 * Lists the units the user belongs to as recharge accounts, next to a personal account button.
 * initData asks the presenter for the list, and the result comes back through showOrgList. Tapping
 * a unit opens the unit account page with that unit's details. The person button reaches the
 * personal account page through onClick, and tapping the empty-state layout sends the user off to
 * join a unit. initView creates orgAdapter, and bindListeners and showOrgList use it, so initView
 * has to run before either of them.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.bean.event.JoinOrg;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.mvp.model.PaymentAccountListModel;
import com.calledex.agency.payment.mvp.presenter.PaymentAccountListPresenter;
import com.calledex.agency.payment.mvp.view.adapter.OrgListAdapter;

import app.payment.binding.PayAccountListBinding;

import router.RouterManager;

import contract.IPaymentAccountView;

import java.io.Serializable;
import java.util.List;

@Route(path = "/pay/PaymentAccountListActivity")
public class PaymentAccountListActivity extends BaseLoadingActivity<PaymentAccountListPresenter>
        implements IPaymentAccountView {

    PayAccountListBinding binding;
    private OrgListAdapter orgAdapter;

    /**
     * Posts a JoinOrg event on the default EventBus, then opens the main screen. It is static
     * because it touches no activity state.
     */
    private static void onJoinOrgClick(View view) {
        EventBus.getDefault().post(new JoinOrg());
        RouterManager.getInstance().build("/main/MainActivity").navigation();
    }

    @Override
    public void showOrgList(List<OrgDetailsBean> orgList) {
        // The adapter is given the list before the size check, so an empty list also clears rows
        // that were shown before. A null list would fail at size().
        orgAdapter.setNewData(orgList);
        if (orgList.size() > 0) {
            // Error type 4 is used for the non-empty case, and orgButton is made visible only on
            // this branch.
            binding.errorLayout.setErrorType(4);
            binding.orgButton.setVisibility(View.VISIBLE);
        } else {
            // With no units, this shows a message with "加入单位" in blue and the empty-org picture.
            // orgButton keeps whatever visibility it had.
            binding.errorLayout.showMessage(
                    Html.fromHtml("您还未加入单位，请立即<font color='#4B92FF'>加入单位</font>"),
                    R.mipmap.empty_org_pay
            );
        }
    }

    @Override
    public void initData() {
        presenter.loadOrgList();
    }

    @Override
    public void initView() {
        showLoading2();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // The adapter is assigned inside the call, so orgAdapter exists from this point on.
        binding.recyclerView.setAdapter(orgAdapter = new OrgListAdapter());

        binding.errorLayout.setOnLayoutClickListener(PaymentAccountListActivity::onJoinOrgClick);
    }

    @Override
    public void initPresenter() {
        presenter = new PaymentAccountListPresenter(new PaymentAccountListModel(), this);
    }

    @Override
    public void bindListeners() {
        // Routed through this activity's onClick, which matches R.id.btn_person. The button's id
        // must stay btn_person or the tap does nothing.
        binding.personButton.setOnClickListener(this);
        orgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is passed as "orgInfo" through a cast to Serializable, so
                // OrgDetailsBean has to implement it or the tap throws ClassCastException.
                RouterManager.getInstance().build("/pay/OrgPayAccountActivity")
                        .withSerializable(
                                "orgInfo",
                                (Serializable) orgAdapter.getItem(position)
                        )
                        .navigation();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first. This class only acts when the id is btn_person.
        super.onClick(view);
        if (view.getId() == R.id.btn_person) {
            RouterManager.getInstance().build("/pay/PersonPayAccountActivity").navigation();
        }
    }

    @Override
    protected View createContentView() {
        binding = PayAccountListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "充值账户";
    }
}
