package app.platform;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import mvp.BaseModel2;

import java.util.List;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Every query is keyed by platformCode. Results come back as Flowable values.
 */
public interface PlatformToolModel extends BaseModel2 {

    Flowable<List<PlatformToolBean>> queryPlatformTools(String platformCode);

    /**
     * Tender info needs both the user id and the platform code.
     */
    Flowable<TenderInfoBean> queryTenderInfo(String userId, String platformCode);

    Flowable<SupportPlatformBean> querySupportPlatform(String platformCode);
}
