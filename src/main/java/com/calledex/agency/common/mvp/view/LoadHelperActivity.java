/*
 * Paged list screen built on BaseLoadingActivity. A RecyclerView with a BaseQuickAdapter,
 * pull-to-refresh and load-more all drive loadData through a shared pageIndex that starts at 1.
 * Refresh resets it to 1 and load-more increments it. Results come back through setListData, or
 * through showError2 on failure, and both use pageIndex to decide whether to replace or append
 * rows and how to report errors.
 */
package com.calledex.agency.common.mvp.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import mvp.HostPresenter;

public abstract class LoadHelperActivity<LHP extends HostPresenter,T extends Serializable> extends BaseLoadingActivity<LHP> {
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * The page currently requested; only refresh, load-more, setPageIndex and a failed later page
     * change it.
     */
    private int pageIndex = 1;

    protected LHP presenter2;

    protected boolean firstLoad = true;


    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadFirstPage();
        }
    };

    protected int getSpanCount() {
        return 1;
    }

    protected void reloadFirstPage() {
        pageIndex = 1;
        loadData(pageIndex);
    }

    protected int getPageIndex(){
        return pageIndex;
    }

    protected abstract LoadingRecyclerView getLoadingRecyclerView();

    protected abstract SmartRefreshLayout getRefreshLayout();

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Incremented before the request, so the subclass receives the next page number;
            // showError2 rolls it back if that page fails.
            setPageIndex(++pageIndex);
            loadData(pageIndex);
        }
    };

    protected void setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
    }

    protected boolean isLoadMoreDisabled() {
        return false;
    }


    /**
     * getLoadingRecyclerView is called after createContentView, so it can return a view from that
     * layout; that view is stored as the loading page, and the content view goes straight into the
     * frame.
     */
    @Override
    protected View createLoadingView() {
        View contentView = createContentView();
        loadingPage = getLoadingRecyclerView();
        return contentView;
    }


    protected abstract void bindEvents();
    protected abstract void findViews();
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();
    protected abstract void loadData(int pageIndex);

    protected void onResumeLoad(boolean firstLoad) {

    }

    @Override
    public void initData() {
        loadData(pageIndex);
    }

    @Override
    public void showError2(String msg) {
        // A failed first page finishes the refresh spinner and shows both the error view and a
        // toast. A failed later page, for example page 3, drops pageIndex back to 2 and marks
        // load-more failed, so the next attempt asks for page 3 again.
        if (pageIndex == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            super.showError2(msg);
            showToastMessage(msg);
        }else{
            pageIndex--;
            adapter.loadMoreFail();
        }

    }

    protected void setListData(List<T> data) {
        // Ignores data that arrives before initRecyclerView has set up both the adapter and the
        // RecyclerView.
        if (adapter == null || recyclerView == null) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        adapter.loadMoreComplete();
        // Empty data on the first page shows the content view; empty data on a later page ends
        // load-more.
        if (data == null || data.size() <= 0) {
            if (pageIndex == 1) {
                showContent();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            showLoading2();
        }

        // The first page replaces the rows, even with null or empty data; later pages only append
        // non-empty lists, so an empty page 4 leaves the rows unchanged.
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            if (data != null && data.size() > 0) {
                adapter.addData(data);
            }
        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public void initView() {
        initRefreshLayout();
        findViews();
        initRecyclerView();
    }

    @Override
    public void initListener() {
        super.initListener();
        bindEvents();
    }

    private void setupLayoutManager() {
        if (getSpanCount() > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    private void initRecyclerView() {
        // Returns before attaching anything when either is null, so such a screen gets no layout
        // manager and no load-more.
        recyclerView = getLoadingRecyclerView().getRecyclerView();
        adapter = createAdapter();
        if (adapter == null || recyclerView == null) {
            return;
        }
        setupLayoutManager();

        if (!isLoadMoreDisabled()) {
            adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        }
        // Load-more is requested while the list is still three items from its end.
        adapter.setPreLoadNumber(3);
        getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.OnAfreshRequestListener() {
            @Override
            public void onAfreshRequest() {
                // A retry from the list's own error view reloads the current page rather than page
                // 1.
                loadData(pageIndex);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter2 is separate from BaseMvpActivity's presenter and is destroyed after it.
        if (presenter2 != null) {
            presenter2.onDestroy();
            presenter2 = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeLoad(firstLoad);
        firstLoad = false;
    }
}
