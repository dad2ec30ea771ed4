/*
 * View callback that receives the VerifyUserBean from identity verification.
 */
package app.user.contract;

import com.calledex.agency.user.bean.VerifyUserBean;

import mvp.BaseView;

public interface IdentityVerifyView extends BaseView {

    void onIdentityResult(VerifyUserBean data);
}
