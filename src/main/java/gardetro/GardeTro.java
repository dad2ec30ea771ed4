package gardetro;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.OrgMemberPowersBean;
import com.calledex.agency.seal.bean.SealOCRBean;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.bean.SealRecordBean;
import com.calledex.agency.seal.bean.SealTypeEnumBean;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 印章模块
 */

public interface GardeTro {

    /**
     * 获取印章类型枚举
     */
    @POST("ctepapp/seal/scanPersonSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> scanPersonSealTypes();

    /**
     * 主体印章列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealListByOrgId")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSeals(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("orgId") String orgId);

    /**
     * 获取印章类型枚举
     */
    @POST("ctepapp/seal/personSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> listPersonSealTypes();

    /**
     * 个人印章列表
     */
    @POST("ctepapp/seal/personSealList")
    Flowable<HttpResult<List<SealOrgBean>>> listPersonSeals();

    /**
     * 删除个人印章
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealDel")
    Flowable<HttpResult<Optional>> deletePersonSeal(@Field("sealId") String sealId);

    /**
     * 个人印章使用记录
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealUseRecord")
    Flowable<HttpResult<List<SealRecordBean>>> listPersonSealUseRecords(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("sealId") String sealId,
            @Field("operationType") String operationType,
            @Field("platformCode") String platformCode,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("searchKey") String searchKey
            );

    /**
     * OCR
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/sealImageInfoOCR")
    Flowable<HttpResult<SealOCRBean>> recognizeSealOcr(
            @Field("sealType") String sealType,
            @Field("fileRelationId") String fileRelationId,
            @Field("orgId") String orgId);

    /**
     * 添加个人印章
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealAdd")
    Flowable<HttpResult<Optional>> addPersonSeal(
            @Field("fileRelationId") String fileRelationId,
            @Field("sealType") String sealType,
            @Field("makeType") String makeType);

    /**
     * 按筛选获取条件列表
     */
    @FormUrlEncoded
    @POST("ctepapp/condition/getFilterConditionList")
    Flowable<HttpResult<List<FilterConditionBean>>> listFilterConditions(@Field("conditionTypes") String conditionTypes);

    /**
     * 获取主体详情
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/fetchOrgInfo?")
    Flowable<HttpResult<FetchOrgBean>> fetchOrgInfo(@Field("orgId") String orgId);

    /**
     * 获取个人印章使用过的平台列表
     */
    @POST("ctepapp/seal/personSealUseToPlatform")
    Flowable<HttpResult<FilterConditionBean>> getPersonSealUseToPlatform();

    /**
     * 主体印章使用记录
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealUseRecord")
    Flowable<HttpResult<List<SealRecordBean>>> listOrgSealUseRecords(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("orgId") String orgId,
            @Field("sealId") String sealId,
            @Field("operationType") String operationType,
            @Field("platformCode") String platformCode,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("searchKey") String searchKey,
            @Field("sealType") String sealType,
            @Field("scopeType") String scopeType
    );

    /**
     * 发起印章授权 印章列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealListForApply")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsForApply(@Field("orgId") String orgId);

    /**
     * 印章授权列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAuthorizeList")
    Flowable<HttpResult<List<SignAuditBean>>> listOrgSealAuthorizations(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("orgId") String orgId,
            @Field("sealId") String sealId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("searchKey") String searchKey,
            @Field("expire") String expire,
            @Field("auditStatus") String auditStatus
    );

    /**
     * 取消印章授权
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAuthorizeCancel")
    Flowable<HttpResult<Optional>> cancelOrgSealAuthorize(
            @Field("authorizeId") String authorizeId,
            @Field("orgId") String orgId
    );

    /**
     * 根据主体id获取用户的印章列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealListByOrgIdOfUser")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsOfUser(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("orgId") String orgId
    );

    /**
     * 获取主体印章使用过的平台列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealUseToPlatform")
    Flowable<HttpResult<FilterConditionBean>> getOrgSealUseToPlatform(
            @Field("orgId") String orgId,
            @Field("scopeType") String scopeType
    );

    /**
     * 添加主体印章
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAdd")
    Flowable<HttpResult<Optional>> addOrgSeal(
            @Field("orgId") String orgId,
            @Field("fileRelationId") String fileRelationId,
            @Field("sealType") String sealType,
            @Field("makeType") String makeType);

    /**
     * 获取主体印章类型枚举
     */
    @POST("ctepapp/seal/orgSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> listOrgSealTypes();

    /**
     * 删除主体印章
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealDel")
    Flowable<HttpResult<Optional>> deleteOrgSeal(@Field("sealId") String sealId);

    /**
     * 申请主体印章授权
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAuthorizeApply")
    Flowable<HttpResult<Optional>> applyOrgSealAuthorize(
            @Field("orgId") String orgId,
            @Field("applicationReason") String applicationReason,
            @Field("sealId") String sealId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime);

    /**
     * 主体印章变更记录
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealHistoryList")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealHistory(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("orgId") String orgId,
            @Field("sealType") String sealType,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime
            );

    /**
     * 人员成员可用功能
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgMemberPowers")
    Flowable<HttpResult<OrgMemberPowersBean>> getOrgMemberPowers(@Field("orgId") String orgId);

    /**
     * 个人印章变更记录
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealHistory")
    Flowable<HttpResult<List<SealOrgBean>>> listPersonSealHistory(
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );
}
