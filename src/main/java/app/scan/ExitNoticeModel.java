package app.scan;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.scan.bean.ExitNoticeBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * 退出告知页面MVP模式Model接口
 */
public interface ExitNoticeModel extends BaseModel2 {

    /**
     * 获取退出告知信息
     *
     * @return 退出告知信息
     */
    Flowable<HttpResult<ExitNoticeBean>> fetchExitNotice(String pId, String tId);

}
