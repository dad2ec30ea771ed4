/*
 * Binds login identities to rows that show either a personal user's real name and portrait or an
 * organization's name and logo, chosen by whether getLoginUserType is "01". Tapping a row records
 * both its position and its item, then rebinds all rows so only that row's checkbox is checked.
 * The first-flagged row may also show a sign-service line taken from the config passed to
 * setSignServiceConfig, and getSelectedUser hands back the tapped item.
 */
package com.calledex.agency.scan.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.scan.R;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;

public class ScanIdentityAdapter extends BaseQuickAdapter<ScanUserInfoBean, BaseViewHolder> {
    /**
     * Stays null until a row is tapped, so getSelectedUser returns null when nothing has been
     * chosen.
     */
    private ScanUserInfoBean selectedUser;
    public ScanIdentityAdapter() {
        super(R.layout.scan_identity_item);
    }

    /**
     * -1 matches no row, so every checkbox starts unchecked.
     */
    public int selectedPosition = -1;
    @Override
    protected void convert(BaseViewHolder helper, ScanUserInfoBean item) {
        CheckBox checkBox =helper.getView(R.id.checkbox);
        ImageView iconView=helper.getView(R.id.orgLogo);
        TextView orgName=helper.getView(R.id.orgName);
        TextView tvStatus= helper.getView(R.id.state);
        if ("01".equals(item.getLoginUserType())){
            orgName.setText(item.getRealName());
            ImageLoadHelper.loadSizedRounded(mContext,item.getHeadPortraitUrl(), R.mipmap.icon_header,iconView,30,30,15);
        }else {
            orgName.setText(item.getOrgName());
            ImageLoadHelper.loadRounded(mContext,item.getOrginfoPortraitUrl(),R.mipmap.scan_org_logo_placeholder,iconView);
        }

        helper.itemView.setOnClickListener(v -> selectItem(helper,item,v));

        checkBox.setChecked(selectedPosition == helper.getAbsoluteAdapterPosition());
        helper.setGone(R.id.user_type,item.isFirst())
                .setText(R.id.tv_cert_type, "01".equals(item.getLoginUserType())?"个人用户":"单位用户");
        // The sign-service line needs both the first-flagged row and a non-null config; its text
        // then comes from the personal or organization field, and its visibility is set again from
        // whether that text is empty.
        if (item.isFirst()&&signServiceConfig!=null){
            helper.getView(R.id.tv_sign_service).setVisibility(View.VISIBLE);
            if ("01".equals(item.getLoginUserType())){
                helper.setText(R.id.tv_sign_service,signServiceConfig.getPersonSignService());
                helper.setGone(R.id.tv_sign_service,!TextUtils.isEmpty(signServiceConfig.getPersonSignService()));
            }else {
                helper.setText(R.id.tv_sign_service,signServiceConfig.getOrganizationSignService());
                helper.setGone(R.id.tv_sign_service,!TextUtils.isEmpty(signServiceConfig.getOrganizationSignService()));
            }
        }else {
            helper.getView(R.id.tv_sign_service).setVisibility(View.GONE);
        }
    }

    private void selectItem(BaseViewHolder helper, ScanUserInfoBean item, View v) {
        selectedPosition = helper.getAbsoluteAdapterPosition();
        selectedUser=item;
        notifyDataSetChanged();
    }
    public ScanUserInfoBean getSelectedUser(){
        return selectedUser;
    }

    private SignServiceConfigBean signServiceConfig;
    public void setSignServiceConfig(SignServiceConfigBean signServiceConfig) {
        this.signServiceConfig = signServiceConfig;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses one
     * row's holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
