package contract;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.service.bean.ServiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import mvp.BaseModel2;

/**
 * Model side of the service grants: list them, remove one.
 */
public interface ServiceAuthModelContract extends BaseModel2 {
    Flowable<Optional> removeServiceGrant(String id);

    Flowable<List<ServiceListBean>> listServiceGrants();
}
