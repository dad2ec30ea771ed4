/*
 * Lists the organization's members, minus the signed-in user, in a letter-indexed list so the
 * current admin can hand the admin role to one of them. initPresenter injects userService, which
 * initData and the later callbacks require. initData wires the adapter, the sticky headers and the
 * side index, then asks the presenter for members, and onMembersLoaded fills and sorts the list.
 * Tapping a row stores selectedPosition and enables the completion button; its confirmation dialog
 * calls presenter.setAdmin, and onLoadComplete posts two EventBus events and closes the screen.
 * The search button opens SelectAdminSearchActivity with the raw member list, and the static
 * currentInstance lets that screen close this one.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.LetterIndexUtil;

import event.AdminChangedEvent;

import event.LicenseUploadedEvent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.org.OrgMemberListView;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.IndexView;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.MemberBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.organization.mvp.model.SelectAdminModel;
import com.calledex.agency.organization.mvp.presenter.SelectAdminPresenter;

import app.organization.member.AdminMemberSelectAdapter;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import app.contacts.MemberLetterComparator;

import router.RouterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.organization.binding.SelectAdminBinding;

public class SelectAdminActivity extends BaseMvpActivity<SelectAdminPresenter> implements OrgMemberListView, BGAOnRVItemClickListener {

    /**
     * Rows the adapter shows, after conversion, letter assignment and sorting. filteredMembers is
     * a copy of this list that is handed to the adapter.
     */
    List<MemberBean> members = new ArrayList<>(); //所有成员
    private AdminMemberSelectAdapter memberAdapter;
    /**
     * Set in initData so SelectAdminSearchActivity can finish this screen after a transfer made
     * there. It points to the most recently initialized instance.
     */
    public static SelectAdminActivity currentInstance;
    private ArrayList<MemberBean> filteredMembers;
    SelectAdminBinding binding;
    /**
     * An index into the adapter's data. It only has meaning after a row click, which is also the
     * only thing that enables the completion button that reads it.
     */
    private int selectedPosition;
    @Autowired
    IUserService userService;
    private String orgId;
    /**
     * Raw member records, with the current user removed, that are passed unchanged to the search
     * screen.
     */
    private List<OrgMemberListBean> orgMembers = new ArrayList<>();
    private BGARVVerticalScrollHelper stickyDecoration;

    @Override
    public void initPresenter() {
        RouterManager.getInstance().inject(this);

        presenter = new SelectAdminPresenter(new SelectAdminModel(), this);
    }


    @Override
    public void onMembersLoaded(List<OrgMemberListBean> members) {
        // Removes records whose userId matches the signed-in user's id before the rest are
        // converted to MemberBean rows.
        orgMembers.addAll(members);
        for (int i = 0; i < orgMembers.size(); i++) {
            if (orgMembers.get(i).userId.equals(userService.getUserInfo().getUserId())) {
                orgMembers.remove(i);
            }
        }
        for (int i = 0; i < orgMembers.size(); i++) {
            this.members.add(new MemberBean(orgMembers.get(i).headPortraitUrl, orgMembers.get(i).realName, "", "", 1, orgMembers.get(i).userId));
        }
        // Checked after that removal, so an organization whose only member is the current user
        // shows the message instead of a list.
        if (orgMembers.size() == 0) {
            binding.errorLayout.setErrorMessage("这个单位现在只有您自己哦～", 0);
        } else {
            binding.errorLayout.dismiss();
        }
        // belongLetter must be filled before the adapter gets the data, since the sticky headers
        // return it for each position.
        for (int i = 0; i < this.members.size(); i++) {
            //获得数据要显示的字母
            String letter = LetterIndexUtil.getIndexLetter(this.members.get(i).userName);
            this.members.get(i).belongLetter=letter;
        }

        //字母排序
        Collections.sort(this.members, new MemberLetterComparator());
        filteredMembers = new ArrayList<>();
        filteredMembers.addAll(this.members);
        // The adapter is attached to the RecyclerView only here, once its data is ready.
        memberAdapter.setData(filteredMembers);
        binding.recyclerView.setAdapter(memberAdapter);
    }

    @Override
    public void initListener() {
        binding.completionButton.setOnClickListener(this::onSetAdminClick);
        binding.searchAllProductText.setOnClickListener(this::openMemberSearch);
    }


    @Override
    public void onLoadComplete() {
        // Both events go to subscribers of the default EventBus before this screen closes.
        EventBus.getDefault().post(new LicenseUploadedEvent());
        EventBus.getDefault().post(new AdminChangedEvent());
        finish();
    }

    @Override
    protected View createContentView() {
        binding = SelectAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Marks the row in the adapter and allows confirming. Further taps simply move the
        // selection.
        memberAdapter.setSelectedPosition(position);
        selectedPosition = position;
        binding.completionButton.setEnabled(true);
    }

    @Override
    public void initView() {

    }

    private void setupDecorations() {
        // Tells the divider which letter each row belongs to and which rows start a new letter, so
        // a sticky header is drawn above the first row of each letter.
        BGADivider.StickyDelegate itemDivider = new BGADivider.StickyDelegate() {
            @Override
            protected String getCategoryName(int position) {
                return memberAdapter.getItem(position).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // stickyDecoration is assigned further down in setupDecorations. This reference is
                // read only when the divider asks for it, after the field is set.
                return stickyDecoration.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return memberAdapter.isFirstOfLetter(position);
            }

            @Override
            public void initCategoryAttr() {

            }
        };
        binding.recyclerView.addItemDecoration(BGADivider
                .newDrawableDivider(R.drawable.shape_divider)
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.size_level3)
                .setMarginRightResource(R.dimen.size_level9)
                .setDelegate(itemDivider));

        // Built on the same RecyclerView. Its delegate reports the divider's header height, and
        // initData's index listener scrolls through this helper.
        stickyDecoration = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return itemDivider.getCategoryHeight();
            }
        });

    }

    @Override
    public void initData() {
        currentInstance = this;
        binding.completionButton.setEnabled(false);
        memberAdapter = new AdminMemberSelectAdapter(binding.recyclerView);
        memberAdapter.setOnRVItemClickListener(this);
        setupDecorations();
        binding.stickyIndexView.setTipTv(binding.stickyTipText);
        binding.stickyIndexView.setDelegate(new IndexView.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(IndexView i, String letter) {
                // Finds the first position whose letter matches the first character of the tapped
                // index letter. A result of -1 means no member has that letter, so the list stays
                // where it is.
                int pos = memberAdapter.positionOfLetter(letter.charAt(0));
                if (pos!=-1){
                    stickyDecoration.smoothScrollToPosition(pos);
                }
            }
        });
        // Taken from the launching intent and reused for loading, for the search screen and for
        // the admin transfer.
        orgId = getIntent().getExtras().getString("orgId");
        presenter.loadMembers(orgId, userService.getUserInfo().getUserId());
    }


    private void onSetAdminClick(View view) {
        // The name shown in the confirmation title is read at selectedPosition in the adapter's
        // current data.
        showAlert(memberAdapter.getData().get(selectedPosition).userName);
    }

    private void openMemberSearch(View view) {
        Bundle mBundle = new Bundle();
        // The cast holds because orgMembers is created as an ArrayList. The search screen reads
        // this list under the same key.
        mBundle.putParcelableArrayList("memberList", (ArrayList<? extends Parcelable>) orgMembers);
        mBundle.putString("orgId", orgId);
        startActivity2(SelectAdminSearchActivity.class, mBundle);
    }

    @Override
    public void showAlert(String userName) {
        new GXAlertDialog.Builder(this)
                .setTitle("确定选择" + "“" + userName + "”" + "为新的管理员，你将自动放弃管理员身份")
                .setPositiveButton("确定", (di, i) -> {
                    confirmTransferAdmin(di, i);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void confirmTransferAdmin(DialogInterface di, int i) {
        showDefaultLoading();
        // The signed-in user is sent as the old admin and the selected row's userId as the new
        // one, together with orgId.
        String oldAdminId = userService.getUserInfo().getUserId();
        String newUserId = memberAdapter.getData().get(selectedPosition).userId;
        presenter.setAdmin(oldAdminId, orgId, newUserId);

    }

}
