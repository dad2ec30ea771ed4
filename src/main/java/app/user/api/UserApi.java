/*
 * Declares the Retrofit endpoints for user accounts: SMS check codes, registration, region lists,
 * identity and face verification, phone changes, third-party bindings and the message inbox. Each
 * method maps to one POST path relative to the client's base URL and returns an RxJava Flowable of
 * HttpResult wrapping the response type. Methods with parameters send a URL-encoded form whose
 * keys are the @Field names. The interface holds no state and imposes no call order.
 */
package app.user.api;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.bean.ThirdBindListBean;
import com.calledex.agency.user.bean.VerifyUserBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Field;

public interface UserApi {

    @FormUrlEncoded
    @POST("common/sms/sendPhoneCheckCode")
    Flowable<HttpResult<Optional>> sendPhoneCheckCode(@Field("telephoneNum") String telephoneNum,
                                                 @Field("areaCode") String areaCode,
                                                 @Field("captchaSuccessId") String captchaSuccessId,
                                                 @Field("checkCodeType") String checkCodeType);

    /**
     * Sends the phone number and check code together with device details, areaCode, loginType and
     * token in one form.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/personalRegister")
    Flowable<HttpResult<UserInfo>> registerPersonal(@Field("telephoneNum") String telephoneNum,
                                               @Field("checkCode") String checkCode,
                                               @Field("deviceUUID") String deviceUUID,
                                               @Field("deviceName") String deviceName,
                                               @Field("version") String version,
                                               @Field("deviceType") String deviceType,
                                               @Field("areaCode") String areaCode,
                                               @Field("loginType") String loginType,
                                               @Field("token") String token);

    /**
     * Posts to the same personalRegister path as registerPersonal but sends only the token, the
     * device fields and areaCode, with no phone number or check code.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/personalRegister")
    Flowable<HttpResult<UserInfo>> registerPersonalWithToken(@Field("token") String token,
                                                        @Field("deviceUUID") String deviceUUID,
                                                        @Field("deviceName") String deviceName,
                                                        @Field("version") String version,
                                                        @Field("deviceType") String deviceType,
                                                        @Field("areaCode") String areaCode);

    @POST("ctepapp/user/getPersonalInfo")
    Flowable<HttpResult<UserInfo>> getPersonalInfo();

    /**
     * The key is telephone, not the telephoneNum used by the SMS endpoints; form keys must match
     * the server's names exactly.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/checkUserRegisterStatus")
    Flowable<HttpResult<VerifyUserBean>> checkRegisterStatus(@Field("telephone") String telephone,
                                                        @Field("areaCode") String areaCode);

    /**
     * Returns the region configs as a list of CountryListBean inside one HttpResult.
     */
    @POST("common/config/listRegionConfig")
    Flowable<HttpResult<List<CountryListBean>>> listRegions();

    /**
     * Sends loginType and code with the same four device fields that registerPersonal uses, and no
     * phone number.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/oauthPersonalRegister")
    Flowable<HttpResult<UserInfo>> registerByOauth(@Field("loginType") String loginType,
                                              @Field("code") String code,
                                              @Field("deviceUUID") String deviceUUID,
                                              @Field("deviceName") String deviceName,
                                              @Field("version") String version,
                                              @Field("deviceType") String deviceType);

    /**
     * Same fields as sendPhoneCheckCode minus captchaSuccessId, sent to a separate path.
     */
    @FormUrlEncoded
    @POST("common/sms/sendPhoneCheckCodeByToken")
    Flowable<HttpResult<Optional>> sendPhoneCheckCodeByToken(@Field("telephoneNum") String telephoneNum,
                                                        @Field("areaCode") String areaCode,
                                                        @Field("checkCodeType") String checkCodeType);

