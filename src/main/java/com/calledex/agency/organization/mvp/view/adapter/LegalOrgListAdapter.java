/*
 * Lists organizations with a name, a rounded logo and a tinted check mark that shows only when the
 * bean's isSelected flag is set. The adapter never changes isSelected. The mark moves only when
 * that flag is changed on the items and the adapter is refreshed.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.DrawableTintHelper;
import app.common.ImageLoadHelper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.organization.R;

import androidx.core.content.res.ResourcesCompat;

public class LegalOrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {
    public LegalOrgListAdapter() {
        super(R.layout.item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageView check = helper.getView(R.id.check);
        // The check drawable is fetched and tinted on every bind before visibility is decided.
        Drawable d = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableTintHelper.tint(mContext, d, R.color.zzColorPrimary);
        check.setImageDrawable(d);
        TextView txt_orgName = helper.getView(R.id.orgName);
        txt_orgName.setText(item.orgName);
        ImageView img_ca = helper.getView(R.id.img_ca);
        ImageLoadHelper.loadRounded(
                mContext,
                item.orginfoPortraitUrl,
                R.mipmap.icon_org_logo,
                img_ca
        );
        // Both branches set visibility, so a recycled row does not keep another organization's
        // mark.
        if (item.isSelected) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
    }
}
