/*
 * Renders task cards: a title, a date and a table of attribute rows inflated from
 * item_unit_message. Attribute values that StringUtils.isPhone accepts are colored and open a
 * confirmation that leads to the dialer. recordMode is fixed at construction and switches between
 * the action layout with reject and agree buttons and the record layout with an audit icon. Both
 * buttons report through OnTaskActionListener, true for agree and false for reject. A task whose
 * taskType is "06" gets a confirmation dialog before the agree callback.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.StringUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.TaskListBean;
import com.calledex.agency.organization.bean.TaskListBean.TswaitReadyTaskVoListBean;

import java.util.List;

/**
 * 待办任务adapter
 */

public class AdapterWaitTask extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {

    /**
     * Chosen at construction; decides which date view and which layout block each card uses.
     */
    boolean recordMode;

    /**
     * The positive button hands the tapped attribute bean to CallPhoneListener, which builds the
     * dial URI from its bizAttributeValue.
     */
    private void callPhone(TaskListBean.TswaitReadyTaskVoListBean callBean, View v) {
        new GXAlertDialog.Builder(mContext).setTitle("手机号：" + callBean.bizAttributeValue)
                .setPositiveButton("呼叫", new CallPhoneListener(this, callBean))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Starts with no data; rows come later through the base adapter's data methods.
     */
    public AdapterWaitTask(boolean bszt) {
        super(R.layout.item_wait_task);
        this.recordMode = bszt;
    }

    /**
     * Public, and also set by setTaskActionListener. It must be non-null before any button or
     * confirmation is tapped.
     */
    public OnTaskActionListener taskListener;

    /**
     * The dialog and which arguments are ignored, so a confirmed agree reports exactly like a
     * direct agree.
     */
    private void agreeTask(TaskListBean item, DialogInterface dialog, int which) {
        taskListener.onTaskAction(true, item); // 回调同意操作
    }


    private void showDeleteConfirm(TaskListBean item) {
        new GXAlertDialog.Builder(mContext).setTitle("确定删除该成员")
                .setMessage("如该成员存在已生效的证书，删除后证书将失效，是否确认删除？")
                .setPositiveButton("确定", (dialog, which) -> agreeTask(item, dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean item) {
        TextView tv_title;
        TextView tv_reject;
        TextView tv_pass;
        TextView tv_date;
        TextView tv_recordDate;
        TableLayout tv_msg;
        ImageView image_auditStatus;
        if (item != null) {
            tv_title = helper.getView(R.id.title);
            tv_reject = helper.getView(R.id.refuse);
            tv_pass = helper.getView(R.id.agree);
            tv_date = helper.getView(R.id.date);
            tv_recordDate = helper.getView(R.id.recordDate);
            // Only one of the two date views is written; the visibility block below decides which
            // one is on screen.
            if (recordMode) {
                tv_recordDate.setText(item.createTime);
            } else {
                tv_date.setText(item.createTime);
            }
            tv_title.setText(item.taskTitle);
            tv_msg = helper.getView(R.id.ll_msg);
            // Views are recycled, so without this the attribute rows of an earlier item would pile
            // up under the new ones.
            tv_msg.removeAllViews();
            List<TswaitReadyTaskVoListBean> attributeList = item.taskAttributeList;
            if (attributeList != null) {
                for (TswaitReadyTaskVoListBean taskAttribute : attributeList) {
                    // Each attribute gets its own inflated row: three attributes give three rows
                    // in the table.
                    View msg = View.inflate(mContext, R.layout.item_unit_message, null);
                    TextView tv_attribute = msg.findViewById(R.id.tv_attribute);
                    TextView tv_value = msg.findViewById(R.id.tv_value);
                    tv_attribute.setText(taskAttribute.bizAttribute);
                    tv_value.setText(taskAttribute.bizAttributeValue);
                    // Values that isPhone rejects stay plain text with no tap handler.
                    if (StringUtils.isPhone(taskAttribute.bizAttributeValue, false)) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.zzColorPrimary));
                        // The lambda captures this row's attribute bean, so the dialog shows and
                        // dials that row's value.
                        tv_value.setOnClickListener(v -> callPhone(taskAttribute, v));
                    }

                    tv_msg.addView(msg);
                }
            }
            image_auditStatus = helper.getView(R.id.image_auditStatus);
            tv_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reject goes to the listener at once, with no confirmation step.
                    taskListener.onTaskAction(false, item); // 回调拒绝操作
                }
            });

            tv_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comparing from the literal side also handles a null taskType, which takes
                    // the direct agree path.
                    if ("06".equals(item.taskType)) {
                        showDeleteConfirm(item);
                    } else {
                        taskListener.onTaskAction(true, item); // 回调同意操作
                    }
                }
            });


            // INVISIBLE rather than GONE keeps the icon's space when auditStatus is neither "01"
            // nor "02".
            if (recordMode) {//已办任务
                helper.getView(R.id.ll_task).setVisibility(View.GONE);
                helper.getView(R.id.ll_record).setVisibility(View.VISIBLE);
                image_auditStatus.setVisibility(View.VISIBLE);
                if ("01".equals(item.auditStatus)) {
                    image_auditStatus.setImageResource(R.drawable.icon_agree);
                } else if ("02".equals(item.auditStatus)) {
                    image_auditStatus.setImageResource(R.drawable.icon_refuse);
                } else {
                    image_auditStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                // The action mode shows the button block and hides the record block and the audit
                // icon.
                helper.getView(R.id.ll_task).setVisibility(View.VISIBLE);
                image_auditStatus.setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_record).setVisibility(View.GONE);
            }
        }
    }

    public void setTaskActionListener(OnTaskActionListener listener) {
        this.taskListener = listener;
    }

    public interface OnTaskActionListener {
        /**
         * b is true for agree and false for reject.
         */
        void onTaskAction(boolean b, TaskListBean item);
    }

    /**
     * Keeps the adapter only to reach its mContext when starting the dial activity.
     */
    static class CallPhoneListener implements DialogInterface.OnClickListener {
        final AdapterWaitTask adapter;
        final TswaitReadyTaskVoListBean bean;

        CallPhoneListener(AdapterWaitTask adapter, TswaitReadyTaskVoListBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.bizAttributeValue));
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.mContext.startActivity(intent);
        }


    }
}
