package app.org.network;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.bean.OrgInfoOCRBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.organization.bean.ApplyAdminStatusBean;
import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.BankChooseListBean;
import com.calledex.agency.organization.bean.CheckOrgRegisterBean;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.agency.organization.bean.OCROrgRegisterBean;
import com.calledex.agency.organization.bean.OcrStatusBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.organization.bean.SearchOrgBean;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.organization.bean.TaskListBean;
import com.calledex.agency.organization.bean.UnitDeleteBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 机构服务
 */
public interface OrganizationApi {

    /**
     * 提交机构注册申请
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgRegisterOCR")
    Flowable<HttpResult<OCROrgRegisterBean>> registerOrgByOcr(
            @Field("orgName") String orgName,
            @Field("orgCode") String orgCode,
            @Field("legalRealName") String legalRealName,
            @Field("legalIdNumber") String legalIdNumber,
            @Field("registerType") String registerType,
            @Field("fileRelationId") String fileRelationId,
            @Field("orgType") String orgType,
            @Field("areaCode") String areaCode,
            @Field("manualServiceStatus") String manualServiceStatus
    );

    /**
     * 海外机构注册申请
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgForeignRegister")
    Flowable<HttpResult<Optional>> registerForeignOrg(@Field("registerType") String registerType,
                                                        @Field("orgName") String orgName,
                                                        @Field("orgCode") String orgCode,
                                                        @Field("legalRealName") String legalRealName,
                                                        @Field("legalIdNumber") String legalIdNumber,
                                                        @Field("fileRelationIdOtherInfo") String fileRelationIdOtherInfo,
                                                        @Field("fileRelationIdCompanyInfo") String fileRelationIdCompanyInfo,
                                                        @Field("fileRelationIdLegalInfo") String fileRelationIdLegalInfo,
                                                        @Field("orgType") String orgType,
                                                        @Field("areaCode") String areaCode
    );


    /**
     * 机构亲自申请详情
     */
    @FormUrlEncoded
    @POST("ctepapp/task/getPersonalApplyOrgRecord")
    Flowable<HttpResult<List<ApplyOrgRecordBean>>> getPersonalApplyRecords(@Field("page") int page,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("userId") String userId,
                                                                             @Field("orgId") String orgId);

    /**
     * 添加税号
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/addOrgTaxpayerTypeInfo?")
    Flowable<HttpResult<Optional>> addOrgTaxpayerType(@Field("taxNumber") String taxNumber,
                                                        @Field("orgId") String orgId,
                                                        @Field("taxpayerType") String taxpayerType
    );

    /**
     * 校验是否满足签发CA条件
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getBalanceStatus")
    Flowable<HttpResult<CheckIssueCaBean>> getBalanceStatus(@Field("orgId") String orgId);


    /**
     * 刷新机构信息
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/fetchOrgInfo?")
    Flowable<HttpResult<FetchOrgBean>> fetchOrgInfo(@Field("orgId") String orgId);

    /**
     * 删除未认证机构
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/deleteUncertifiedOrg")
    Flowable<HttpResult<UnitDeleteBean>> deleteUncertifiedOrg(@Field("orgId") String orgId);

    /**
     * 机构认证信息上传（AI）
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/uploadOrgFileAI")
    Flowable<HttpResult<Optional>> uploadOrgFileForAi(
            @Field("orgId") String orgId,
            @Field("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
            @Field("fileRelationIdOrginfoPortrait") String fileRelationIdOrginfoPortrait,
            @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
            @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
            @Field("certificationStatus") String certificationStatus
    );

    /**
     * 机构信息详情
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgDetailInfoByOrgId")
    Flowable<HttpResult<OrgDetailsBean>> getOrgDetailsById(@Field("orgId") String orgId);

    /**
     * 查询机构状态
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getInviteIntoOrgStatus")
    Flowable<HttpResult<InviteIntoOrgStatusBean>> getInviteOrgStatus(@Field("orgId") String orgId);

    /**
     * 激活码激活
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/activate")
    Flowable<HttpResult<Optional>> activateCode(@Field("cardNo") String cardNo, @Field("accountType") String accountType, @Field("orgId") String orgId);

    /**
     * 提交管理员变更申请
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/applyOrgManagerChange")
    Flowable<HttpResult<OcrStatusBean>> applyOrgManagerChange(@Field("orgId") String orgId,
                                                                @Field("changeStatementFileId") String changeStatementFileId,
                                                                @Field("applicationReason") String applicationReason,
                                                                @Field("manualServiceStatus") String manualServiceStatus
    );

    /**
     * 查询机构银行认证记录
     */
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryRecord")
    Flowable<HttpResult<AuthenticationRecord>> queryBankAuthRecord(@Field("orgCode") String orgCode);

