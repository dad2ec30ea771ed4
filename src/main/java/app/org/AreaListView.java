package app.org;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.organization.bean.AreaListBean;
import java.util.List;
import mvp.BaseView;

/**
 * The foreign / HK-MO-TW registration screen: the region options, the uploaded attachments, the
 * registration sent.
 */
public interface AreaListView extends BaseView {

    void showAreaOptions(List<AreaListBean> areaListModel);

    void showAreaFiles(List<UploadFileResultBean> fileResultBeen);

    void showAreaRefresh();
}
