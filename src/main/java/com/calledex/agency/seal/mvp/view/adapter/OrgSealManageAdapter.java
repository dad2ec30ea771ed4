/*
 * Binds a manager's list of seals to the shared seal row. Each row shows the image loaded from its
 * URL, the kind as the name and the creation time, with the delete button hidden.
 */
package com.calledex.agency.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;

import app.common.ImageLoadHelper;

/**
 * All seals of an organisation, for its manager: image, kind and date made.
 */
public class OrgSealManageAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {

    public OrgSealManageAdapter() {
        super(R.layout.seal_item_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealOrgBean item) {
        ImageLoadHelper.loadImage(mContext, item.getSealImageUrl(), helper.getView(R.id.iv_seal));
        // setGone with false hides the delete button, so these rows offer no child clicks.
        helper.setText(R.id.tv_seal_name, item.getSealTypeDesc())
                .setText(R.id.tv_seal_time, item.getCreateTime())
                .setGone(R.id.btn_del_sign, false);
    }
}
