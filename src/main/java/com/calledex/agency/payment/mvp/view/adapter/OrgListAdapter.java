/*
 * Shows one organisation per row in a selection dialog, with the organisation name and a logo
 * loaded with a placeholder. Each bind also loads a check-mark drawable and tints it with the
 * primary colour.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import app.common.DrawableTintHelper;
import app.common.ImageLoadHelper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.payment.R;

public class OrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {

    public OrgListAdapter() {
        super(R.layout.pay_item_dialog_org);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean orgDetailsBean) {

        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableTintHelper.tintWithColor(mContext, drawable, R.color.zzColorPrimary);


        helper.setText(R.id.tv_org_name, orgDetailsBean.orgName);
        ImageView imageView = helper.getView(R.id.iv_org_logo);
        // The placeholder appears while the portrait loads, or when no URL is available.
        ImageLoadHelper.loadWithPlaceholder(mContext, orgDetailsBean.orginfoPortraitUrl, R.mipmap.org_logo_placeholder, imageView);
    }
}
