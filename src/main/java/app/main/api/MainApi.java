package app.main.api;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import java.util.List;

import ld.c_2;

import rf.e_2;
import rf.o_2;

import x9.m_2;

/**
 * Only the methods marked e_2 take arguments, each sent under the key named in its rf.c_2
 * annotation. The rest send none.
 */
public interface MainApi {

  @o_2("common/advertisement/getAdvertisementUpToTheMinute")
  c_2<HttpResult<AdvertisingBean>> getAdvertisement();

  @o_2("ctepapp/task/getMsgUnreadNum")
  c_2<HttpResult<UserMessageNumberBean>> getUnreadMessageNum();

  @e_2
  @o_2("ctepapp/task/getTaskCount")
  c_2<HttpResult<TaskCountBean>> getTaskCount(@rf.c_2("orgId") String orgId);

  /**
   * 获取重要消息数据
   */
  @o_2("ctepapp/task/listMajorMsg")
  c_2<HttpResult<List<MessageBean>>> listMajorMessages();

  @o_2("common/sms/getOrgNameChangeSmsInfo")
  c_2<HttpResult<SmsMessageBean>> getOrgNameChangeSms();

  /**
   * All ids go in a single String parameter under the key smsInfoIds, not as a list.
   */
  @e_2
  @o_2("common/sms/updateSmsInfoMsgStatusRead")
  c_2<HttpResult<m_2>> markSmsRead(@rf.c_2("smsInfoIds") String smsInfoIds);


  @e_2
  @o_2("common/advertisement/getAdvertisementByLocation?")
  c_2<HttpResult<List<AdvertisingBean>>> getAdvertisementByLocation(@rf.c_2("locationId") String locationId);


}
