package app.message.api;

import com.calledex.agency.main.bean.TaskCountBean;

import mvp.BaseView;

/**
 * @Description 待办任务个数查询
 */
public interface TaskCountView extends BaseView {

    /**
     * Takes the single TaskCountBean that TaskCountQuery.loadTaskCount returns in its Flowable.
     */
    void showTaskCount(TaskCountBean task);

}
