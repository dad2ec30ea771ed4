/*
 * Shows organization members as rows with a checkbox and avatar, and keeps a single selection in
 * selectedIds and selectedName. The checkbox listener and the row click both run the same rule:
 * selecting a member clears the list and adds its userId, and deselecting removes it. Both then
 * redraw every row and notify the delete listener. Each bind takes the checkbox state from
 * selectedIds, so the list decides what is checked, not the recycled views. setDeleteListener must
 * be called before any tap, because both handlers call the listener without a check.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterDeleteMember extends BaseQuickAdapter<OrgMemberListBean, BaseViewHolder> {
    /**
     * The handlers here keep this list to at most one userId: an id is added only right after a
     * clear.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Only updated when a member is selected. Deselecting leaves the last name in place, so check
     * getSelectedCount before using it.
     */
    public String selectedName = "";
    /**
     * Used only to ask whether a layout pass is running and to post the delayed refresh.
     */
    private final RecyclerView recyclerView;

    public AdapterDeleteMember(RecyclerView recyclerView, List<OrgMemberListBean> datas) {
        super(R.layout.item_delete_member, datas);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMemberListBean item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
        helper.setText(R.id.userName, item.realName);
        ImageView imageView = helper.getView(R.id.header);
        // The listener is attached before the setChecked call at the end of convert. So rebinding
        // a recycled checkbox whose state differs fires onCheckChanged in the middle of layout,
        // which is the case the isComputingLayout branch handles.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCheckChanged(item, buttonView, isChecked));
        // The row click reads the checkbox's current state but never sets it; the full refresh
        // rebinds the checkbox from selectedIds.
        helper.itemView.setOnClickListener(v -> onItemClick(checkBox, item, v));
        ImageLoadHelper.loadSizedRounded(
                mContext,
                item.headPortraitUrl,
                R.mipmap.icon_member_header,
                imageView, 127, 127, 15
        );
        // 根据是否在selectedIds中动态设置选中状态
        checkBox.setChecked(selectedIds.contains(item.userId));
    }

    /**
     * Example: with selectedIds ["a"], checking member "b" gives ["b"] and sets selectedName to
     * b's realName. Unchecking "b" afterwards gives [].
     */
    private void onCheckChanged(OrgMemberListBean item, CompoundButton buttonView, boolean isChecked) {
        // 单选逻辑：如果当前项被选中，清空所有已选项，只保留当前项
        if (isChecked) {
            // Makes a repeated checked event for the id that is already selected a no-op, such as
            // when a bind re-applies the state.
            if (!selectedIds.contains(item.userId)) {
                // 清空所有已选项，只保留当前项
                selectedIds.clear();
                selectedIds.add(item.userId);
                selectedName = item.realName;
            }
        } else {
            // 取消选中时，从已选列表中移除
            selectedIds.remove(item.userId);
        }
        // 延迟刷新避免冲突
        if (recyclerView.isComputingLayout()) {
            // RecyclerView throws IllegalStateException when notified during a layout pass, so in
            // that case the refresh is posted 100 ms later.
            recyclerView.postDelayed(this::notifyDataSetChanged, 100);
        } else {
            notifyDataSetChanged();
        }
        // Fires on every change, including deselection and bind-time checkbox changes.
        deleteListener.onClick();
    }

    /**
     * Decides from what the checkbox shows: a checked row is removed, an unchecked row becomes the
     * only selection.
     */
    private void onItemClick(CheckBox checkBox, OrgMemberListBean item, View v) {
        if (checkBox.isChecked()) {
            selectedIds.remove(item.userId);
        } else {
            // 单选逻辑：如果当前项未被选中，清空所有已选项，只保留当前项
            if (!selectedIds.contains(item.userId)) {
                selectedIds.clear();
                selectedIds.add(item.userId);
                selectedName = item.realName;
            }
        }
        // 延迟刷新避免冲突
        if (recyclerView.isComputingLayout()) {
            recyclerView.postDelayed(this::notifyDataSetChanged, 100);
        } else {
            notifyDataSetChanged();
        }
        deleteListener.onClick();
    }

    public ArrayList<String> getSelectedIds() {
        // Returns the same list the adapter changes, not a copy.
        return selectedIds;
    }

    //获取已选成员的数量
    public int getSelectedCount() {
        return selectedIds.size();
    }

    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    /**
     * Carries no arguments; receivers read getSelectedIds, getSelectedCount or selectedName.
     */
    public interface OnDeleteListener {
        void onClick();
    }
}
