/*
 * Declares the backend calls for certificates, organizations, account passwords and SMS
 * verification as a Retrofit service, so each call comes back as a Flowable that emits the
 * server's HttpResult wrapper around a typed payload. Retrofit builds the implementation from the
 * annotations. Each @POST path is resolved against the base URL of the Retrofit instance that
 * creates the service. Every method marked @FormUrlEncoded sends its @Field arguments as a
 * form-encoded body keyed by the annotation names, not the Java parameter names. The interface
 * holds no state.
 */
package cert.api;

import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;
import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CertApi {

    // 获取证书使用数
    @POST("ctepapp/certificate/certificateUseNumList")
    Flowable<HttpResult<CertApplyNumBean>> getCertificateUseNum();


    // 重置密码
    @POST("ctepapp/user/updateResetPassword")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> resetPassword(
            @Field("telephoneNum") String telephoneNum, @Field("password") String password,
            @Field("checkCode") String checkCode, @Field("mobileVerifyId") String mobileVerifyId,
            @Field("areaCode") String areaCode
    );

    @POST("ctepapp/certificate/listSupportPlatform")
    @FormUrlEncoded
    Flowable<HttpResult<List<SupportPlatformBean>>> listSupportPlatforms(@Field("caOrgType") String caOrgType);

    @POST("ctepapp/certificate/addCertificateTerm")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> addCertificateTerm(
            @Field("caType") String caType, @Field("caOrgType") String caOrgType,
            @Field("orgId") String orgId
    );

    // 修改用户登录密码
    @POST("ctepapp/user/updateUserPassword")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> updateUserPassword(
            @Field("telephoneNum") String telephoneNum, @Field("password") String oldPassword,
            @Field("newPassword") String newPassword
    );

    /**
     * All seven values, including the two dates and expectTimes, are typed as String, so the
     * caller must format them; Retrofit only URL-encodes the text it is given.
     */
    @POST("ctepapp/certificate/applyOrganizationCertificate")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> applyOrganizationCertificate(
            @Field("orgId") String orgId, @Field("caOrgType") String caOrgType,
            @Field("applyReason") String applyReason, @Field("authStartDate") String authStartDate,
            @Field("authEndDate") String authEndDate, @Field("expectTimes") String expectTimes,
            @Field("allowType") String allowType
    );

    @POST("ctepapp/condition/getFilterConditionList")
    @FormUrlEncoded
    Flowable<HttpResult<List<FilterConditionBean>>> listFilterConditions(
            @Field("conditionTypes") String conditionTypes
    );

    // 校验用户安全状态
    @POST("ctepapp/user/checkUserSecurityStatus")
    @FormUrlEncoded
    Flowable<HttpResult<UserSecurityStatusBean>> checkUserSecurityStatus(
            @Field("verifyMethod") String verifyMethod, @Field("password") String password,
            @Field("timestamp") String timestamp, @Field("sign") String sign
    );

    // 设置事务密码
    @POST("ctepapp/user/setTransactionPassword")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> setTransactionPassword(
            @Field("telephoneNum") String telephoneNum, @Field("password") String password
    );

    /**
     * Any filter passed as null is dropped from the form, so the request then carries only the
     * filters that were set.
     */
    @POST("ctepapp/certificate/listOrganizationCertificate")
    @FormUrlEncoded
    Flowable<HttpResult<List<CertListBean>>> listOrganizationCertificate(
            @Field("applyStatus") String applyStatus, @Field("orgId") String orgId,
            @Field("platformCode") String platformCode, @Field("toolCode") String toolCode
    );

    /**
     * Takes exactly the same four fields as listOrganizationCertificate; only the path differs, so
     * any difference in the returned list comes from the server.
     */
    @POST("ctepapp/certificate/listOrganizationCertificateAdmin")
    @FormUrlEncoded
    Flowable<HttpResult<List<CertListBean>>> listOrganizationCertificateAdmin(
            @Field("applyStatus") String applyStatus, @Field("orgId") String orgId,
            @Field("platformCode") String platformCode, @Field("toolCode") String toolCode
    );

    /**
     * Unlike the two organization variants, this call sends no orgId, so it has no organization to
     * scope the results by.
     */
    @POST("ctepapp/certificate/listPersonalCertificate")
    @FormUrlEncoded
    Flowable<HttpResult<List<CertListBean>>> listPersonalCertificate(
            @Field("applyStatus") String applyStatus, @Field("platformCode") String platformCode,
            @Field("toolCode") String toolCode
    );

    /**
     * Returns a single CheckIssueCaBean rather than a list, keyed by the same caType, caOrgType
     * and orgId that addCertificateTerm sends, plus platformCode.
     */
    @POST("ctepapp/certificate/checkIssueCertificateStatus")
    @FormUrlEncoded
    Flowable<HttpResult<CheckIssueCaBean>> checkIssueCertificateStatus(
            @Field("caType") String caType, @Field("caOrgType") String caOrgType,
            @Field("platformCode") String platformCode, @Field("orgId") String orgId
    );

    /**
     * page and pageSize are int, so they are always sent; for example, page 1 with pageSize 20
     * adds page=1&pageSize=20, while null String filters such as searchKey are omitted.
     */
    @POST("ctepapp/certificate/listMemberCertificateApplyRecord")
    @FormUrlEncoded
    Flowable<HttpResult<List<CertAuthBean>>> listMemberCertificateApplyRecord(
            @Field("caOrgType") String caOrgType, @Field("orgId") String orgId,
            @Field("page") int page, @Field("pageSize") int pageSize,
            @Field("auditStatus") String auditStatus, @Field("searchKey") String searchKey,
            @Field("startTime") String startTime, @Field("expire") String expire,
            @Field("endTime") String endTime
    );

    /**
     * page, pageSize and pageNo are all primitive ints, so all three always appear in the body,
     * even when the String filters after them are null.
     */
    @POST("ctepapp/operationLog/getCaRecordList")
    @FormUrlEncoded
    Flowable<HttpResult<List<CertRecordBean>>> getCaRecordList(
            @Field("page") int page, @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo, @Field("orgId") String orgId,
            @Field("certSn") String certSn, @Field("caOrgType") String caOrgType,
            @Field("caType") String caType, @Field("algorithmType") String algorithmType,
            @Field("platformCode") String platformCode, @Field("platformName") String platformName,
            @Field("operationType") String operationType, @Field("operation") String operation,
            @Field("startTime") String startTime, @Field("endTime") String endTime,
            @Field("scopeType") String scopeType
    );

    /**
     * The membership to revoke is named by orgId and authorizeId together; HttpResult<Optional>
     * declares no further payload for the result.
     */
    @POST("ctepapp/certificate/revokeMemberCertificate")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> revokeMemberCertificate(
            @Field("orgId") String orgId, @Field("authorizeId") String authorizeId
    );

    /**
     * Returns the organization's apply records as a list of ApplyOrgRecordBean, filtered by orgId
     * alone.
     */
    @POST("ctepapp/certificate/listApplyCertificateRecord")
    @FormUrlEncoded
    Flowable<HttpResult<List<ApplyOrgRecordBean>>> listApplyRecords(@Field("orgId") String orgId);

    /**
     * Returns one OrgDetailsBean for the given orgId, not a list.
     */
    @POST("ctepapp/orgInfo/getOrgDetailInfoByOrgId")
    @FormUrlEncoded
    Flowable<HttpResult<OrgDetailsBean>> getOrgDetailInfo(@Field("orgId") String orgId);

    /**
     * Sends the same two fields as setTransactionPassword but to the verification path; the
     * outcome is carried only by the HttpResult wrapper.
     */
    @POST("ctepapp/user/verificationTransactionPassword")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> verifyTransactionPassword(
            @Field("telephoneNum") String telephoneNum, @Field("password") String password
    );

    /**
     * The checkCodeType field is sent with the request.
     */
    @POST("common/sms/sendPhoneCheckCodeByToken")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> sendPhoneCheckCode(
            @Field("telephoneNum") String telephoneNum, @Field("areaCode") String areaCode,
            @Field("checkCodeType") String checkCodeType
    );

    /**
     * Takes a checkCode plus the same checkCodeType field that sendPhoneCheckCode sends, and
     * returns a MobileVerificationBean instead of a bare result.
     */
    @POST("common/sms/mobileVerification")
    @FormUrlEncoded
    Flowable<HttpResult<MobileVerificationBean>> verifyMobile(
            @Field("telephoneNum") String telephoneNum, @Field("checkCode") String checkCode,
            @Field("areaCode") String areaCode, @Field("checkCodeType") String checkCodeType
    );
}
