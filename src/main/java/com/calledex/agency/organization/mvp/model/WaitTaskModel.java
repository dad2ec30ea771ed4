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
     * @param waitTaskId 任务ID
     * @param auditStatus 审核结果
     */
    @Override
    public Flowable<Optional> submitCheck(String waitTaskId, String auditStatus) {

        // Each subscription sends the audit result for waitTaskId once more. handleOptional is used
        // because no reply body is expected.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .auditTask(waitTaskId,auditStatus)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleOptional());

    }
    /**
     * 获取CA签发检查结果
     *
     * @param orgId 机构ID
     */
    @Override
    public Flowable<CheckIssueCaBean> getCheckIssueCa(String orgId) {

        // Despite the bean name, the data comes from getBalanceStatus, and handleResult unwraps it
        // into CheckIssueCaBean.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getBalanceStatus(orgId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());
    }
    /**
     * 分页获取待处理任务列表
     *
     * @param orgId 机构ID
     */
    @Override
    public Flowable<List<TaskListBean>> getTaskList(String orgId,int page, int pageSize) {
        // The third argument is fixed to "00" on every call. page and pageSize pass
        // through unchanged, so the caller controls paging entirely.
        return ZZHttpClient
                .getInstance()
                .getApiService(OrganizationApi.class)
                .listTasks(page, pageSize, "00",orgId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());

    }
}
