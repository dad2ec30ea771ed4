/*
 * Shows application records. Each row has a status icon chosen from auditStatus, the title, the
 * creation date, and one attribute row per taskAttributeList entry, with values cut to three
 * lines. Data is supplied later through the base adapter, since the constructor passes none.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.organization.bean.TaskListBean.TswaitReadyTaskVoListBean;
import com.calledex.agency.organization.R;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> {
    public ApplyRecordAdapter() {
        super(R.layout.org_item_apply_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrgRecordBean item) {
        TextView tv_title;
        ImageView image_state;
        TextView tv_date;
        if (item != null) {
            tv_title = helper.getView(R.id.title);
            image_state = helper.getView(R.id.state);
            tv_date = helper.getView(R.id.date);
            // auditStatus is dereferenced directly, so items must arrive with it set. "00" picks
            // the examine icon, "01" the adopt icon, and any other code the reject icon.
            if (item.auditStatus.equals("00")) {
                image_state.setImageResource(R.mipmap.icon_examine);
            } else if (item.auditStatus.equals("01")) {
                image_state.setImageResource(R.mipmap.icon_adopt);
            } else {
                image_state.setImageResource(R.mipmap.icon_reject);
            }
            tv_title.setText(item.taskTitle);
            tv_date.setText(item.createTime);
            LinearLayout tv_msg2 = helper.getView(R.id.ll_msg);
            // Clears the rows left from the item this recycled view showed before.
            tv_msg2.removeAllViews();
            List<TswaitReadyTaskVoListBean> attributeList = item.taskAttributeList;
            // taskAttributeList is iterated without a null check, so it must be non-null. An empty
            // list just gives no rows.
            for (TswaitReadyTaskVoListBean attribute : attributeList) {
                View msg = View.inflate(mContext, R.layout.item_unit_message, null);
                TextView tv_attribute = msg.findViewById(R.id.tv_attribute);
                TextView tv_value = msg.findViewById(R.id.tv_value);
                // Long values stop at three lines. valueOf("END") resolves to TruncateAt.END, so
                // the ellipsis goes at the end.
                tv_value.setMaxLines(3);
                tv_value.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                tv_attribute.setText(attribute.bizAttribute);
                tv_value.setText(attribute.bizAttributeValue);

                tv_msg2.addView(msg);
            }
        }

    }
}
