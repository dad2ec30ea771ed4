/*
 * Shows the full member list of an organization in a five-column grid and routes the grid's add
 * and remove actions. The members, orgId, orgCode and isManager come from the launching intent;
 * adding first asks for the READ_CONTACTS permission and then opens InvitationActivity, while
 * removing opens DeleteMemberActivity with the same member list. The activity stays registered on
 * the default EventBus from initView to onDestroy and closes itself when a MemberRefreshEvent
 * arrives.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.calledex.agency.common.mvp.view.BaseActivity;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import event.MemberRefreshEvent;
import app.organization.member.MemberListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.organization.binding.ActivityMoveMemberBinding;

//移除成员详情
public class MoveMemberActivity extends BaseActivity
        implements MemberListAdapter.MemberActionListener {

    private Intent intent;
    private List<OrgMemberListBean> orgMembers = new ArrayList<>();
    private boolean isManager;
    private String orgId;
    private String orgCode;

    ActivityMoveMemberBinding binding;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        intent = getIntent();
        orgCode = intent.getStringExtra("orgCode");
        orgId = intent.getStringExtra("orgId");
        isManager = intent.getBooleanExtra("isManager", false);
        Bundle extras = intent.getExtras();
        // The "orgMember" list must be in the extras, since its size is read for the title below;
        // for example 12 members give the title "单位成员 ( 12 ) ".
        orgMembers = extras.getParcelableArrayList("orgMember");
        MemberListAdapter adapter = new MemberListAdapter(this, (ArrayList) orgMembers, true);
        adapter.setActionListener(this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 5));
        getTitleBar().setTitleText("单位成员" + " ( " + orgMembers.size() + " ) ");
    }

    @Override
    protected String getTitleText() {
        return "更多成员";
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(MemberRefreshEvent event) {
        finish();
    }

    @Override
    protected View createContentView() {
        binding = ActivityMoveMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onAddClick() {
        // Contact access is requested first because InvitationActivity reads the device contacts
        // as soon as it starts; a refusal only shows a hint and opens nothing.
        new PermissionRequest(this)
                .permissions(Manifest.permission.READ_CONTACTS)
                .start(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent i = new Intent(MoveMemberActivity.this, InvitationActivity.class)
                                .putExtra("orgCode", orgCode).putExtra("orgId", orgId).putExtra("isManager", isManager);
                        startActivity(i);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showDeniedHint(MoveMemberActivity.this, Manifest.permission.READ_CONTACTS);
                    }
                });
    }

    @Override
    public void onRemoveClick() {
        Bundle b = new Bundle();
        b.putString("orgId", orgId);
        b.putBoolean("isManager", isManager);
        // Passes on the list received from the intent, together with orgId and isManager; orgCode
        // is not put into this bundle.
        b.putParcelableArrayList("orgMember", (ArrayList) orgMembers);
        Intent i = new Intent(MoveMemberActivity.this, DeleteMemberActivity.class);
        i.putExtras(b);
        startActivity(i);
    }
}
