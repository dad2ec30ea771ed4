package app.org;

import com.calledex.agency.organization.bean.TaskListBean;
import java.util.List;
import mvp.BaseView;

/**
 * The review history, page by page.
 */
public interface TaskListView extends BaseView {

    void showTaskRefreshing();

    void showTaskRows(List<TaskListBean> dataList);
}
