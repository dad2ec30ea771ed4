package app.platform;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import mvp.BaseModel2;

import java.util.List;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Every query is keyed by platformId. Results come back as Flowable values.
 */
public interface PlatformToolModel extends BaseModel2 {

    Flowable<List<PlatformToolBean>> queryPlatformTools(String platformId);

    /**
     * Tender info needs both the platform and the tool id.
     */
    Flowable<TenderInfoBean> queryTenderInfo(String platformId, String toolId);

    Flowable<SupportPlatformBean> querySupportPlatform(String platformId);
}