    /**
     * Sends mobileVerifyId, name and ID number with two file relation ids, one for each side of
     * the ID card; the response type is VerifyUserBean, as in checkRegisterStatus.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/checkUserIdCardOCR")
    Flowable<HttpResult<VerifyUserBean>> checkIdCardOcr(@Field("mobileVerifyId") String mobileVerifyId,
                                                   @Field("realName") String realName,
                                                   @Field("idNumber") String idNumber,
                                                   @Field("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                   @Field("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide);

    /**
     * Sends both phone and newPhone. The parameter order differs from cancelPhoneModify, so
     * callers must match arguments by name and not by position.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/modifyPhone")
    Flowable<HttpResult<Optional>> modifyPhone(@Field("phone") String phone,
                                          @Field("newPhone") String newPhone,
                                          @Field("checkCode") String checkCode,
                                          @Field("deviceType") String deviceType,
                                          @Field("mobileVerifyId") String mobileVerifyId,
                                          @Field("version") String version,
                                          @Field("deviceName") String deviceName,
                                          @Field("areaCode") String areaCode);

    /**
     * All five values go as strings, regionCode and regionName included.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/identityInfoCheck")
    Flowable<HttpResult<Optional>> checkIdentityInfo(@Field("realName") String realName,
                                                @Field("idNumber") String idNumber,
                                                @Field("identityType") String identityType,
                                                @Field("regionCode") String regionCode,
                                                @Field("regionName") String regionName);

    @POST("ctepapp/user/listAuthBinding")
    Flowable<HttpResult<List<ThirdBindListBean>>> listThirdPartyBindings();

    @FormUrlEncoded
    @POST("ctepapp/user/doAuthBinding")
    Flowable<HttpResult<Optional>> bindThirdParty(@Field("socialType") String socialType,
                                             @Field("code") String code);

    @FormUrlEncoded
    @POST("ctepapp/user/doAuthUnBinding")
    Flowable<HttpResult<Optional>> unbindThirdParty(@Field("socialType") String socialType);

    /**
     * The payload is a plain String inside HttpResult.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/initFaceVerifyCertifyId")
    Flowable<HttpResult<String>> initFaceVerify(@Field("sceneId") String sceneId,
                                           @Field("metaInfo") String metaInfo,
                                           @Field("realName") String realName,
                                           @Field("idNumber") String idNumber);

    @FormUrlEncoded
    @POST("ctepapp/user/setFaceIdentification")
    Flowable<HttpResult<Optional>> setFaceIdentification(@Field("faceIdentification") String faceIdentification);

    /**
     * Keys use IdNumber where checkIdCardOcr uses IdCard; each spelling must stay exactly as the
     * server expects.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/uploadUserFileToBiz")
    Flowable<HttpResult<Optional>> uploadIdentityFiles(@Field("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                  @Field("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide,
                                                  @Field("fileRelationIdHandHoldIdCard") String fileRelationIdHandHoldIdCard);

    /**
     * Sends the same two front and reverse keys as uploadIdentityFiles but without the hand-held
     * file.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/authenticateUserIdentity")
    Flowable<HttpResult<Optional>> authenticateIdentity(@Field("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                   @Field("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide);

    /**
     * Takes sceneId like initFaceVerify, alongside certifyId, and also returns a String payload.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/getDescribeFaceVerify")
    Flowable<HttpResult<String>> describeFaceVerify(@Field("certifyId") String certifyId,
                                               @Field("sceneId") String sceneId);

    @FormUrlEncoded
    @POST("ctepapp/task/msgReadSet")
    Flowable<HttpResult<Optional>> markMessageRead(@Field("msgId") String msgId);

    /**
     * Retrofit writes the int arguments as decimal text, e.g. page 2 and pageSize 20 become
     * page=2&pageSize=20 in the form body.
     */
    @FormUrlEncoded
    @POST("ctepapp/task/listMsg")
    Flowable<HttpResult<List<MessageBean>>> listMessages(@Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    @POST("ctepapp/task/msgOneClickReadSet")
    Flowable<HttpResult<Optional>> markAllMessagesRead();

    /**
     * Nine fields, including both ID card sides and mobileVerifyId; any passed as null are left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("ctepapp/user/modifyPhoneCancelled")
    Flowable<HttpResult<Optional>> cancelPhoneModify(@Field("newPhone") String newPhone,
                                                @Field("checkCode") String checkCode,
                                                @Field("mobileVerifyId") String mobileVerifyId,
                                                @Field("deviceName") String deviceName,
                                                @Field("deviceType") String deviceType,
                                                @Field("version") String version,
                                                @Field("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                @Field("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide,
                                                @Field("areaCode") String areaCode);

    /**
     * A legal representative's ID photo of the organisation: one side per call, the other field
     * left out.
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/uploadOrgFileAI")
    Flowable<HttpResult<Optional>> uploadLegalRepresentativeFile(@Field("orgId") String orgId,
                                                            @Field("uniqueId") String uniqueId,
                                                            @Field("userId") String userId,
                                                            @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                                            @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide);

    /**
     * Takes no fields and returns a VerificationCodeBean.
     */
    @POST("common/sms/getVerificationCode")
    Flowable<HttpResult<VerificationCodeBean>> getVerificationCode();

    /**
     * codeId and xpos are sent as strings exactly as given; the interface does no checking of
     * either.
     */
    @FormUrlEncoded
    @POST("common/sms/checkVerificationCode")
    Flowable<HttpResult<CheckVerificationCodeBean>> verifySmsCode(@Field("codeId") String codeId,
                                                             @Field("xpos") String xpos);
}
