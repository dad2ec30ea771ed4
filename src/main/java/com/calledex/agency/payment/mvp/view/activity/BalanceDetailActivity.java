/*
 * Shows an account's balance together with its breakdown by balance type, and routes taps on a row
 * to the matching history screen. initPresenter fills accountId, balance and orgId from the intent
 * and then builds the presenter. findViews writes the passed-in balance text to the header, and
 * loadData requests the breakdown for accountId. onDetailsLoaded filters that breakdown before
 * giving it to the base list helper. getRefreshLayout returns null and load-more is off. orgId
 * decides whether the next screen receives customerType 1 or 2.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.payment.bean.AccountDetailListBean;
import com.calledex.agency.payment.mvp.model.BalanceDetailModel;
import com.calledex.agency.payment.mvp.presenter.BalanceDetailPresenter;
import com.calledex.agency.payment.mvp.view.adapter.BalanceDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.payment.binding.PayBalanceDetailBinding;

import router.RouterManager;

import contract.BalanceDetailView;

import java.util.List;

@Route(path = "/pay/BalanceDetailActivity")
public class BalanceDetailActivity extends LoadHelperActivity<BalanceDetailPresenter, AccountDetailListBean> implements BalanceDetailView {

    PayBalanceDetailBinding binding;
    @Autowired
    String accountId;
    @Autowired
    String balance;
    @Autowired
    String orgId;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BalanceDetailAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "账户总览";
    }

    @Override
    protected void bindEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the adapter's data, and such taps are
                // ignored.
                AccountDetailListBean item = (AccountDetailListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Rows of type "01" open the recharge order list and rows of type "02" open the
                // activation records; any other type, including "03", does nothing. customerType
                // is 1 when orgId is null or empty and 2 otherwise, so a null orgId sends 1 along
                // with a null orgId extra.
                if ("01".equals(item.getBalanceType())) {
                    RouterManager.getInstance()
                            .build("/pay/RechargeOrderListActivity")
                            .withString("orgId", orgId)
                            .withInt("customerType", TextUtils.isEmpty(orgId) ? 1 : 2)
                            .navigation();
                } else if ("02".equals(item.getBalanceType())) {
                    RouterManager.getInstance()
                            .build("/pay/ActivationRecordActivity")
                            .withInt("customerType", TextUtils.isEmpty(orgId) ? 1 : 2)
                            .withString("orgId", orgId)
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void findViews() {
        showLoading2();
        // The header shows the balance string exactly as the caller passed it, not a value taken
        // from the detail request.
        binding.balanceText.setText(balance);
    }

    @Override
    protected void loadData(int index) {
        // index is not used; the whole breakdown for accountId is requested at once.
        presenter.loadBalanceDetails(accountId);
    }

    @Override
    public void initPresenter() {
        // Fields are filled from the intent before the presenter is created; until this call
        // accountId, balance and orgId are null.
        RouterManager.getInstance().inject(this);
        presenter = new BalanceDetailPresenter(new BalanceDetailModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = PayBalanceDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showError2(String errorMessage) {

    }

    @Override
    public void onDetailsLoaded(List<AccountDetailListBean> list) {
        // hide type "03" entries whose balance is empty or zero
        for (int i = list.size() - 1; i >= 0; i--) {
            if ("03".equals(list.get(i).getBalanceType())) {
                if (TextUtils.isEmpty(list.get(i).getBalance()) || Double.parseDouble(list.get(i).getBalance()) == 0) {
                    list.remove(i);
                }
            }
        }
        setListData(list);
    }

    @Override
    public void showContent() {

    }
}
