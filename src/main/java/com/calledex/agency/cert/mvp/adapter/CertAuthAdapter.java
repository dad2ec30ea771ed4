/*
 * Lists certificate authorizations granted to members. Each row shows avatar, real name, validity
 * range, and total versus remaining signing counts. Rows with status "01" show a take-back
 * control, and all other rows show an already-taken-back marker instead. Tapping take-back opens a
 * confirmation dialog. Confirming passes the row's authorize id to the listener registered through
 * setRevokeListener.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoadHelper;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.common.dialog.GXAlertDialog;

public class CertAuthAdapter extends BaseQuickAdapter<CertAuthBean, BaseViewHolder> {

    /**
     * Receives the authorize id of the row whose take-back the user confirmed.
     */
    public interface RevokeListener {

        void revoke(String authorizeId);
    }

    public CertAuthAdapter() {
        super(R.layout.cert_item_auth);
    }

    /**
     * Null until setRevokeListener is called; the dialog's confirm button calls it directly, so it
     * must be set before a user can confirm.
     */
    private RevokeListener revokeListener;

    @Override
    protected void convert(BaseViewHolder helper, CertAuthBean item) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        TextView name = helper.getView(R.id.tv_uname);
        TextView date = helper.getView(R.id.tv_time);
        TextView count = helper.getView(R.id.tv_count);
        date.setText("有效期：" + item.getAuthDateRange());
        count.setText(String.format("签章授权次数：%s  剩余：%s", item.getExpectTimes(), item.getReaminTimes()));
        TextView alreadyBack = helper.getView(R.id.tv_already_take_back);
        TextView take = helper.getView(R.id.tv_take_back);
        ImageLoadHelper.loadWithPlaceholder(mContext, item.getHeadPortraitUrl(), R.mipmap.icon_member_header, avatar);

        name.setText(item.getRealName());
        // Despite its name, this holds a View visibility constant, not the status string. "01"
        // gives GONE for the already-taken-back marker; anything else gives VISIBLE, including
        // null, because equals is called on the literal.
        int auditStatus = "01".equals(item.getAuditStatus()) ? View.GONE : View.VISIBLE;
        alreadyBack.setVisibility(auditStatus);
        // The take-back control gets the opposite visibility, so each row shows exactly one of the
        // two views.
        take.setVisibility(View.GONE == auditStatus ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so a recycled view always acts on the item it
        // currently shows.
        take.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRevokeDialog(item);
                    }
                }
        );
    }

    /**
     * Builds a new dialog on mContext for each tap; only the positive button reaches
     * revokeListener, and the negative button has no handler.
     */
    private void showRevokeDialog(CertAuthBean item) {
        new GXAlertDialog.Builder(mContext).setTitle("您确定收回此证书授权？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        revokeListener.revoke(item.getAuthorizeId());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public void setRevokeListener(RevokeListener revokeListener) {
        this.revokeListener = revokeListener;
    }
}
