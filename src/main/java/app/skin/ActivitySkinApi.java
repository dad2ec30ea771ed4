/*
 * Retrofit service with one POST call that fetches the current activity skin, wrapped in
 * HttpResult, as a Flowable.
 */
package app.skin;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.skin.bean.ActivitySkinBean;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.POST;

public interface ActivitySkinApi {
    @POST("/ctepapp/common/getAppActivitySkin")
    Flowable<HttpResult<ActivitySkinBean>> fetchSkin();
}
