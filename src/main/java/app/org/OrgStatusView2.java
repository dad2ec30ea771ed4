/*
 * View callback that receives a single status result bean.
 */
package app.org;

import com.calledex.agency.organization.bean.StatusBean;

import mvp.BaseView;

public interface OrgStatusView2 extends BaseView {

    void onStatusResult(StatusBean statusBean);
}
