package app.user.contract;

import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface MessageModel2 extends BaseModel2 {
    /**
     * This call is paged. Both arguments are ints, so keep page before pageSize.
     */
    Flowable<List<MessageBean>> getMessageList(int page, int pageSize);

    Flowable<Optional> markRead(String msgId, String msgType);

    Flowable<Optional> markAllRead();
}
