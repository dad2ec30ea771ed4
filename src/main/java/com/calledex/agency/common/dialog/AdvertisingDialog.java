/*
 * Shows an AdvertisingBean's picture in a dialog that outside taps cannot close; either clickable
 * view dismisses it, and a tap on the view with id R.id.img also follows the bean's link.
 */
package com.calledex.agency.common.dialog;

import app.common.ImageLoadHelper;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.R;
import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.common.services.IPublicService;

import app.ui.dialog.DialogAdvertisingBinding;

import router.RouterManager;

public class AdvertisingDialog extends BaseDialog implements View.OnClickListener {

    private DialogAdvertisingBinding binding;
    private AdvertisingBean mBean;
    private Context mContext;

    @Autowired
    IPublicService publicService;

    public AdvertisingDialog(Context context, AdvertisingBean bean) {
        super(context);
        // Fills publicService through the router injector; the "02" branch of onClick depends on
        // it.
        RouterManager.getInstance().inject(this);
        mContext = context;
        mBean = bean;
        // binding is assigned only in getDialogView, so this line relies on the BaseDialog
        // constructor having called it already.
        ImageLoadHelper.loadRounded(context, bean.getPictureUrl(), R.drawable.white_bg, binding.image);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected View getDialogView() {
        binding = DialogAdvertisingBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        binding.image.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        if (v.getId() == R.id.img) {
            // Only "01" (web page route with url and title) and "02" (publicService file action
            // with link, org id and platform code) act; other codes do nothing, and a null code
            // throws in the String switch.
            switch (mBean.getPageSkipping()) {
                case "01":
                    RouterManager.getInstance().build("/public/PublicWebActivity")
                            .withString("url", mBean.getPageLink())
                            .withString("title", mBean.getTitle())
                            .navigation();
                    break;
                case "02":
                    publicService.startFileAction(mContext, mBean.getPageLink(), mBean.getOrg_id(), mBean.getPlatform_code());
                    break;
            }
        }
    }
}
