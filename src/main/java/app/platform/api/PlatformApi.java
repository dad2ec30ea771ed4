/*
 * Declares Retrofit endpoints for interconnected platforms: tools and details looked up by
 * platform code, the bulletin count for a user and a platform, and the trading-platform list. Each
 * call returns a Flowable that emits the server's HttpResult wrapper around the typed payload.
 * Methods marked form-encoded send their arguments as POST form fields.
 */
package app.platform.api;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.connection.bean.PlatformBean;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Field;

/**
 * getTradingPlatforms is not form-encoded because it sends no fields, and Retrofit rejects a
 * form-encoded method that has none.
 */
public interface PlatformApi {

    //获取平台工具
    @FormUrlEncoded
    @POST("ctepapp/interConnectionPlatform/listPlatformTools")
    Flowable<HttpResult<List<PlatformToolBean>>> listPlatformTools(@Field("platformCode") String platformCode);

    //根据编码获取平台
    @FormUrlEncoded
    @POST("ctepapp/interConnectionPlatform/getPlatformByCode?")
    Flowable<HttpResult<SupportPlatformBean>> getPlatformByCode(@Field("platformCode") String platformCode);

    //获取平台对应公告数量
    @FormUrlEncoded
    @POST("gxapp/bulletin/getBulletinCountByPlatformCode")
    Flowable<HttpResult<TenderInfoBean>> getBulletinCountByPlatformCode(@Field("userId") String userId, @Field("platformCode") String platformCode);

    //获取交易平台列表
    @POST("ctepapp/interConnectionPlatform/getTradingPlatforms?")
    Flowable<HttpResult<List<PlatformBean>>> getTradingPlatforms();
}