    /**
     * 邀请加入机构
     *
     * @param invitedUserId      邀请用户ID
     * @param telephoneNum       手机号邀请
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/inviteIntoOrg")
    Flowable<HttpResult<Optional>> inviteIntoOrg(
            @Field("invitedUserId") String invitedUserId,
            @Field("orgId") String orgId,
            @Field("inviteExplain") String inviteExplain,
            @Field("invitedWay") String invitedWay,
            @Field("telephoneNum") String telephoneNum,
            @Field("invitedType") String invitedType
    );


    /**
     * 添加机构银行信息
     *
     * @param orgId        当前机构ID
     * @param userId       操作的人
     * @param bankName     银行全称
     * @param bankAccount  银行账号
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/addOrgBankInfo?")
    Flowable<HttpResult<Optional>> addOrgBankInfo(@Field("orgId") String orgId,
                                                    @Field("userId") String userId,
                                                    @Field("bankName") String bankName,
                                                    @Field("bankAccount") String bankAccount,
                                                    @Field("registeredCapital") String registeredCapital);

    /**
     * 机构编辑认证信息上传 (OCR)
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgInfoEditOCR")
    Flowable<HttpResult<OcrStatusBean>> editOrgInfoByOcr(
            @Field("orgId") String orgId,
            @Field("orgName") String orgName,
            @Field("legalRealName") String legalRealName,
            @Field("legalIdNumber") String legalIdNumber,
            @Field("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
            @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
            @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
            @Field("fileRelationIdOrgNameChangeCertificate") String fileRelationIdOrgNameChangeCertificate,
            @Field("manualServiceStatus") String manualServiceStatus
    );

    /**
     * 机构注册附件上传（OCR）
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/uploadOrgFileOCR")
    Flowable<HttpResult<OrgInfoOCRBean>> uploadOrgFileForOcr(
            @Field("orgId") String orgId,
            @Field("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
            @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
            @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
            @Field("fileRelationIdOrginfoPortrait") String fileRelationIdOrginfoPortrait,
            @Field("fileRelationIdLegalCertificate") String fileRelationIdLegalCertificate,
            @Field("manualServiceStatus") String manualServiceStatus
    );

    /**
     * 编辑机构信息
     *
     * @param orgName      机构名称
     * @param orgCode      机构信用代码
     * @param legalRealName 法人真实名称
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgEidt")
    Flowable<HttpResult<Optional>> editOrg(@Field("orgType") String orgType,
                                             @Field("orgId") String orgId,
                                             @Field("orgName") String orgName,
                                             @Field("orgCode") String orgCode,
                                             @Field("legalRealName") String legalRealName,
                                             @Field("legalIdNumber") String legalIdNumber,
                                             @Field("userId") String userId
    );

    /**
     * 更新机构管理员
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/changedOrgManager")
    Flowable<HttpResult<Optional>> changeOrgManager(@Field("orgId") String orgId, @Field("newUserId") String newUserId);

    /**
     * 打款金额验证
     */
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/verifyIden")
    Flowable<HttpResult<StatusBean>> verifyPaymentAmount(@Field("paymentAmount") String paymentAmount,
                                                           @Field("orgCode") String orgCode);


    /**
     * 进行银行资料查询
     */
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryIden")
    Flowable<HttpResult<StatusBean>> queryBankIdentity(@Field("orgCode") String orgCode);

    /**
     * 设置机构区域代码
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/addOrgAreaCode")
    Flowable<HttpResult<Optional>> addOrgAreaCode(@Field("areaCode") String areaCode, @Field("orgId") String orgId);

    /**
     * 根据机构名称获取机构列表
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getSearchOrgByOrgName")
    Flowable<HttpResult<List<SearchOrgBean>>> searchOrgByName(@Field("orgName") String orgName);


    /**
     * 删除机构成员
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/outMemberFromOrg?")
    Flowable<HttpResult<Optional>> removeOrgMembers(@Field("userId") String userId,
                                                      @Field("deleteUserIds") String deleteUserIds,
                                                      @Field("orgId") String orgId,
                                                      @Field("deleteExplain") String deleteExplain
    );

    /**
     * 退出集团，解散部门
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/exitDepartGroup?")
    Flowable<HttpResult<Optional>> exitDepartGroup(@Field("orgId") String orgId);


    /**
     * 机构分为部门信息列表
     */
    @POST("ctepapp/orgInfo/getAllOrgListInfoByUserId")
    Flowable<HttpResult<List<OrgDetailsBean>>> getAllOrgListByUser();

