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

import ld.c_2;

import rf.e_2;
import rf.o_2;

public interface UserApi {

    /**
     * This send takes a captchaSuccessId. sendPhoneCheckCodeByToken below takes none.
     */
    @e_2
    @o_2("common/sms/sendPhoneCheckCode")
    c_2<HttpResult<Optional>> sendPhoneCheckCode(@rf.c_2("telephoneNum") String telephoneNum,
                                                 @rf.c_2("areaCode") String areaCode,
                                                 @rf.c_2("captchaSuccessId") String captchaSuccessId,
                                                 @rf.c_2("checkCodeType") String checkCodeType);

    @e_2
    @o_2("ctepapp/user/personalRegister")
    c_2<HttpResult<UserInfo>> registerPersonal(@rf.c_2("telephoneNum") String telephoneNum,
                                               @rf.c_2("checkCode") String checkCode,
                                               @rf.c_2("deviceUUID") String deviceUUID,
                                               @rf.c_2("deviceName") String deviceName,
                                               @rf.c_2("version") String version,
                                               @rf.c_2("deviceType") String deviceType,
                                               @rf.c_2("areaCode") String areaCode,
                                               @rf.c_2("loginType") String loginType,
                                               @rf.c_2("token") String token);

    /**
     * Uses the same path as registerPersonal but sends only token, device fields and areaCode. It
     * sends no phone, check code or loginType.
     */
    @e_2
    @o_2("ctepapp/user/personalRegister")
    c_2<HttpResult<UserInfo>> registerPersonalWithToken(@rf.c_2("token") String token,
                                                        @rf.c_2("deviceUUID") String deviceUUID,
                                                        @rf.c_2("deviceName") String deviceName,
                                                        @rf.c_2("version") String version,
                                                        @rf.c_2("deviceType") String deviceType,
                                                        @rf.c_2("areaCode") String areaCode);

    @o_2("ctepapp/user/getPersonalInfo")
    c_2<HttpResult<UserInfo>> getPersonalInfo();

    @e_2
    @o_2("ctepapp/user/checkUserRegisterStatus")
    c_2<HttpResult<VerifyUserBean>> checkRegisterStatus(@rf.c_2("telephone") String telephone,
                                                        @rf.c_2("areaCode") String areaCode);

    @o_2("common/config/listRegionConfig")
    c_2<HttpResult<List<CountryListBean>>> listRegions();

    /**
     * Unlike both personalRegister variants, this call sends neither areaCode nor token.
     */
    @e_2
    @o_2("ctepapp/user/oauthPersonalRegister")
    c_2<HttpResult<UserInfo>> registerByOauth(@rf.c_2("loginType") String loginType,
                                              @rf.c_2("code") String code,
                                              @rf.c_2("deviceUUID") String deviceUUID,
                                              @rf.c_2("deviceName") String deviceName,
                                              @rf.c_2("version") String version,
                                              @rf.c_2("deviceType") String deviceType);

    @e_2
    @o_2("common/sms/sendPhoneCheckCodeByToken")
    c_2<HttpResult<Optional>> sendPhoneCheckCodeByToken(@rf.c_2("telephoneNum") String telephoneNum,
                                                        @rf.c_2("areaCode") String areaCode,
                                                        @rf.c_2("checkCodeType") String checkCodeType);

