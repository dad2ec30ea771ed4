/*
 * Declares the Retrofit endpoints for the signed-in user: reading and editing the profile, SMS
 * checks, logout, avatar and log upload, filter conditions and a paged operation-record query.
 * Each method returns a Flowable of HttpResult, so a request is only sent when a caller
 * subscribes. Form-encoded methods send each argument as a named form field.
 */
package api;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.PagingBean;
import com.calledex.agency.common.bean.RecordDetailBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The "my" module's calls: the signed-in user's profile, its edits, phone checks, log upload and
 * operation records.
 */
public interface ApiService {

    @POST("ctepapp/user/getPersonalInfo")
    Flowable<HttpResult<UserInfo>> getUserInfo();

    /**
     * Also a bare POST; the certification state comes back as UserCertificationBean.
     */
    @POST("ctepapp/user/getUserCertification")
    Flowable<HttpResult<UserCertificationBean>> getUserCertification();

    /**
     * The only identifying value sent is the access token, as a form field.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/logout")
    Flowable<HttpResult<Optional>> logout(@Field("accessToken") String accessToken);

    /**
     * checkCodeType tells the server which check the code is for. verifyOldPhone sends the same
     * phone, area code and type fields together with the received code.
     */
    @FormUrlEncoded
    @POST("common/sms/sendPhoneCheckCodeByToken")
    Flowable<HttpResult<Optional>> sendSmsCode(@Field("telephoneNum") String telephoneNum,
                                               @Field("areaCode") String areaCode,
                                               @Field("checkCodeType") String checkCodeType);

    /**
     * Unlike sendSmsCode, its reply carries a MobileVerificationBean rather than an empty result.
     */
    @FormUrlEncoded
    @POST("common/sms/mobileVerification")
    Flowable<HttpResult<MobileVerificationBean>> verifyOldPhone(@Field("telephoneNum") String telephoneNum,
                                                                @Field("checkCode") String checkCode,
                                                                @Field("areaCode") String areaCode,
                                                                @Field("checkCodeType") String checkCodeType);

    /**
     * Posts the phone, SMS code and area code to ctepapp/user/cancelUser. Unlike verifyOldPhone,
     * it sends no checkCodeType.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/cancelUser")
    Flowable<HttpResult<Optional>> verifyPhoneCode(@Field("telephoneNum") String telephoneNum,
                                                   @Field("checkCode") String checkCode,
                                                   @Field("areaCode") String areaCode);

    @FormUrlEncoded
    @POST("ctepapp/user/updateUserInfo")
    Flowable<HttpResult<Optional>> updateUserInfo(@Field("realName") String realName,
                                                  @Field("idNumber") String idNumber,
                                                  @Field("email") String email,
                                                  @Field("academicDegree") String academicDegree,
                                                  @Field("education") String education,
                                                  @Field("termOfValidity") String termOfValidity);

    /**
     * A narrower profile edit than updateUserInfo: the name and ID number plus identityType, sent
     * to its own path.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/updateBasicInfo")
    Flowable<HttpResult<Optional>> updateBasicInfo(@Field("realName") String realName,
                                                   @Field("idNumber") String idNumber,
                                                   @Field("identityType") String identityType);

    /**
     * Sends only an id String, not the image bytes.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/updateHeadPortrait")
    Flowable<HttpResult<Optional>> uploadAvatar(@Field("fileRelationId") String fileRelationId);

    @Multipart
    @POST("common/file/uploadLog")
    Flowable<HttpResult<Optional>> uploadLogFile(@Part("deviceType") RequestBody deviceType, @Part MultipartBody.Part file);

    /**
     * conditionTypes is a single String, and the reply is a list of FilterConditionBean.
     */
    @FormUrlEncoded
    @POST("ctepapp/condition/getFilterConditionList")
    Flowable<HttpResult<List<FilterConditionBean>>> getFilterConditions(@Field("conditionTypes") String conditionTypes);

    /**
     * Sixteen positional fields. The three ints are always sent, since primitives can't be null,
     * while any String left null is omitted. The order is not grouped by meaning: startTime comes
     * after recordType, far from endTime.
     */
    @FormUrlEncoded
    @POST("ctepapp/operationLog/pageUserOperationLog")
    Flowable<HttpResult<PagingBean<RecordDetailBean>>> getRecordPage(@Field("orderStatus") int orderStatus,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("endTime") String endTime,
                                                                     @Field("keyword") String keyword,
                                                                     @Field("busType") String busType,
                                                                     @Field("orderNo") String orderNo,
                                                                     @Field("platformId") String platformId,
                                                                     @Field("platformName") String platformName,
                                                                     @Field("recordId") String recordId,
                                                                     @Field("recordNo") String recordNo,
                                                                     @Field("recordType") String recordType,
                                                                     @Field("startTime") String startTime,
                                                                     @Field("userId") String userId,
                                                                     @Field("userName") String userName,
                                                                     @Field("sortField") String sortField);
}
