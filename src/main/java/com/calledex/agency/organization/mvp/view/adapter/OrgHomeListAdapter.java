/*
 * Home list of organizations: logo, name, an unread-task badge and one status line. convert sets
 * certName from orgType, then updateStatusText picks the message through nested checks of
 * registerStatus, certificationStatus, enterpriseVerificationStatus and auditStatus. It colors the
 * text grey only in the fully approved case and red otherwise. certName is a field shared by both
 * methods, so it must be set before the status is computed.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.ImageLoader;
import app.common.StringUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.organization.R;

public class OrgHomeListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {
    /**
     * Scratch value overwritten on every bind; two of the status messages include it.
     */
    String certName;

    public OrgHomeListAdapter() {
        super(R.layout.org_item_home_list);
    }




    /**
     * 更新状态文本显示
     */
    private void updateStatusText(OrgDetailsBean item, TextView statusTextView) {
        // Example: registerStatus "01", certificationStatus "01", enterpriseVerificationStatus
        // "06", auditStatus "01" and memberNumber 12 give "成员数：12" in grey. The same values with
        // any other auditStatus give the waiting message in red.
        if ("01".equals(item.registerStatus)) { //资料审核状态  01通过  02不通过
            if ("00".equals(item.certificationStatus)) {// 实名认证状态
                statusTextView.setText("单位尚未认证，请上传"+ certName);
            } else if ("01".equals(item.certificationStatus)) {
                if ("06".equals(item.enterpriseVerificationStatus)) {
                    if("01".equals(item.auditStatus)){
                        statusTextView.setText("成员数："+item.memberNumber);
                    }else{
                        statusTextView.setText("您的申请已发送管理员，请耐心等待");
                    }
                } else {
                    // Any verification status other than "06" shows the bean's
                    // enterpriseVerificationMessage as it is.
                    statusTextView.setText(item.enterpriseVerificationMessage);
                }
            } else if ("02".equals(item.certificationStatus)) {
                statusTextView.setText("审核未通过，请点击查看详情");
            } else {
                // Any other certificationStatus, including null, lands here.
                statusTextView.setText(certName+"信息正在人工审核中，请耐心等待");
            }
        } else if ("02".equals(item.registerStatus)) {
            statusTextView.setText("审核未通过，请点击查看详情");
        } else {
            // A null or unknown registerStatus shows the pending message.
            statusTextView.setText("单位信息正在人工审核中，请耐心等待");
        }

        // 设置颜色
        if ("01".equals(item.registerStatus) && "01".equals(item.certificationStatus) && "01".equals(item.auditStatus) && 
            "06".equals(item.enterpriseVerificationStatus)) {
            statusTextView.setTextColor(Color.parseColor("#999999"));
        } else {
            statusTextView.setTextColor(Color.parseColor("#fd3535"));
        }
    }

    /**
     * 更新任务徽章显示
     */
    private void updateTaskBadge(OrgDetailsBean item, TextView taskBadgeView) {
        // Zero or negative counts hide the badge, 1 to 99 show the number, and 100 or more show
        // "99+".
        if (item.taskCount > 0) {
            taskBadgeView.setVisibility(View.VISIBLE);
            if (item.taskCount > 99) {
                taskBadgeView.setText("99+");
            } else {
                taskBadgeView.setText(String.valueOf(item.taskCount));
            }
        } else {
            taskBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageLoader.displayImageWithPlaceholder(
                item.getOrginfoPortraitUrl(),
                helper.getView(R.id.orgLogo),
                R.mipmap.org_logo_placeholder
        );
        helper.setText(R.id.orgName, item.getOrgName());
        
        TextView statusTextView = helper.getView(R.id.member);
        TextView taskBadgeView = helper.getView(R.id.tv_unread_num);
        // updateStatusText always sets its own color afterwards, so this red is replaced on every
        // bind.
        statusTextView.setTextColor(mContext.getResources().getColor(R.color.red));
        
        // 处理空的认证状态
        if (item.enterpriseVerificationStatus == null) {
            // Writes "00" back into the bean itself, so the change lasts for later binds. Because
            // it is not "06", such items show enterpriseVerificationMessage.
            item.enterpriseVerificationStatus = "00";
        }
        
        // 更新任务徽章
        updateTaskBadge(item, taskBadgeView);
        // orgType "00" picks "营业执照"; any other value, including null, picks "单位证件照".
        if (StringUtils.isEqual("00",item.orgType)){
            certName="营业执照";
        } else{
            certName="单位证件照";
        }
        // 更新状态文本
        updateStatusText(item, statusTextView);
    }


}