    /**
     * The front and reverse file fields here are spelled with IdCard, while uploadIdentityFiles
     * and authenticateIdentity use IdNumber. Each method's quoted names must stay exactly as
     * written.
     */
    @e_2
    @o_2("ctepapp/user/checkUserIdCardOCR")
    c_2<HttpResult<VerifyUserBean>> checkIdCardOcr(@rf.c_2("mobileVerifyId") String mobileVerifyId,
                                                   @rf.c_2("realName") String realName,
                                                   @rf.c_2("idNumber") String idNumber,
                                                   @rf.c_2("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                   @rf.c_2("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide);

    /**
     * modifyPhone sends both the current phone and newPhone. cancelPhoneModify below sends only
     * newPhone, plus ID card file fields.
     */
    @e_2
    @o_2("ctepapp/user/modifyPhone")
    c_2<HttpResult<Optional>> modifyPhone(@rf.c_2("phone") String phone,
                                          @rf.c_2("newPhone") String newPhone,
                                          @rf.c_2("checkCode") String checkCode,
                                          @rf.c_2("deviceType") String deviceType,
                                          @rf.c_2("mobileVerifyId") String mobileVerifyId,
                                          @rf.c_2("version") String version,
                                          @rf.c_2("deviceName") String deviceName,
                                          @rf.c_2("areaCode") String areaCode);

    @e_2
    @o_2("ctepapp/user/identityInfoCheck")
    c_2<HttpResult<Optional>> checkIdentityInfo(@rf.c_2("realName") String realName,
                                                @rf.c_2("idNumber") String idNumber,
                                                @rf.c_2("identityType") String identityType,
                                                @rf.c_2("regionCode") String regionCode,
                                                @rf.c_2("regionName") String regionName);

    @o_2("ctepapp/user/listAuthBinding")
    c_2<HttpResult<List<ThirdBindListBean>>> listThirdPartyBindings();

    /**
     * bindThirdParty and unbindThirdParty key on the same socialType field. Unbinding sends no
     * code.
     */
    @e_2
    @o_2("ctepapp/user/doAuthBinding")
    c_2<HttpResult<Optional>> bindThirdParty(@rf.c_2("socialType") String socialType,
                                             @rf.c_2("code") String code);

    @e_2
    @o_2("ctepapp/user/doAuthUnBinding")
    c_2<HttpResult<Optional>> unbindThirdParty(@rf.c_2("socialType") String socialType);

    @e_2
    @o_2("ctepapp/user/initFaceVerifyCertifyId")
    c_2<HttpResult<String>> initFaceVerify(@rf.c_2("sceneId") String sceneId,
                                           @rf.c_2("metaInfo") String metaInfo,
                                           @rf.c_2("realName") String realName,
                                           @rf.c_2("idNumber") String idNumber);

    @e_2
    @o_2("ctepapp/user/setFaceIdentification")
    c_2<HttpResult<Optional>> setFaceIdentification(@rf.c_2("faceIdentification") String faceIdentification);

    @e_2
    @o_2("ctepapp/user/uploadUserFileToBiz")
    c_2<HttpResult<Optional>> uploadIdentityFiles(@rf.c_2("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                  @rf.c_2("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide,
                                                  @rf.c_2("fileRelationIdHandHoldIdCard") String fileRelationIdHandHoldIdCard);

    @e_2
    @o_2("ctepapp/user/authenticateUserIdentity")
    c_2<HttpResult<Optional>> authenticateIdentity(@rf.c_2("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                   @rf.c_2("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide);

    @e_2
    @o_2("ctepapp/user/getDescribeFaceVerify")
    c_2<HttpResult<String>> describeFaceVerify(@rf.c_2("certifyId") String certifyId,
                                               @rf.c_2("sceneId") String sceneId);

    @e_2
    @o_2("ctepapp/task/msgReadSet")
    c_2<HttpResult<Optional>> markMessageRead(@rf.c_2("msgId") String msgId);

    /**
     * page and pageSize are the only int fields in this interface. Every other field is a String.
     */
    @e_2
    @o_2("ctepapp/task/listMsg")
    c_2<HttpResult<List<MessageBean>>> listMessages(@rf.c_2("page") int page,
                                                    @rf.c_2("pageSize") int pageSize);

    @o_2("ctepapp/task/msgOneClickReadSet")
    c_2<HttpResult<Optional>> markAllMessagesRead();

    @e_2
    @o_2("ctepapp/user/modifyPhoneCancelled")
    c_2<HttpResult<Optional>> cancelPhoneModify(@rf.c_2("newPhone") String newPhone,
                                                @rf.c_2("checkCode") String checkCode,
                                                @rf.c_2("mobileVerifyId") String mobileVerifyId,
                                                @rf.c_2("deviceName") String deviceName,
                                                @rf.c_2("deviceType") String deviceType,
                                                @rf.c_2("version") String version,
                                                @rf.c_2("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                @rf.c_2("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide,
                                                @rf.c_2("areaCode") String areaCode);

    @o_2("common/sms/getVerificationCode")
    c_2<HttpResult<VerificationCodeBean>> getVerificationCode();

    @e_2
    @o_2("common/sms/checkVerificationCode")
    c_2<HttpResult<CheckVerificationCodeBean>> verifySmsCode(@rf.c_2("codeId") String codeId,
                                                             @rf.c_2("xpos") String xpos);
}
