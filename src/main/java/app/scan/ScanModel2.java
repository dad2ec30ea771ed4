/*
 * Declares the scan module's requests, each returning a Flowable: the user's security status, the
 * sign service config, the scanned user info list and the seal status, plus submitting a signature
 * and a verification result. The two submit calls yield only the module's Optional response
 * wrapper, not a data bean. Every argument is a String, including timestamp and sign, so callers
 * format them before calling.
 */
package app.scan;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SealStatusBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * fetchUserSecurityStatus, submitSignature and submitVerification take the same parameter lists as
 * the methods of the same names in SignContractModel; submitSignature and fetchScanUserInfo share
 * the leading pId, tId and qrCodeType arguments.
 */
public interface ScanModel2 extends BaseModel2 {

    /**
     * 获取用户安全状态信息
     *
     * @return 用户安全状态
     */
    Flowable<UserSecurityStatusBean> fetchUserSecurityStatus(String verifyMethod,
                                                                String password,
                                                                String timestamp,
                                                                String sign);

    /**
     * 获取签署服务配置
     *
     * @return 签署服务配置
     */
    Flowable<SignServiceConfigBean> fetchSignServiceConfig(String platformCode, String toolCode);


    /**
     * 获取扫码用户信息
     *
     * @return 扫码用户信息列表
     */
    Flowable<List<ScanUserInfoBean>> fetchScanUserInfo(String pId,
                                                          String tId,
                                                          String qrCodeType);

    /**
     * 提交签名
     *
     * @return 提交签名结果
     */
    Flowable<Optional> submitSignature(String pId,
                                      String tId,
                                      String qrCodeType,
                                      String loginUserType,
                                      String orgId,
                                      String caType,
                                      String caOrgType,
                                      String algorithmType,
                                      String verifyId);


    /**
     * 获取印章状态
     *
     * @return 印章状态
     */
    Flowable<SealStatusBean> fetchSealStatus(String orgId, String platformCode);

    /**
     * 提交验证
     *
     * @return 提交验证结果
     */
    Flowable<Optional> submitVerification(String pId,
                                          String tId,
                                          String status,
                                          String message,
                                          String reason);
}
