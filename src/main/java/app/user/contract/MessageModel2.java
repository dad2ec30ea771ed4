package app.user.contract;

import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;

public interface MessageModel2 extends BaseModel2 {
    /**
     * This call is paged. Both arguments are ints, so keep currentPage before pageSize.
     */
    ld.c_2<List<MessageBean>> getMessageList(int currentPage, int pageSize);

    ld.c_2<Optional> markRead(String id, String readType);

    ld.c_2<Optional> getUnreadCount();
}
