package app.org;

import com.calledex.agency.organization.bean.StatusBean;

import t5.BaseView;

public interface OrgStatusView2 extends BaseView {

    /**
     * Callback that receives the status result once it is available.
     */
    void onStatusResult(StatusBean statusBean);
}
