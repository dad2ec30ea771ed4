package app.scan;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * 合同签署页面MVP模式Model接口
 */
public interface SignContractModel extends BaseModel2 {

    /**
     * 获取证书列表
     *
     * @return 证书列表
     */
    Flowable<List<CertListBean>> fetchCertList(String pId,
                                                  String tId,
                                                  String qrCodeType,
                                                  String orgId,
                                                  String loginUserType);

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
