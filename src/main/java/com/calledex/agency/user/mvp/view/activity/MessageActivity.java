/*
 * Shows the user's messages as a paged, refreshable list built on LoadHelperActivity, which asks
 * for pages through loadData and receives rows through setListData. MessagePresenter loads the
 * pages and records read state. The title bar's text button marks everything read, and tapping a
 * row reports it, marks it read locally and hands its jump target to the injected IPublicService.
 */
package com.calledex.agency.user.mvp.view.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.BaseListPageBinding;

import app.user.contract.MessageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.user.mvp.model.MessageModel;
import com.calledex.agency.user.mvp.presenter.MessagePresenter;
import com.calledex.agency.user.mvp.view.adapter.MessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import router.RouterManager;

import java.util.List;

/**
 * 消息列表
 */
@Route(path = "/user/MessageActivity")
public class MessageActivity extends LoadHelperActivity<MessagePresenter, MessageBean> implements MessageView {
    BaseListPageBinding viewBinding;
    @Autowired
    IPublicService publicService;

    @Override
    protected void findViews() {
    }

    @Override
    protected View createContentView() {
        return (viewBinding = BaseListPageBinding.inflate(getLayoutInflater())).getRootView();
    }

    @Override
    public void initView() {
        // Adds a black 14dp text button to the title bar; bindEvents reads it back through
        // getRightView to attach the mark-all-read call.
        super.initView();
        TextView textView = new TextView(appContext);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText("全部已读");
        getTitleBar().setRightView(textView);
    }

    @Override
    public void initPresenter() {
        // Injects publicService, which the row click handler needs.
        RouterManager.getInstance().inject(this);
        presenter = new MessagePresenter(new MessageModel(), this);
    }

    @Override
    protected void bindEvents() {
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部已读
                presenter.markAllRead();
            }
        });
        // The row's message id and type go to the presenter. If its read type is not "01", the row
        // is set to "01" and redrawn in place. Then publicService opens whatever its jump type,
        // org id and platform code point to.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // MessageActivity.this.adapter is written out because the callback's own adapter
                // parameter shadows the field.
                MessageBean bean = (MessageBean) MessageActivity.this.adapter.getItem(position);
                presenter.updateMessage(bean.getMsgId(), ((MessageBean) MessageActivity.this.adapter.getItem(position)).getMsgType());
                //更改未读还是已读
                if (!"01".equals(bean.getReadType())) {
                    bean.setReadType("01");
                    adapter.notifyItemChanged(position);
                }
                publicService.startFileAction(appContext, bean.getJumpType(), bean.getOrgId(), bean.getPlatformCode());

            }
        });
    }
    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView(){
        return viewBinding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout(){
        return viewBinding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter<MessageBean, BaseViewHolder> createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected void loadData(int page) {
        // Requests 15 messages per page; the page number comes from the base class.
        presenter.loadMessages(page, 15);
    }

    @Override
    public void onEmpty() {
        // After the toast, reloadFirstPage restarts paging from the first page so the whole list
        // is fetched again.
        dismissLoadingDialog();
        showToastMessage("消息全部已读");
        reloadFirstPage();
    }

    @Override
    public void onMessageListLoaded(List<MessageBean> messageBeanList) {
        // Hands the loaded page to the base class's setListData, which fills the adapter.
        setListData(messageBeanList);
    }
}
