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
 * fetchUserSecurityStatus, submitSignature and submitVerification have the same signatures as in
 * SignContractModel, so a class implementing both interfaces needs only one method for each.
 */
public interface ScanModel2 extends BaseModel2 {

    /**
     * 获取用户安全状态信息
     *
     * @param userId 用户ID
     * @param accountId 账户ID
     * @param signId 签署ID
     * @param taskId 任务ID
     * @return 用户安全状态
     */
    Flowable<UserSecurityStatusBean> fetchUserSecurityStatus(String userId,
                                                                String accountId,
                                                                String signId,
                                                                String taskId);

    /**
     * 获取签署服务配置
     *
     * @param unitNo 单位编号
     * @param accountId 账户ID
     * @return 签署服务配置
     */
    Flowable<SignServiceConfigBean> fetchSignServiceConfig(String unitNo, String accountId);


    /**
     * 获取扫码用户信息
     *
     * @param signId 签署ID
     * @param taskId 任务ID
     * @param userId 用户ID
     * @return 扫码用户信息列表
     */
    Flowable<List<ScanUserInfoBean>> fetchScanUserInfo(String signId,
                                                          String taskId,
                                                          String userId);

    /**
     * 提交签名
     *
     * @param certKey 证书密钥
     * @param accountId 账户ID
     * @param taskId 任务ID
     * @param signId 签署ID
     * @param businessIds 业务ID列表
     * @param userId 用户ID
     * @param finalSignResult 最终签名结果
     * @param timeStamp 时间戳
     * @param signContent 签名内容
     * @return 提交签名结果
     */
    Flowable<Optional> submitSignature(String certKey,
                                      String accountId,
                                      String taskId,
                                      String signId,
                                      String businessIds,
                                      String userId,
                                      String finalSignResult,
                                      String timeStamp,
                                      String signContent);


    /**
     * 获取印章状态
     *
     * @param signId 签署ID
     * @param accountId 账户ID
     * @return 印章状态
     */
    Flowable<SealStatusBean> fetchSealStatus(String signId, String accountId);

    /**
     * 提交验证
     *
     * @param signId 签署ID
     * @param taskId 任务ID
     * @param unitNo 单位编号
     * @param contactNo 联系方式
     * @param name 姓名
     * @return 提交验证结果
     */
    Flowable<Optional> submitVerification(String signId,
                                          String taskId,
                                          String unitNo,
                                          String contactNo,
                                          String name);
}
