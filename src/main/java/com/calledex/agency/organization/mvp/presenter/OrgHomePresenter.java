/*
 * Drives an organization home screen: it builds province, city and district pick lists from a
 * bundled JSON asset, returns an out-of-China area list from another asset, and runs server
 * requests that list organizations, check invite and organization status, remind an administrator
 * to audit, add an area code to an organization and delete one. Both asset loads run on the
 * calling thread through view.getActivity() and return their results directly. Each server request
 * is passed to addDisposable. After a confirmed delete, deleteUnit calls loadOrgList so the shown
 * list reflects the removal.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.common.AssetJsonLoader;

import app.org.OrgApi;
import contract.OrgHomeView;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.bean.UnitDeleteBean;

import com.google.gson.reflect.TypeToken;

import app.rx.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import app.errors.ErrorMessages;

public class OrgHomePresenter extends BasePresenter<OrgApi, OrgHomeView> {

    public OrgHomePresenter(OrgApi model, OrgHomeView view) {
        super(model, view);
    }

    /**
     * 加载地址信息
     */
    public void loadAreaData() {
        // The TypeToken carries the full generic type so the loader can build nested AreaListBean
        // objects; the unchecked cast then trusts that the asset parses to that list.
        List<AreaListBean> list = (List<AreaListBean>) AssetJsonLoader.load(view.getActivity(), "area_china.json", new TypeToken<List<AreaListBean>>() {
        }.getType());
        //每个省份的城市列表
        ArrayList<ArrayList<AreaListBean.CityListBean>> citys = new ArrayList<>();
        //地区嵌套列表
        ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areas = new ArrayList<>();

        // Builds lists indexed in step with the provinces: citys.get(i) holds province i's cities,
        // and areas.get(i).get(c) holds the districts of city c in province i. For example, two
        // provinces with 3 and 1 cities give city lists of sizes 3 and 1, while areas.get(0) holds
        // 3 district lists and areas.get(1) holds 1, the three aligned levels passed to
        // setAreaData.
        for (int i = 0; i < list.size(); i++) {
            //遍历省份
            ArrayList<AreaListBean.CityListBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>> area_AtoZ = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < list.get(i).getCityList().size(); c++) {
                //遍历该省份的所有城市
                cityList.add(list.get(i).getCityList().get(c));
                //该城市的所有地区列表
                ArrayList<AreaListBean.CityListBean.AreaBean> city_AreaList = new ArrayList<>();

                // addAll copies the district references into a fresh list, so the nested lists are
                // new containers while the beans inside are the parsed ones.
                city_AreaList.addAll(list.get(i).getCityList().get(c).getAreaList());
                area_AtoZ.add(city_AreaList);
            }

            //添加城市列表
            citys.add(cityList);
            //添加地区列表
            areas.add(area_AtoZ);
        }
        view.setAreaData(list, citys, areas);
    }

    public void checkInviteStatus(OrgDetailsBean org) {
        view.showLoading();
        addDisposable(model.checkInviteStatus(org).subscribeWith(new ResultObserver<InviteIntoOrgStatusBean>() {
            @Override
            public void onSuccess(InviteIntoOrgStatusBean value) {
                view.hideLoading();
                // The org passed in is handed back with the result so the view can tell which
                // organization the invite status belongs to.
                view.showInviteStatus(value, org);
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
     * Unlike loadAreaData, this returns the parsed out-of-China list directly to the caller and
     * builds no city or district sublists.
     */
    public List<AreaListBean> loadOutChinaAreas() {
        return (List<AreaListBean>) AssetJsonLoader.load(view.getActivity(), "area_outChina.json", new TypeToken<List<AreaListBean>>() {
        }.getType());
    }

    /**
     * Errors go to showError rather than showMessage, and loading is neither shown nor hidden,
     * which lets deleteUnit call this after it has already hidden its own loading.
     */
    public void loadOrgList() {
        addDisposable(model.getOrgList().subscribeWith(new ResultObserver<List<OrgDetailsBean>>() {
            @Override
            public void onSuccess(List<OrgDetailsBean> value) {
                view.showOrgNames(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void checkOrgStatus(OrgDetailsBean org) {
        view.showLoading();
        // Only org.orgCode is sent, but the whole org is passed back to showOrgStatus with the
        // result so the view can pair them.
        addDisposable(model.getOrgStatus(org.orgCode).subscribeWith(new ResultObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean value) {
                view.hideLoading();
                view.showOrgStatus(org, value);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void sendAuditMessage(String orgId) {
        // Sends remindManagerAudit for orgId. On success it shows a fixed text saying an audit message was
        // sent to the administrator.
        addDisposable(model.remindManagerAudit(orgId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                view.showMessage("已向管理员发送审核消息");
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void supplementInfo(String areaCode, OrgDetailsBean org) {
        // Sends both the given areaCode and org.orgId to addOrgAreaCode. Loading is hidden on both
        // paths but never shown here.
        addDisposable(model.addOrgAreaCode(areaCode,org.orgId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                view.hideLoading();
                view.showMessage("信息补录成功");
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void deleteUnit(String orgId) {
        view.showLoading();
        addDisposable(model.deleteOrg(orgId).subscribeWith(new ResultObserver<UnitDeleteBean>() {
            @Override
            public void onSuccess(UnitDeleteBean value) {
                view.hideLoading();
                // Only status "01" counts as success. Any other status shows the server's message,
                // and a request error hides loading and shows the error message.
                if ("01".equals(value.status)) {
                    view.showMessage("删除成功");
                    // After a confirmed delete, the organization list is fetched again; the
                    // refreshed list arrives through showOrgNames and no extra loading is shown.
                    loadOrgList();
                } else {
                    view.showMessage(value.message);
                }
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
