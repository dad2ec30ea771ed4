package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.TaskApi;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.TaskListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

/**
 * 待处理任务-Model
 */
public class WaitTaskModel extends BaseModel implements TaskApi {
    /**
     * 提交审核结果
     *
     * @param taskId 任务ID
     * @param result 审核结果
     */
    @Override
    public Flowable<Optional> submitCheck(String taskId, String result) {

        // Each subscription sends the audit result for taskId once more. handleOptional is used
        // because no reply body is expected.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .auditTask(taskId,result)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleOptional());

    }
    /**
     * 获取CA签发检查结果
     *
     * @param loginId 登录ID
     */
    @Override
    public Flowable<CheckIssueCaBean> getCheckIssueCa(String loginId) {

        // Despite the bean name, the data comes from getBalanceStatus, and handleResult unwraps it
        // into CheckIssueCaBean.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getBalanceStatus(loginId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());
    }
    /**
     * 分页获取待处理任务列表
     *
     * @param loginId  当前登录的用户
     */
    @Override
    public Flowable<List<TaskListBean>> getTaskList(String loginId,int currentIndex, int pageSize) {
        // The third argument is fixed to "00" on every call. currentIndex and pageSize pass
        // through unchanged, so the caller controls paging entirely.
        return ZZHttpClient
                .getInstance()
                .getApiService(OrganizationApi.class)
                .listTasks(currentIndex, pageSize, "00",loginId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());

    }
}
