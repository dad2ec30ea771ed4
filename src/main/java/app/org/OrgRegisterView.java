package app.org;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.bean.CheckOrgRegisterBean;
import java.util.ArrayList;
import java.util.List;
import mvp.BaseView;

/**
 * The domestic org registration screen: the area picker's data, the uploaded authorization, the
 * check's and the registration's outcome.
 */
public interface OrgRegisterView extends BaseView {

    void showAreaList(List<AreaListBean> provinceList, ArrayList<ArrayList<AreaListBean.CityListBean>> cityList,
                      ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaList);

    void showRegisterFile(UploadFileResultBean entity);

    void showRegisterCheck(CheckOrgRegisterBean entity, String msg);

    void showRegisterError(String msg);

    void showRegisterWarning(String code, String msg);

    void showRegisterDone();

    void showLoadingDialog(String message);
}
