package app.org;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import java.util.List;
import mvp.BaseView;

/**
 * The user's join applications, page by page.
 */
public interface ApplyRecordView extends BaseView {

    void showApplyRecords(List<ApplyOrgRecordBean> list);
}
