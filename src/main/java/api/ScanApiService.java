package api;

import com.calledex.agency.cert.bean.UserSecurityStatusBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.scan.bean.ExitNoticeBean;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SealStatusBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Scan a QR code shown by a platform to log in or sign there as the user or one of the user's
 * units.
 */
public interface ScanApiService {

    /**
     * 解析二维码
     */
    @POST("ctepapp/scan/getQrCode")
    @FormUrlEncoded
    Flowable<HttpResult<QrCodeBean>> getQrCode(@Field("qrLink") String qrLink);

    /**
     * 可选身份列表
     */
    @POST("ctepapp/scan/getScanUserInfo")
    @FormUrlEncoded
    Flowable<HttpResult<List<ScanUserInfoBean>>> getScanUserInfo(@Field("pId") String pId, @Field("tId") String tId,
                                                                 @Field("QRCodeType") String qrCodeType);

    /**
     * 签章服务说明
     */
    @POST("ctepapp/scan/getSignServiceConfig")
    @FormUrlEncoded
    Flowable<HttpResult<SignServiceConfigBean>> getSignServiceConfig(@Field("platformCode") String platformCode,
                                                                     @Field("toolCode") String toolCode);

    /**
     * 印章存在状态
     */
    @POST("ctepapp/scan/getSealStatus")
    @FormUrlEncoded
    Flowable<HttpResult<SealStatusBean>> getSealStatus(@Field("orgId") String orgId, @Field("platformCode") String platformCode);

    /**
     * 校验用户安全状态
     */
    @POST("ctepapp/user/checkUserSecurityStatus")
    @FormUrlEncoded
    Flowable<HttpResult<UserSecurityStatusBean>> getUserSecurityStatus(@Field("verifyMethod") String verifyMethod,
                                                                       @Field("password") String password,
                                                                       @Field("timestamp") String timestamp,
                                                                       @Field("sign") String sign);

    /**
     * 可用证书列表
     */
    @POST("ctepapp/scan/getCertList")
    @FormUrlEncoded
    Flowable<HttpResult<List<CertListBean>>> getCertList(@Field("pId") String pId, @Field("tId") String tId,
                                                         @Field("QRCodeType") String qrCodeType, @Field("orgId") String orgId,
                                                         @Field("loginUserType") String loginUserType);

    /**
     * 提交签名（确认登录或签章）
     */
    @POST("ctepapp/scan/submitSignature")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> submitSignature(@Field("pId") String pId, @Field("tId") String tId,
                                                   @Field("QRCodeType") String qrCodeType, @Field("loginUserType") String loginUserType,
                                                   @Field("orgId") String orgId, @Field("caType") String caType,
                                                   @Field("caOrgType") String caOrgType, @Field("algorithmType") String algorithmType,
                                                   @Field("verifyId") String verifyId);

    /**
     * 退出（取消）扫码请求
     */
    @POST("ctepapp/scan/submitVerification")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> submitVerification(@Field("pId") String pId, @Field("tId") String tId,
                                                      @Field("status") String status, @Field("message") String message,
                                                      @Field("reason") String reason);

    /**
     * 连续签章的退出通知
     */
    @POST("ctepapp/scan/getExitNotice")
    @FormUrlEncoded
    Flowable<HttpResult<ExitNoticeBean>> getExitNotice(@Field("pId") String pId, @Field("tId") String tId);
}
