/*
 * Lists the current user's organizations and opens either certificate screens or the seal screen
 * for a tapped entry, as selectType decides. initPresenter injects selectType and userService and
 * then builds the presenter. loadData asks the presenter for the organizations of the user id held
 * by userService. showOrgNameList fills the list and, when it is empty, opens a dialog that can
 * only be left by going to the main screen. The whole list comes from a single request because
 * load-more is disabled.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.errors.ResultInfo;
import app.org.OrgListView;
import app.ui.dialog.BaseListPageBinding;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.OrgListModel;
import com.calledex.agency.organization.mvp.presenter.OrgListPresenter;
import com.calledex.agency.organization.mvp.view.adapter.OrgListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgListActivity")
public class OrgListActivity extends LoadHelperActivity<OrgListPresenter, OrgDetailsBean> implements OrgListView {


    BaseListPageBinding binding;
    /**
     * 1 means certificates, both for the title and for where a tap leads; any other value means
     * seals.
     */
    @Autowired(name = "selectType")
    int selectType;
    /**
     * Injected provider; loadData takes the current user id from it.
     */
    @Autowired
    IUserService userService;

    @Override
    protected String getTitleText() {
        // For example, selectType 1 gives "单位证书" and 2 gives "单位印章".
        return selectType == 1 ? "单位证书" : "单位印章";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new OrgListAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void bindEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailsBean item = (OrgDetailsBean) adapter.getItem(position);
                // The same selectType rule as the title decides the destination.
                if (selectType == 1) {
                    navigateCertHome(item);
                } else {
                    navigateOrgSeal(item);
                }
            }
        });
    }

    /**
     * Users with manage power open CertHomeActivity with customerType 2 plus the org id and name.
     * Other users open OrgCertMemberActivity, which also gets the manager's name and phone number
     * so they can see whom to contact.
     */
    private void navigateCertHome(OrgDetailsBean item) {
        if (item.hasManagePower()) {
            ARouter.getInstance().build("/cert/CertHomeActivity")
                    .withInt("customerType", 2)//客户类型
                    .withString("orgId", item.orgId)
                    .withString("orgName", item.orgName)
                    .navigation();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", item.orgId);
            bundle.putString("orgName", item.orgName);
            bundle.putString("orgManageName", item.manageName);
            bundle.putString("manager_phone", item.telephoneNum);
            ARouter.getInstance().build("/cert/OrgCertMemberActivity")
                    .with(bundle)
                    .navigation();
        }
    }

    /**
     * Passes the whole bean as the serializable "orgInfo" extra.
     */
    private void navigateOrgSeal(OrgDetailsBean item) {
        ARouter.getInstance().build("/seal/OrgSealActivity")
                .withSerializable("orgInfo", item)
                .navigation();
    }

    @Override
    protected void loadData(int page) {
        // Fetches all organizations at once; the page number plays no part in the request.
        presenter.loadOrgs(userService.getUserInfo().getUserId());
    }

    @Override
    public void showOrgNameList(List<OrgDetailsBean> orgDetailsBeans) {
        // The list is filled before the empty check, so an empty result still clears the previous
        // entries.
        setListData(orgDetailsBeans);
        if (orgDetailsBeans.size() == 0) {
            showEmptyOrgDialog(R.string.org_empty_org_tips);
        }
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is turned off because loadData returns the complete list.
        return true;
    }

    @Override
    public void initPresenter() {
        // inject must run before any loadData, which reads userService.
        ARouter.getInstance().inject(this);
        presenter = new OrgListPresenter(new OrgListModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    /**
     * The dialog blocks back and outside taps, so its "examine" button is the only way out. That
     * button dismisses it, posts "event_switch_org_tab" on EventBus and navigates to MainActivity.
     * The dialog takes 80% of the screen width and shows a failure icon above the given title.
     */
    private void showEmptyOrgDialog(@StringRes int titleId) {
        new SYDialog.Builder(appContext)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_apply_cert)
                .setBuildChildListener((dialog1, dialogView, layoutRes) -> {
                    TextView tvTitle = dialogView.findViewById(R.id.title);
                    ImageView imageView = dialogView.findViewById(R.id.img);
                    imageView.setImageResource(R.mipmap.icon_fail);
                    tvTitle.setText(titleId);
                    tvTitle.getPaint().setFakeBoldText(true);
                    dialogView.findViewById(R.id.examine).setOnClickListener(v -> {
                        dialog1.dismiss();
                        EventBus.getDefault().post(ResultInfo.of("event_switch_org_tab", null));
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                    });
                })
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(0.8f)
                .show();
    }

}
