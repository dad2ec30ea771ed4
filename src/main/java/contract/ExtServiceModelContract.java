package contract;

import com.calledex.agency.service.bean.AuthServiceUrlBean;

import io.reactivex.rxjava3.core.Flowable;

import mvp.BaseModel2;

/**
 * Model side of the external service page: the authenticated landing address.
 */
public interface ExtServiceModelContract extends BaseModel2 {
    Flowable<AuthServiceUrlBean> getServiceUrl(String serviceId, String serviceType, String serviceUrl);
}
