/*
 * Screen that shows a searched organization and lets the user apply to join it. initPresenter
 * injects the routed fields before building AddOrgPresenter, and initView fills the binding from
 * the user service and searchOrgBean. The apply button shows a loading state and calls addOrg.
 * When the presenter reports onFinish, a LicenseUploadedEvent is posted and a non-cancelable
 * dialog offers a jump to the main screen.
 */
package com.calledex.agency.organization.mvp.view.activity;

import event.LicenseUploadedEvent;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.org.OrgProgressView;

import app.organization.binding.OrgLayoutSearchSuccessBinding;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.SearchOrgBean;
import com.calledex.agency.organization.mvp.model.AddOrgModel;
import com.calledex.agency.organization.mvp.presenter.AddOrgPresenter;

import app.errors.ResultInfo;

@Route(path = "/org/AddOrgActivity")
public class AddOrgActivity extends BaseMvpActivity<AddOrgPresenter> implements OrgProgressView {
    /**
     * 搜索到的机构信息
     */
    @Autowired
    SearchOrgBean searchOrgBean;
    /**
     * 用户服务
     */
    @Autowired
    IUserService userService;

    OrgLayoutSearchSuccessBinding binding;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        if (userService != null && userService.getUserInfo() != null) {
            binding.userName.setText(userService.getUserInfo().getRealName());
        }
        // searchOrgBean has no null check, so the Intent must carry the searchOrgBean extra.
        binding.orgName.setText(searchOrgBean.orgName);
        binding.orgCode.setText(searchOrgBean.orgCode);
    }

    @Override
    public void initPresenter() {
        // Injection must run before userService or searchOrgBean are read.
        ARouter.getInstance().inject(this);
        presenter = new AddOrgPresenter(new AddOrgModel(), this);
    }

    @Override
    public void initListener() {
        binding.applyOrg.setOnClickListener(v -> {
            showDefaultLoading();
            // getUserInfo() is called twice here without the null check used in initView, so a
            // logged-in user is required; "02" is passed as a fixed argument.
            presenter.addOrg(userService.getUserInfo().getUserId(),
                    searchOrgBean.orgId, binding.editExplain.getText().toString(), "02", userService.getUserInfo().getTelephoneNum());
        });
    }

    @Override
    protected View createContentView() {
        binding = OrgLayoutSearchSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Back and outside touches cannot dismiss this dialog, so its examine button is the only way
     * to leave it.
     */
    public void showApplyCertDialog() {
        new SYDialog.Builder(this)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_apply_cert)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView textView = view.findViewById(R.id.title);
                    textView.setText(R.string.org_wait_org_examine);
                    view.findViewById(R.id.examine).setOnClickListener(view1 -> {
                        dialog.dismiss();
                        //进行页面跳转
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                        // The "event_switch_org_tab" event is posted with a null payload, after
                        // navigation to the main screen has been requested.
                        EventBus.getDefault().post(ResultInfo.of("event_switch_org_tab", null));
                    });
                })
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(0.8f)
                .show();
    }

    @Override
    public void onFinish() {
        // The event is posted before the dialog is shown.
        EventBus.getDefault().post(new LicenseUploadedEvent());
        showApplyCertDialog();
    }
}
