package app.org;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.organization.bean.TaskListBean;
import java.util.List;
import mvp.BaseView;

/**
 * The pending-tasks screen: the tasks, the balance check before approving, the task handled.
 */
public interface TaskView extends BaseView {

    void showTaskList(List<TaskListBean> result);

    void showTaskError(String message);

    void showTaskEmpty();

    void handleTask(CheckIssueCaBean result, TaskListBean task);

    void showToastMessage(String message);
}
