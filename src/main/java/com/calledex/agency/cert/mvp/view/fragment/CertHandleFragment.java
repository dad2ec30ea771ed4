/*
 * Shows a single-page list of certificates for one customer type and organization, and opens the
 * operation record screen when a row's item view is tapped. initPresenter first injects the routed
 * orgId and customerType arguments, then builds the presenter. loadData asks the presenter for the
 * list, which comes back through showCertList into onDataLoaded. An event tagged
 * event_refresh_cert_home resets to page 1 and loads again.
 */
package com.calledex.agency.cert.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.adapter.CertHandleListAdapter;
import com.calledex.agency.cert.mvp.model.CertHandleModel;
import com.calledex.agency.cert.mvp.presenter.CertHandlePresenter;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.LoadHelperFragment;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import router.RouterManager;

import java.util.List;

import app.contract.CertListView;

import app.ui.dialog.BaseListPageBinding;

@Route(path = "/cert/CertHandelFragment")
public class CertHandleFragment extends LoadHelperFragment<CertHandlePresenter, CertListBean> implements CertListView {

    BaseListPageBinding binding;

    @Autowired
    int customerType;
    @Autowired
    String orgId;

    @Override
    protected View getLayoutView2() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected LoadingRecyclerView getRecyclerView2() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Paging is off because loadData ignores its page argument: the presenter receives only
     * customerType and orgId, so the whole list arrives in one call.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    public void initPresenter() {
        // Injection must come before the presenter is used. Otherwise loadData would send
        // customerType 0 and a null orgId, the field defaults.
        RouterManager.getInstance().inject(this);
        presenter = new CertHandlePresenter(new CertHandleModel(), this);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the ll_itemView child open the record screen; clicks on any other
                // child view are ignored.
                if (view.getId() == R.id.ll_itemView) {
                    Bundle bundle = new Bundle();
                    /*操作记录*/
                    CertListBean certListBean = (CertListBean) adapter.getItem(position);
                    // The bundle uses the keys orgId, cert_data and customerType, the same keys
                    // that CertAuthFragment and CertUseRecordFragment read from their arguments.
                    bundle.putString("orgId", orgId);
                    bundle.putSerializable("cert_data", certListBean);
                    bundle.putInt("customerType", customerType);
                    RouterManager.getInstance()
                            .build("/cert/CertOperateRecordActivity")
                            .with(bundle)
                            .navigation();
                }
            }
        });
    }

    @Override
    public GXTitleBar createTitleBar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showCertList(List<CertListBean> list) {
        onDataLoaded(list);
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new CertHandleListAdapter();
    }

    @Override
    protected void onEventReceived(String tag, Bundle data) {
        if ("event_refresh_cert_home".equals(tag)) {
            // The page counter is reset before loading so later paging state starts fresh,
            // although loadData itself does not use the page value.
            setPage(1);
            loadData(getPage());
        }
    }

    @Override
    protected void loadData(int page) {
        presenter.loadCertList(customerType, orgId);
    }

    /**
     * Returning true opts this fragment into event delivery, so the refresh tag handled in
     * onEventReceived can reach it.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
