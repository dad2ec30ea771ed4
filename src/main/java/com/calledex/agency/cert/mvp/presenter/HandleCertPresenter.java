/*
 * Handles issuing certificates to an organisation: it lists issuable certificates, checks whether
 * a chosen certificate can be issued, and submits the issue. The check and the submit both need a
 * selected CertListBean and use its caOrgType. With no certificate selected, they stop after a
 * fixed prompt toast and make no model call. Otherwise both show loading before the call and
 * dismiss it on every outcome. A successful submit closes the hosting activity and posts a refresh
 * event on the default EventBus.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import org.greenrobot.eventbus.EventBus;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertIssueModel;
import app.contract.CertIssueView;
import app.errors.ErrorMessages;
import app.errors.ResultInfo;

public class HandleCertPresenter extends BasePresenter<CertIssueModel, CertIssueView> {
    public HandleCertPresenter(CertIssueModel model, CertIssueView view) {
        super(model, view);
    }

    /**
     * All four values go to fetchIssueList unchanged. Failure appears as an issue tip rather than
     * a toast and leaves loading alone.
     */
    public void loadHandledCerts(int certType, String orgId, String platformCode, String toolCode) {
        addDisposable(model.fetchIssueList(certType, orgId, platformCode, toolCode)
                .subscribeWith(new ResultObserver<List<CertListBean>>() {
                    @Override
                    public void onSuccess(List<CertListBean> certListBeans) {
                        view.showIssueList(certListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showIssueTip(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void checkIssueCa(String caType, CertListBean cert, String platformCode, String orgId) {
        // A null selection returns before showLoading, so there is no loading indicator left to
        // dismiss.
        if (cert == null) {
            view.showToast("请选择办理的证书");
            return;
        }
        view.showLoading();
        // Only the certificate's caOrgType is sent, alongside caType, platformCode and orgId. The
        // CheckIssueCaBean result is shown by the view.
        addDisposable(model.checkIssueCa(caType, cert.getCaOrgType(), platformCode, orgId)
                .subscribeWith(new ResultObserver<CheckIssueCaBean>() {
                    @Override
                    public void onSuccess(CheckIssueCaBean checkIssueCaBean) {
                        view.dismissLoading();
                        view.showIssueCaResult(checkIssueCaBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void handleCert(int certType, CertListBean cert, String orgId) {
        // certType 1 yields "01"; any other value, such as 0 or 2, yields "00". The flag is built
        // before the null check but only used after it.
        String optFlag = certType == 1 ? "01" : "00";
        if (cert == null) {
            view.showToast("请选择办理的证书");
            return;
        }
        view.showLoading();
        addDisposable(model.submitIssue(optFlag, cert.getCaOrgType(), orgId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.showToast("办理成功");
                        view.dismissLoading();
                        // The activity is asked to finish before the refresh event is posted. The
                        // event is built from the key event_refresh_cert_home with a null payload.
                        view.getActivity().finish();
                        EventBus.getDefault().post(ResultInfo.of("event_refresh_cert_home",null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