    /**
     * 机构分为部门信息列表
     */
    @POST("ctepapp/orgInfo/departListAsLegalInfo")
    Flowable<HttpResult<List<OrgDetailsBean>>> listDepartAsLegalInfo();

    /**
     * 根据用户ID获取机构信息
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgListInfoByUserId")
    Flowable<HttpResult<List<OrgDetailsBean>>> getOrgListByUser(@Field("userId") String userId);

    /**
     * 获取机构成员列表
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgMemberListInfo?")
    Flowable<HttpResult<List<OrgMemberListBean>>> getOrgMembers(@Field("orgId") String orgId);

    /**
     * 根据部门ID返回所属机构信息
     *
     * @param orgId 部门ID
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/branchInfoOrg")
    Flowable<HttpResult<Optional>> queryBranchOrgInfo(@Field("orgIds") String orgId);


    /**
     * 校验机构注册进度
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/checkOrgRegisterComplete")
    Flowable<HttpResult<CheckOrgRegisterBean>> checkOrgRegisterComplete(
            @Field("orgCode") String orgCode,
            @Field("orgName") String orgName,
            @Field("telephoneNum") String telephoneNum,
            @Field("realName") String realName,
            @Field("idNumber") String idNumber,
            @Field("legalRealName") String legalRealName,
            @Field("legalIdNumber") String legalIdNumber,
            @Field("orgType") String orgType
    );

    /**
     * 获取任务数量
     */
    @FormUrlEncoded
    @POST("ctepapp/task/getTaskCount")
    Flowable<HttpResult<TaskCountBean>> getTaskCount(@Field("orgId") String orgId);

    /**
     * 查询当前登入者所在机构的管理员变更申请状态
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getManagerApplicationStatus")
    Flowable<HttpResult<ApplyAdminStatusBean>> getManagerApplicationStatus(@Field("orgId") String orgId);

    /**
     * 查询银行列表
     */
    @POST("ctepapp/enterpriseBankAuth/queryBankList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryBankList();

    /**
     * 查询开户支行
     */
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryBranchBankInfoList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryBranchBanks(@Field("cityCode") String cityCode,
                                                                      @Field("bankCode") String bankCode
    );

    /**
     * 查询开户市
     */
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryCityInfoList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryCityList(@Field("provinceCode") String provinceCode);

    /**
     * 查询开户省
     */
    @POST("ctepapp/enterpriseBankAuth/queryProvinceInfoList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryProvinceList();

    /**
     * 转账验证
     */
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/verificationIdenNew")
    Flowable<HttpResult<StatusBean>> verifyBankIdentity(@Field("orgCode") String orgCode,
                                                          @Field("orgName") String orgName,
                                                          @Field("bankAccount") String bankAccount,
                                                          @Field("bankCode") String bankCode,
                                                          @Field("bankName") String bankName,
                                                          @Field("branchBankName") String branchBankName);


    /**
     * 获取待办信息
     */
    @FormUrlEncoded
    @POST("ctepapp/task/listTask")
    Flowable<HttpResult<List<TaskListBean>>> listTasks(@Field("page") int page,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("auditStatus") String auditStatus,
                                                         @Field("orgId") String orgId
    );

    /**
     * 审核注册
     */
    @FormUrlEncoded
    @POST("ctepapp/task/auditTask")
    Flowable<HttpResult<Optional>> auditTask(@Field("waitTaskId") String waitTaskId, @Field("auditStatus") String auditStatus);

    /**
     * 更新机构名称
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/requestPullOrgInfo")
    Flowable<HttpResult<Optional>> requestPullOrgInfo(@Field("orgCode") String orgCode);

    /**
     * 通知管理员审批
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/remindManagerAudit")
    Flowable<HttpResult<Optional>> remindManagerAudit(@Field("orgId") String orgId);
}
