/*
 * Shows a consent dialog asking the user to grant a service access, fills it from a
 * ServiceListBean, and reports the choice to an AuthorizeListener. The view binding is created in
 * getDialogView and the buttons are wired in initDialog. bindServiceInfo reads that binding, so it
 * can only run once the view exists. Both setters return this for chaining.
 */
package com.calledex.agency.service.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.common.ImageLoadHelper;
import app.binding.ServiceAuthDialogBinding;

import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.service.R;
import com.calledex.agency.service.bean.ServiceListBean;

public class ServiceAuthorizationDialog extends BaseDialog implements View.OnClickListener {
    private AuthorizeListener authorizeListener;

    public ServiceAuthorizationDialog(Context context) {
        super(context);
    }

    /**
     * Null until getDialogView runs.
     */
    ServiceAuthDialogBinding binding;

    public ServiceAuthorizationDialog setAuthorizeListener(AuthorizeListener authorizeListener) {
        this.authorizeListener = authorizeListener;
        return this;
    }

    public ServiceAuthorizationDialog bindServiceInfo(ServiceListBean serviceInfo) {
        // The title joins the app name string with a fixed login suffix.
        binding.titleView.setText(String.format("%s登录", getContext().getResources().getString(R.string.app_name)));
        binding.messageView.setText(String.format("%s申请获得以下权限", serviceInfo.getServiceName()));

        ImageLoadHelper.loadWithPlaceholder(getContext(), serviceInfo.getServiceIconUrl(),
                R.mipmap.public_icon_app_place_holder,
                binding.logoView);
        binding.descView.setText(serviceInfo.getFriendlyRemind());
        return this;
    }

    @Override
    protected View getDialogView() {
        binding = ServiceAuthDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel closes the dialog itself before reporting false.
        if (id == R.id.tv_cancel) {
            dismiss();
            if (authorizeListener != null) {
                authorizeListener.onAuthorizeResult(false, this);
            }
        } else if (id == R.id.tv_sure) {
            if (authorizeListener != null) {
                authorizeListener.onAuthorizeResult(true, this);
            }
        }
    }

    public interface AuthorizeListener {
        void onAuthorizeResult(boolean isAuthorize, Dialog dialog);
    }
}
