package app.platform;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import app.mvp.BaseModel;

import java.util.List;

/**
 * Every query is keyed by platformId. Results come back as ld.c_2 values.
 */
public interface PlatformToolModel extends BaseModel {

    ld.c_2<List<PlatformToolBean>> queryPlatformTools(String platformId);

    /**
     * Tender info needs both the platform and the tool id.
     */
    ld.c_2<TenderInfoBean> queryTenderInfo(String platformId, String toolId);

    ld.c_2<SupportPlatformBean> querySupportPlatform(String platformId);
}
