/*
 * Declares Retrofit POST endpoints whose relative paths are resolved against the client's base
 * URL. Each returns a Flowable of HttpResult wrapping its payload type.
 */
package app.main.api;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import retrofit2.http.Field;

/**
 * Only the methods marked FormUrlEncoded take arguments, each sent under the key named in its Field
 * annotation. The rest send none.
 */
public interface MainApi {

  /**
   * Returns one AdvertisingBean, while getAdvertisementByLocation returns a list for the
   * locationId it sends.
   */
  @POST("common/advertisement/getAdvertisementUpToTheMinute")
  Flowable<HttpResult<AdvertisingBean>> getAdvertisement();

  @POST("ctepapp/task/getMsgUnreadNum")
  Flowable<HttpResult<UserMessageNumberBean>> getUnreadMessageNum();

  @FormUrlEncoded
  @POST("ctepapp/task/getTaskCount")
  Flowable<HttpResult<TaskCountBean>> getTaskCount(@Field("orgId") String orgId);

  /**
   * 获取重要消息数据
   */
  @POST("ctepapp/task/listMajorMsg")
  Flowable<HttpResult<List<MessageBean>>> listMajorMessages();

  /**
   * Sends no fields, and the result is a single SmsMessageBean, not a list.
   */
  @POST("common/sms/getOrgNameChangeSmsInfo")
  Flowable<HttpResult<SmsMessageBean>> getOrgNameChangeSms();

  /**
   * The response body is kept as a raw JsonObject instead of being mapped to a bean.
   */
  @FormUrlEncoded
  @POST("common/sms/updateSmsInfoMsgStatusRead")
  Flowable<HttpResult<JsonObject>> markSmsRead(@Field("smsInfoIds") String smsInfoIds);


  @FormUrlEncoded
  @POST("common/advertisement/getAdvertisementByLocation?")
  Flowable<HttpResult<List<AdvertisingBean>>> getAdvertisementByLocation(@Field("locationId") String locationId);


}
