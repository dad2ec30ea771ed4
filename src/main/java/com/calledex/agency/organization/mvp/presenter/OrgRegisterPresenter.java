/*
 * Runs the organization registration flow against the model and the view: a file upload through
 * the routed IPublicService, a pre-check of the entered data, the final submit, a pull of
 * organization info, and a local area list. Each request's subscription goes to addDisposable, and
 * each ResultObserver reports back through view calls, hiding the loading on errors. publicService
 * is filled only by the ARouter inject call in the constructor, so uploadFile relies on that call
 * having run.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.common.AssetJsonLoader;
import app.errors.ErrorMessages;
import app.org.OrgRegisterApi;
import app.org.OrgRegisterView;
import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.bean.CheckOrgRegisterBean;
import com.calledex.agency.organization.bean.OCROrgRegisterBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OrgRegisterPresenter extends BasePresenter<OrgRegisterApi, OrgRegisterView>{

    /**
     * Assigned by the matching ARouter injector through navigation; it is package-private so that
     * injector, in the same package, can set it.
     */
    @Autowired
    IPublicService publicService;

    public OrgRegisterPresenter(OrgRegisterApi api, OrgRegisterView view) {
        super(api, view);
        // Without this call publicService stays null and uploadFile throws a NullPointerException.
        ARouter.getInstance().inject(this);
    }

    /**
     * On success the upload result goes to showRegisterFile and the loading is left as it is; only
     * the error path hides it before showing the mapped message.
     */
    public void uploadFile(String fileUrl){
        addDisposable(publicService.uploadFile(fileUrl).subscribeWith(new ResultObserver<UploadFileResultBean>() {
            @Override
            public void onSuccess(UploadFileResultBean t) {
                view.showRegisterFile(t);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * type is not sent to checkOrgRegister; it is only handed back, with the check result, to
     * showRegisterCheck. Errors are shown through showMessage, not showError.
     */
    public void checkRegister(String orgCode, String orgName, String telephoneNum, String realName, String idNumber, String legalRealName, String legalIdNumber, String orgType, String type){
        view.showLoading();
        addDisposable(model.checkOrgRegister(orgCode,orgName,telephoneNum,realName,idNumber,legalRealName,legalIdNumber,orgType).subscribeWith(new ResultObserver<CheckOrgRegisterBean>() {
            @Override
            public void onSuccess(CheckOrgRegisterBean data) {
                view.hideLoading();
                view.showRegisterCheck(data,type);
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

    public void loadAreaData(){
        // The anonymous TypeToken subclass keeps the element type List<AreaListBean> for Gson; the
        // cast to that list type is unchecked.
        List<AreaListBean> areaListBeans = (List<AreaListBean>) AssetJsonLoader.load(view.getContext(), "area_china.json", new TypeToken<List<AreaListBean>>(){}.getType());
        //数据整理
        ArrayList<ArrayList<AreaListBean.CityListBean>> cityListBeans = new ArrayList<>();
        // Builds lists aligned by index with areaListBeans: cityListBeans.get(i) holds the cities
        // of entry i, and areaBeans.get(i).get(j) holds the areas of city j in entry i. For
        // example, one entry with two cities of three and one areas gives [[c0, c1]] and [[[a0,
        // a1, a2], [b0]]].
        ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaBeans = new ArrayList<>();
        for (int i = 0; i < areaListBeans.size(); i++) {
            ArrayList<AreaListBean.CityListBean> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < areaListBeans.get(i).getCityList().size(); j++) {
                options2Items_01.add(areaListBeans.get(i).getCityList().get(j));
                ArrayList<AreaListBean.CityListBean.AreaBean> options3Items_01_01 = new ArrayList<>();
                // addAll copies the areas into a fresh list, so each nested list is separate from
                // the bean's own list.
                options3Items_01_01.addAll(areaListBeans.get(i).getCityList().get(j).getAreaList());
                options3Items_01.add(options3Items_01_01);
            }
            cityListBeans.add(options2Items_01);
            areaBeans.add(options3Items_01);
        }
        view.showAreaList(areaListBeans,cityListBeans,areaBeans);
    }

    /**
     * Unlike checkRegister, the last argument is sent to the server here. The success text comes
     * from the response header message and is shown with registerType.
     */
    public void submitRegister(String orgName, String orgCode, String legalRealName, String legalIdNumber, String registerType, String fileRelationId, String orgType, String areaCode, String manualServiceStatus){
        addDisposable(model.submitOrgRegister(orgName,orgCode,legalRealName,legalIdNumber,registerType,fileRelationId,orgType,areaCode,manualServiceStatus).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.hideLoading();
                view.showRegisterWarning(registerType,data.getHeader().msg);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                //自填需要特殊处理，展示一个特殊的界面
                if (e instanceof ApiException){
                    Object data = ((ApiException) e).getData();
                    if (data instanceof OCROrgRegisterBean){
                        OCROrgRegisterBean bean = (OCROrgRegisterBean)data;
                        // Comparing from the literal keeps a null status from throwing; such a
                        // status simply goes to showError.
                        if ("01".equals(bean.manualServiceStatus)){
                            view.showRegisterError(bean.message);
                        }else {
                            view.showError(ErrorMessages.toUserMessage(e));
                        }
                    }else {
                        view.showError(ErrorMessages.toUserMessage(e));
                    }
                }else {
                    view.showError(ErrorMessages.toUserMessage(e));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Shows a loading dialog with fixed text; on success showRegisterDone runs before hideLoading,
     * and errors are shown through showMessage.
     */
    public void sync(String orgCode){
        view.showLoadingDialog("正在同步");
        addDisposable(model.requestPullOrgInfo(orgCode).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional t) {
                view.showRegisterDone();
                view.hideLoading();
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
}
