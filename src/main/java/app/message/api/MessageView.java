package app.message.api;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import java.util.List;

import mvp.BaseView;

/**
 * Each show method takes the type that the matching MessageQuery load returns inside its Flowable;
 * loadDetail has no counterpart here.
 */
public interface MessageView extends BaseView {
    void showMessages(List<MessageBean> messages);
    void showAdvertising(AdvertisingBean advertisingBean);
    void showAdvertisingList(List<AdvertisingBean> advertisingBeans);
    void showUserMessageNumber(UserMessageNumberBean bean);
    void showSmsMessage(SmsMessageBean smsMessageBeans);
}
