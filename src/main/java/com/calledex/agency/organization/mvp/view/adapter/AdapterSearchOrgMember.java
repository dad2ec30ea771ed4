/*
 * Binds organization member search results to rows with a name and an avatar. A row tap reports
 * that member's userId and realName through OnMemberClickListener.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

public class AdapterSearchOrgMember extends BaseQuickAdapter<OrgMemberListBean, BaseViewHolder> {
    private OnMemberClickListener memberClickListener;

    public AdapterSearchOrgMember(List<OrgMemberListBean> realMember) {
        super(R.layout.item_search, realMember);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrgMemberListBean member) {
        helper.setText(R.id.name, member.realName);
        // Visibility is set on every bind instead of relying on the layout default.
        helper.setVisible(R.id.header, true);
        ImageView image = helper.getView(R.id.header);
        ImageLoadHelper.loadWithPlaceholder(
                mContext,
                member.headPortraitUrl,
                R.mipmap.header,
                image
        );
        //点击member
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setMemberClickListener must be called before the first tap. The name passed is
                // realName.
                memberClickListener.onMemberClick(member.userId, member.realName);
            }
        });

    }

    public void setMemberClickListener(OnMemberClickListener listener) {
        this.memberClickListener = listener;
    }

    /**
     * userName receives the member's realName.
     */
    public interface OnMemberClickListener {
        void onMemberClick(String userId, String userName);
    }
}
