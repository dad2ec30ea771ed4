/*
 * Lets a user pick organization members to remove, from a list passed in the launch extras minus
 * the current user and anyone with manage power. A debounced search box filters that list by real
 * name, and the adapter's selection count drives the 完成 button. Confirming joins the selected ids
 * into one comma-separated string. A manager then gets a yes/no dialog and deletes with an empty
 * reason, while anyone else must type a reason in an input dialog. When the presenter reports
 * success through onStartRefresh, the screen closes, and for a manager it first posts refresh
 * events.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.OrgRefreshView;
import app.organization.binding.ActivityInviteMemberBinding;

import event.LicenseUploadedEvent;
import event.MemberRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXInputDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.organization.mvp.model.DeleteMemberModel;
import com.calledex.agency.organization.mvp.presenter.DeleteMemberPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterDeleteMember;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

public class DeleteMemberActivity extends BaseMvpActivity<DeleteMemberPresenter> implements OrgRefreshView,
        AdapterDeleteMember.OnDeleteListener {

    /**
     * Filled by the ARouter inject call in initView; supplies the current user's id.
     */
    @Autowired
    IUserService userService;
    ActivityInviteMemberBinding binding;

    private AdapterDeleteMember adapter;
    /**
     * The members that remain after initView drops the excluded entries; filtering always restarts
     * from this list.
     */
    private List<OrgMemberListBean> memberList = new ArrayList<>();
    private String orgId;
    /**
     * Kept so onStartRefresh can dismiss it after a non-manager's request succeeds.
     */
    private GXInputDialog reasonDialog;
    private boolean isManager;
    /**
     * Comma-joined ids built in onConfirmClick and read by both delete paths.
     */
    private String selectedMemberIds;
    private Disposable searchDisposable;

    @Override
    public void initData() {

    }

    /**
     * Recomputes the button from the adapter's selection count: it is enabled only with at least
     * one pick and shows the count, so three picks give 完成(3).
     */
    @Override
    public void onClick() {

        if (adapter.getSelectedCount() > 0) {
            binding.completion.setEnabled(true);
            binding.completion.setText("完成(" + adapter.getSelectedCount() + ")");
        } else {
            binding.completion.setEnabled(false);
            binding.completion.setText("完成");
        }
    }

    private void onConfirmClick(View v){
        // Puts a comma before every id except the first, so ids 7, 9 and 12 become "7,9,12" with
        // no trailing separator.
        StringBuffer idBuffer = new StringBuffer();
        for (int i=0; i<adapter.getSelectedIds().size(); i++){
            if (idBuffer.length() > 0) {
                idBuffer.append(",");
            }
            idBuffer.append(adapter.getSelectedIds().get(i));
        }
        selectedMemberIds = idBuffer.toString();

        if (isManager) {
            showDeleteConfirm();
        } else {
            showReasonDialog();
        }
    }

    /**
     * Positive-button handler of the confirm dialog; managers give no reason, so an empty string
     * is sent.
     */
    private void deleteMembers(DialogInterface dialog, int which) {

        showDefaultLoading();
        presenter.deleteMember(userService.getUserInfo().getUserId(), selectedMemberIds, orgId, "");

    }

    /**
     * An empty reason only shows a toast and sends no request.
     */
    private void submitReason(String reason) {

        if (reason.length() == 0) {
            showToastResource(R.string.delete_member_reason);
        } else {
            showDefaultLoading();
            presenter.deleteMember(userService.getUserInfo().getUserId(), selectedMemberIds, orgId, reason);
        }
    }

    private void filterMembers(String keyWord) {
        // Resets the adapter to the full list first, so each search starts from memberList and not
        // from an earlier result. Members are then kept when realName contains the keyword,
        // matched case-sensitively. An empty result shows a not-found message naming the keyword.
        adapter.setNewData(memberList);
        List<OrgMemberListBean> showMemberList = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).realName.contains(keyWord)) {
                showMemberList.add(adapter.getData().get(i));
            }
        }
        adapter.setNewData(showMemberList);

        if (adapter.getData().size() == 0) {
            binding.errorLayout.setErrorMessage("没有找到\"" + keyWord + "\"相关信息", 0);
        } else {
            binding.errorLayout.setErrorType(4);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Ends the debounced search subscription so it stops updating this screen's views.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    private void showDeleteConfirm() {

        new GXAlertDialog.Builder(this).
                setTitle(R.string.org_delete_member_title).
                setMessage(R.string.org_delete_member_content).
                setPositiveButton("确定", this::deleteMembers).
                setNegativeButton("取消", null).
                show();
    }

    private void showReasonDialog() {

        reasonDialog = new GXInputDialog.Builder(this).
                setTitle("请向管理员描述删除原因").
                setHint("请描述删除成员原因").
                setPositiveButton("发送申请", this::submitReason).
                setNegativeButton("取消", null).
                show();
    }

    /**
     * Success callback after a delete request. A non-manager can only have reached the request
     * through showReasonDialog, so reasonDialog is set here. For a manager, MemberRefreshEvent and
     * LicenseUploadedEvent are posted so subscribers can reload.
     */
    @Override
    public void onStartRefresh() {
        if (!isManager) {
            reasonDialog.dismiss();
        } else {
            EventBus.getDefault().post(new MemberRefreshEvent());
            EventBus.getDefault().post(new LicenseUploadedEvent());
        }
        finish();
    }

    @Override
    public void initView() {

        // Must run before the loop below, which calls userService.
        ARouter.getInstance().inject(this);

        // Requires orgMember, orgId and isManager in the extras; getExtras() is used without a
        // null check.
        memberList = getIntent().getExtras().getParcelableArrayList("orgMember");
        orgId = getIntent().getExtras().getString("orgId");
        isManager = getIntent().getExtras().getBoolean("isManager");

        // Walks backward so a removal does not shift indexes still to be visited. It drops the
        // current user and members with manage power, so they never appear as choices.
        for (int i = memberList.size() - 1; i >= 0; i--) {
            if (memberList.get(i).userId.equals(userService.getUserInfo().getUserId()) ||
                    memberList.get(i).hasManagePower()) {
                memberList.remove(i);
            }
        }

        adapter = new AdapterDeleteMember(binding.recycleView, memberList);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);
        adapter.setDeleteListener(this);

        if (adapter.getData().size() == 0) {
            binding.errorLayout.setErrorMessageRes(R.string.org_error_delete_empty, 0);
        } else {
            binding.errorLayout.setErrorType(4);
        }
    }

    @Override
    public void initPresenter() {

        presenter = new DeleteMemberPresenter(new DeleteMemberModel(), this);
    }

    @Override
    public void setListeners() {

        // RxBinding's text stream emits the current text on subscribe and then each change.
        // debounce passes a value only after typing pauses for 500 ms, and observeOn moves it to
        // the main thread for the view updates.
        searchDisposable = RxTextView.textChangeEvents(binding.searchAllProduct).debounce(500L, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        if (textViewTextChangeEvent.getText().length() != 0) {
                            filterMembers(textViewTextChangeEvent.getText().toString());
                        } else {
                            // Empty text restores the full list and its empty or non-empty state
                            // without filtering.
                            adapter.setNewData(memberList);
                            if (adapter.getData().size() == 0) {
                                binding.errorLayout.setErrorMessageRes(R.string.org_error_delete_empty, 0);
                            } else {
                                binding.errorLayout.setErrorType(4);
                            }
                        }
                    }
                });

        binding.completion.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected View createContentView() {
        binding = ActivityInviteMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
