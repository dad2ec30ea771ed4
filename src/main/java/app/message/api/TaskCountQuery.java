/*
 * Declares a single model call whose Flowable yields one TaskCountBean, which TaskCountView then
 * shows.
 */
package app.message.api;

import com.calledex.agency.main.bean.TaskCountBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * @Description 待办任务个数查询
 */
public interface TaskCountQuery extends BaseModel2 {

    Flowable<TaskCountBean> loadTaskCount();

}
