/*
 * List view callbacks for messages: a loaded MessageBean list, or a signal that there are none.
 */
package app.user.contract;

import com.calledex.agency.common.contract.MessageBean;

import java.util.List;

import mvp.BaseListView;

public interface MessageView extends BaseListView {
    void onMessageListLoaded(List<MessageBean> messageList);

    void onEmpty();
}
