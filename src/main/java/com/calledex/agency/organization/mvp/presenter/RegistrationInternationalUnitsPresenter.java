/*
 * Backs the foreign organization registration screen: it hands a bundled overseas area list to the
 * view, uploads files through the routed IPublicService, and submits the registration through the
 * model. Each request is tracked with addDisposable, and errors hide the loading and show the
 * mapped message through showMessage. publicService is set only by the ARouter inject call in the
 * constructor.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.common.AssetJsonLoader;
import app.errors.ErrorMessages;
import app.org.AreaListView;
import contract.OrgInternationalRegisterApi;
import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.organization.bean.AreaListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RegistrationInternationalUnitsPresenter extends BasePresenter<OrgInternationalRegisterApi, AreaListView>{

    /**
     * Filled by the matching ARouter injector through navigation.
     */
    @Autowired
    IPublicService publicService;

    public RegistrationInternationalUnitsPresenter(OrgInternationalRegisterApi model, AreaListView view) {
        super(model, view);
        ARouter.getInstance().inject(this);
    }

    //加载区域数据
    public void loadOutChinaArea() {
        // The list goes to the view as loaded, without the per-entry city and area lists that
        // OrgRegisterPresenter.loadAreaData builds from area_china.json.
        List<AreaListBean> beanList = (List<AreaListBean>) AssetJsonLoader.load(view.getContext(), "area_outChina.json", new TypeToken<List<AreaListBean>>() {}.getType());
        view.showAreaOptions(beanList);//把数据传给视图层
    }

    public void submitInternationalRegister(String orgName, String type, String language, String certificationAdress,
                                            String legalPersion, String registeredAddress, String teanFixedSite,
                                            String account, String remarks, String fileId) {
        // Arguments are forwarded by position to submitForeignOrgRegister, so their order must match its
        // parameters.
        addDisposable(model.submitForeignOrgRegister(orgName, type, language, certificationAdress,legalPersion,registeredAddress,teanFixedSite,account,remarks,fileId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // On success the loading is hidden first and then showAreaRefresh is called.
                view.hideLoading();
                //注册成功
                view.showAreaRefresh();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * The varargs array is passed through unchanged, so zero paths means an empty array.
     * showLoading runs here, but only the error path hides it; success hands the result list to
     * showAreaFiles.
     */
    public void uploadFiles(String... paths) {
        view.showLoading();
        addDisposable(publicService.uploadFiles(paths).subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> bean) {
                view.showAreaFiles(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(error));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
