/*
 * Three task calls: fetch an org's tasks page by page, read a CheckIssueCaBean for the org, and
 * submit an audit status for one task by its id.
 */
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

    Flowable<Optional> submitCheck(String waitTaskId, String auditStatus);

    Flowable<CheckIssueCaBean> getCheckIssueCa(String orgId);

    /**
     * page and pageSize are ints here, while TaskListApi's current is a string.
     */
    Flowable<List<TaskListBean>> getTaskList(String orgId, int page, int pageSize);
}
