/*
 * Binds search results to rows with a name, a rounded avatar and a checkbox. A tap that checks the
 * box is undone at once and reports the item's imgUrl, with all spaces removed, to the
 * OnImageUrlListener. A tap that unchecks the box reports nothing.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.MemberBean;

import app.organization.member.OnImageUrlListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterInvitationSearch extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    private OnImageUrlListener inviteListener;
    public List<Boolean> checkedStates = new ArrayList<>();

    public AdapterInvitationSearch(List<MemberBean> realMember) {
        super(R.layout.item_search_invitation, realMember);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        helper.setText(R.id.name, item.userName);
        ImageLoadHelper.loadRounded(
                mContext,
                item.headerUrl,
                R.mipmap.icon_member_header,
                helper.getView(R.id.header)
        );
        CheckBox checkBox = helper.getView(R.id.check);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before the click listener runs, so this is true when the
                // box was unchecked before the tap. Resetting it here keeps the box from staying
                // checked.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // replaceAll(" ", "") removes every space character but not tabs: "a b c"
                    // becomes "abc". setInviteListener must have been called first.
                    inviteListener.onPhoneSelected(item.imgUrl.replaceAll(" ", ""));
                }
            }
        });
    }

    public void setInviteListener(OnImageUrlListener listener) {
        this.inviteListener = listener;
    }
}
