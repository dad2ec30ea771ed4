/*
 * Turns two service-grant requests into callbacks: loadServiceInfo reads the grant and reports
 * onAuthorized or onNeedAuthorize, authorize saves it and reports onSuccess, and both report
 * failures through onError. Each request switches threads with RxSchedulers.subscribeIoObserveMain
 * before its result is handled. Each call builds its own request and observer, so the shared
 * instance keeps no state between calls.
 */
package auth;

import app.common.RxSchedulers;
import app.rx.ResultObserver;
import app.service.ServiceApi;

import com.calledex.agency.common.contract.PublicServiceAppListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.service.bean.ServiceListBean;

/**
 * Checks whether the signed-in user has granted a third-party service (checkServiceGrant) and
 * saves the grant when the user agrees (saveServiceGrant). A grant read back with isGrant "01" is
 * in force; any other value asks the user first.
 */
public class ServiceAuthManager {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ServiceAuthManager INSTANCE = new ServiceAuthManager();

    public static ServiceAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * service must not be null, since its id and type are read while the request is built.
     */
    public void loadServiceInfo(PublicServiceAppListBean service, AuthCallback callback) {
        ZZHttpClient.getInstance().getApiService(ServiceApi.class)
                .checkServiceGrant(service.getId(), service.getServiceType())
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ResultObserver<ServiceListBean>() {
                    @Override
                    public void onSuccess(ServiceListBean bean) {
                        // Only the exact string "01" counts as granted; null or any other value
                        // falls to onNeedAuthorize, and the constant-first equals avoids a
                        // NullPointerException when isGrant is null.
                        if ("01".equals(bean.getIsGrant())) {
                            callback.onAuthorized(bean);
                        } else {
                            callback.onNeedAuthorize(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    // Nothing to report on completion; the outcome already went out through
                    // onSuccess or onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the service's id, type, name, URL and icon URL; the response body is never read, so a
     * successful response alone means saved.
     */
    public void authorize(PublicServiceAppListBean service, AuthResultCallback callback) {
        ZZHttpClient.getInstance().getApiService(ServiceApi.class)
                .saveServiceGrant(service.getId(), service.getServiceType(), service.getServiceName(),
                        service.getServiceUrl(), service.getServiceIconUrl())
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.optionalResultTransformer())
                .subscribe(new ResultObserver<Optional<Optional>>() {
                    @Override
                    public void onSuccess(Optional<Optional> result) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface AuthCallback {
        void onNeedAuthorize(ServiceListBean data);

        void onAuthorized(ServiceListBean data);

        void onError(Throwable t);
    }

    public interface AuthResultCallback {
        void onSuccess();

        void onError(Throwable t);
    }
}
