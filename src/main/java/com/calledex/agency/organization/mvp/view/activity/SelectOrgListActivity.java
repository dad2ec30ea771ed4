/*
 * Lets the user pick where a key is activated: either one of their organizations from a list or,
 * when isForAll is set, their own account through a checkbox row. initPresenter injects the route
 * extras and builds the presenter, initView creates the adapter, bindClickListeners wires the
 * views and initData asks the presenter for the list, so injection must run before initData and
 * initView before bindClickListeners. The list selection and the checkbox exclude each other, and
 * confirming opens one of two dialogs that read code and selectedOrg from this activity. Presenter
 * callbacks fill the list or show a result dialog, whose button closes the screen and posts
 * ActivationEvent on success.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.ImageLoader;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.OrgMembersView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.bean.event.ActivationEvent;
import com.calledex.agency.common.bean.event.JoinOrg;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.SelectOrgListModel;
import com.calledex.agency.organization.mvp.presenter.SelectOrgListPresenter;
import com.calledex.agency.organization.mvp.view.adapter.SelectOrgListAdapter;

import app.organization.binding.OrgSelectListBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/SelectOrgListActivity")
public class SelectOrgListActivity extends BaseMvpActivity<SelectOrgListPresenter> implements OrgMembersView {

    OrgSelectListBinding binding;

    @Autowired
    IUserService userService;

    /**
     * Route extras set by ARouter injection: isForAll shows the personal row, keyBean fills the
     * dialog text and code is sent with the selection.
     */
    @Autowired
    boolean isForAll;
    @Autowired
    KeyBean keyBean;
    @Autowired
    String code;

    SelectOrgListAdapter adapter;
    /**
     * Last tapped organization; it is not cleared when the checkbox is checked, so onConfirmClick
     * tests the checkbox first.
     */
    OrgDetailsBean selectedOrg;
    /**
     * True after an empty list arrives, so a tap on the error layout leads to joining an
     * organization instead of reloading; showOrgListError resets it.
     */
    boolean noOrgs;

    /**
     * Highlights the row and unchecks the personal checkbox, so only one target stays selected; a
     * child-view click does the same.
     */
    private void onOrgItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        selectedOrg = (OrgDetailsBean) baseQuickAdapter.getItem(i);
        adapter.setSelectedPosition(i);
        binding.checkbox.setChecked(false);
    }

    private void onOrgChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        selectedOrg = (OrgDetailsBean) baseQuickAdapter.getItem(i);
        adapter.setSelectedPosition(i);
        binding.checkbox.setChecked(false);
    }

    /**
     * Checking the box clears the list highlight to -1; unchecking changes nothing, which leaves
     * nothing selected until a row is tapped.
     */
    private void onAccountCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.setSelectedPosition(-1);
        }
    }

    private void onAccountCheckClick(View v) {
        binding.checkbox.setChecked(true);
        adapter.setSelectedPosition(-1);
    }

    private void onConfirmClick(View v) {
        // -1 means no row is highlighted, so with the box unchecked the user gets a toast asking
        // them to pick an account.
        if (adapter.getSelectedPosition() == -1 && !binding.checkbox.isChecked()) {
            showToastMessage("请选择一个账户激活");
            return;
        }
        if (binding.checkbox.isChecked()) {
            ActivateAccountDialog dialog = new ActivateAccountDialog(this, this);
            // The organization name is empty for the personal account; the amount becomes text by
            // string concatenation.
            dialog.initDialogContent(keyBean.accountTypeDesc, keyBean.amount + "", "", userService.getUserInfo().getRealName(), keyBean.activationDeadline);
            dialog.show();
        } else {
            JoinOrgDialog dialog = new JoinOrgDialog(this, this);
            dialog.initDialogContent(keyBean.accountTypeDesc, keyBean.amount + "", selectedOrg.getOrgName(), userService.getUserInfo().getRealName(), keyBean.activationDeadline);
            dialog.show();
        }
    }

    /**
     * The error layout also serves as the empty view: with no organizations it posts JoinOrg and
     * opens the main screen, otherwise it retries the load.
     */
    private void onOrgLayoutClick(View v) {
        if (noOrgs) {// 前往个人加入单位
            EventBus.getDefault().post(new JoinOrg());
            ARouter.getInstance().build("/main/MainActivity").navigation();
        } else {
            initData();
        }
    }

    /**
     * The result button always closes this screen; only a success also posts ActivationEvent.
     */
    private void onExamineClick(boolean success, View v) {
        if (success) {
            EventBus.getDefault().post(new ActivationEvent());
        }
        finish();
    }

    /**
     * Fills the dialog_apply_cert view: a success or failure icon, the message as a bold title,
     * and the examine button's handler.
     */
    private void bindResultDialog(boolean success, String msg, IDialog dialog, View view, int p) {
        TextView tvTitle = view.findViewById(R.id.title);
        ImageView imgResult = view.findViewById(R.id.img);
        imgResult.setImageResource(success ? R.mipmap.icon_success : R.mipmap.icon_fail_orange);
        tvTitle.setText(msg);
        tvTitle.getPaint().setFakeBoldText(true);
        view.findViewById(R.id.examine).setOnClickListener(v -> onExamineClick(success, v));
    }

    /**
     * Both cancel options are off, so the examine button is what dismisses it; the width is 0.8 of
     * the screen.
     */
    private void showResultDialog(String msg, boolean success) {
        new SYDialog.Builder(appContext)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_apply_cert)
                .setBuildChildListener((dialog1, v, p) -> bindResultDialog(success, msg, dialog1, v, p))
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(Float.parseFloat("0.8")).show();
    }

    /**
     * Shows the success result after a successful activation.
     */
    @Override
    public void showSelectSuccess() {
        showResultDialog("激活成功", true);
    }

    @Override
    public void showOrgList(List<OrgDetailsBean> orgDetailsBeans) {
        adapter.setNewData(orgDetailsBeans);
        // A non-empty list sets error type 4 on the layout; an empty one marks noOrgs and shows
        // the join prompt, whose tap onOrgLayoutClick handles.
        if (orgDetailsBeans.size() > 0) {
            binding.errorLayout.setErrorType(4);
        } else {
            noOrgs = true;
            binding.errorLayout.showEmpty(Html.fromHtml("您还未加入单位，请立即<font color='#4B92FF'>加入单位</font>"), R.mipmap.empty_org_pay);
        }
    }

    @Override
    public void showSelectError(String message) {
        showResultDialog(message, false);
    }

    @Override
    protected View createContentView() {
        binding = OrgSelectListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Uses the presenter and userService, which initPresenter prepares.
        presenter.loadOrgList(userService.getUserInfo().getUserId());
    }

    @Override
    public void initView() {
        // isForAll switches the title and shows the personal-account header with avatar and real
        // name; otherwise only organizations are listed.
        if (isForAll) {
            binding.titleBar.setTitleText("选择账户");
            binding.tvOrgAccount.setVisibility(View.VISIBLE);
            binding.tvPersonAccount.setVisibility(View.VISIBLE);
            binding.rlPersonInfo.setVisibility(View.VISIBLE);
            ImageLoader.displayImageWithPlaceholder(userService.getUserInfo().getHeadPortraitUrl(), binding.imgAvatar, R.mipmap.org_logo_placeholder);
            binding.userName.setText(userService.getUserInfo().getRealName());
        } else {
            binding.titleBar.setTitleText("选择单位");
            binding.tvOrgAccount.setVisibility(View.GONE);
            binding.tvPersonAccount.setVisibility(View.GONE);
            binding.rlPersonInfo.setVisibility(View.GONE);
        }

        // The adapter is created here, so bindClickListeners and showOrgList depend on initView
        // having run.
        adapter = new SelectOrgListAdapter();
        binding.rvOrgList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrgList.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        // Injection runs first so userService and the route extras are set before any other step
        // reads them.
        ARouter.getInstance().inject(this);
        presenter = new SelectOrgListPresenter(new SelectOrgListModel(), this);
    }


    @Override
    public void bindClickListeners() {
        adapter.setOnItemClickListener(this::onOrgItemClick);
        adapter.setOnItemChildClickListener(this::onOrgChildClick);
        binding.checkbox.setOnCheckedChangeListener(this::onAccountCheckChanged);
        binding.rlPersonInfo.setOnClickListener(this::onAccountCheckClick);
        binding.tvSure.setOnClickListener(this::onConfirmClick);
        binding.errorLayout.setOnLayoutClickListener(this::onOrgLayoutClick);
    }

    @Override
    public void showOrgListError(String message) {
        // Clearing noOrgs makes a tap on the error layout retry initData rather than go to joining
        // an organization.
        noOrgs = false;
        binding.errorLayout.setErrorType(1);
    }
}
