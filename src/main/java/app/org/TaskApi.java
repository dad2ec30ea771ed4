package app.org;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.organization.bean.TaskListBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the pending-tasks screen.
 */
public interface TaskApi extends BaseModel2 {

    Flowable<Optional> submitCheck(String taskId, String result);

    Flowable<CheckIssueCaBean> getCheckIssueCa(String loginId);

    Flowable<List<TaskListBean>> getTaskList(String loginId, int currentIndex, int pageSize);
}
