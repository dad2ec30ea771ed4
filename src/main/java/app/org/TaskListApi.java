/*
 * One paged query of task history; unlike TaskApi it returns the whole HttpResult wrapper, so the
 * caller takes the list out itself.
 */
package app.org;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.organization.bean.TaskListBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the ExamineRecord screen.
 */
public interface TaskListApi extends BaseModel2 {

    Flowable<HttpResult<List<TaskListBean>>> getTaskPage(String userId, String orgId, String current, String type, int page, int pageSize);
}
