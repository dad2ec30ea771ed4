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
     * @param accountId 账户ID
     * @param signId 签署ID
     * @param taskId 任务ID
     * @param taskType 任务类型
     * @param type 类型
     * @return 证书列表
     */
    Flowable<List<CertListBean>> fetchCertList(String accountId,
                                                  String signId,
                                                  String taskId,
                                                  String taskType,
                                                  String type);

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
