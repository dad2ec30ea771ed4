package app.message.api;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import java.util.List;

import ld.c_2;
import mvp.BaseModel2;
import x9.m_2;

/**
 * Model for the message screen; every load wraps its result in c_2.
 */
public interface MessageQuery extends BaseModel2 {
    c_2<List<MessageBean>> loadMessages();
    c_2<AdvertisingBean> loadAdvertising();
    c_2<List<AdvertisingBean>> loadAdvertisingList();
    c_2<UserMessageNumberBean> loadUserMessageNumber();
    c_2<SmsMessageBean> loadSmsMessage();
    /**
     * The only query keyed by an id.
     */
    c_2<m_2> loadDetail(String id);
}
