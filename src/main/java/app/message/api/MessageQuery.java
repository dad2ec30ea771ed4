/*
 * Declares the data loads behind the message screen: a MessageBean list, a single AdvertisingBean,
 * an AdvertisingBean list, a UserMessageNumberBean and an SmsMessageBean. loadDetail differs from
 * the rest: it takes an smsInfoIds string and yields an untyped JsonObject.
 */
package app.message.api;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;
import com.google.gson.JsonObject;

/**
 * Model for the message screen; every load wraps its result in Flowable.
 */
public interface MessageQuery extends BaseModel2 {
    Flowable<List<MessageBean>> loadMessages();
    Flowable<AdvertisingBean> loadAdvertising();
    Flowable<List<AdvertisingBean>> loadAdvertisingList();
    Flowable<UserMessageNumberBean> loadUserMessageNumber();
    Flowable<SmsMessageBean> loadSmsMessage();
    Flowable<JsonObject> loadDetail(String smsInfoIds);
}
