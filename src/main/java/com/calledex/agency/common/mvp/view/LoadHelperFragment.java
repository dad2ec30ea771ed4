/*
 * Paged list fragment that connects a refresh layout, a RecyclerView taken from a
 * LoadingRecyclerView and a quick adapter to the subclass's loadData(page). initView runs
 * setupRefresh, bindViews and then setupRecyclerView, so getRefreshLayout must work before
 * bindViews runs, while getRecyclerView2 and createAdapter only need to work after it.
 * Pull-to-refresh resets the page counter to 1 and load-more advances it by one, and both then
 * call loadData. Results come back through onDataLoaded, which replaces the list on page 1 and
 * appends on later pages. Failures come back through showError, which steps the counter back after
 * the first page.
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

public abstract class LoadHelperFragment<LHP extends HostPresenter, T extends Serializable> extends BaseLoadingFragment<LHP> {
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Current page, starting at 1; page 1 is treated as a fresh load by onDataLoaded and
     * showError.
     */
    private int page = 1;
    /**
     * True until the first onResume, which passes it to onResumeLoad and then clears it.
     */
    protected boolean firstLoad = true;
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            setPage(1);
            loadData(page);
        }
    };
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Advances before loading, e.g. from 2 to 3 and then loadData(3); showError undoes the
            // step if that load fails.
            setPage(page + 1);
            loadData(page);
        }
    };

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 绑定刷新控件
     *
     * @return 刷新控件
     */
    protected abstract SmartRefreshLayout getRefreshLayout();

    /**
     * 列表的列数
     *
     * @return
     */
    protected int getSpanCount() {
        // A value above 1 makes setupLayoutManager use a grid with that many columns; 1 or less
        // gives a vertical list.
        return 1;
    }

    /**
     * 注意，此方法未必有值
     *
     * @return
     */
    protected abstract LoadingRecyclerView getRecyclerView2();

    /**
     * 关联控件
     */
    protected abstract void bindViews();

    /**
     * 初始化事件监听
     */
    protected abstract void initListeners();

    /**
     * 是否完全禁用上拉加载更多
     *
     * @return
     */
    protected boolean isLoadMoreDisabled() {
        return false;
    }

    protected abstract void loadData(final int page);

    /**
     * 每次重新回到此页面时，重新加载数据
     *
     * @param firstLoading
     */
    public void onResumeLoad(boolean firstLoading) {

    }

    /**
     * 重新加载数据
     */
    protected void reload() {
        // Resetting to page 1 makes onDataLoaded replace the list instead of appending to it.
        page = 1;
        loadData(page);
    }

    private void setupLayoutManager() {
        if (getSpanCount() > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, getSpanCount()));
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
        }
        recyclerView.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        LoadingRecyclerView loadingRecyclerView = getRecyclerView2();
        // getRecyclerView2 may return null, in which case recyclerView stays null and the rest of
        // the setup is skipped.
        recyclerView = loadingRecyclerView == null ? null : loadingRecyclerView.getRecyclerView();
        //当recyclerView能正常获取时
        if ((adapter = createAdapter()) == null || recyclerView == null) {
            // adapter keeps whatever createAdapter returned, but onDataLoaded returns early while
            // either field is null.
            return;
        }
        setupLayoutManager();
        //设置加载更多监听
        if (!isLoadMoreDisabled()) {
            // Load-more is bound to this RecyclerView unless the subclass disables it.
            adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        }
        // A retry request from the LoadingRecyclerView reruns initData, which reloads the current
        // page rather than page 1.
        getRecyclerView2().setOnAfreshReqListener(new LoadingRecyclerView.OnAfreshRequestListener() {
            @Override
            public void onAfreshRequest() {
                initData();
            }
        });
    }

    private void setupRefresh() {
        refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshListener);//刷新监听
        }
    }

    protected int getPage() {
        return page;
    }

    protected void setPage(int page) {
        this.page = page;
    }

    /**
     * 警告：重写此方法，错误信息的提示不再由基类负责！
     *
     * @param error
     */
    @Override
    public void showError(String error) {
        // On a first-page failure, stop the refresh animation and report the error. On later
        // pages, step the page back so the next load-more asks for the same page again: a failed
        // page 3 leaves page at 2, and the next request loads 3.
        if (page == 1) {//初页加载失败，则显示错误
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();  //结束刷新
            }
            super.showError(error);
            showToast(error);
        } else {
            //页码回滚
            page--;
            adapter.loadMoreFail();//加载更多失败
        }
    }

    protected void onDataLoaded(List<T> data) {
        // Ignored when setupRecyclerView found no adapter or no list.
        if (adapter == null || recyclerView == null) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();  //结束刷新
        }
        // Closes the pending load-more before choosing the next state. Non-empty data calls
        // showLoading3, an empty first page calls showContent, and an empty later page marks the
        // adapter's load-more as ended.
        adapter.loadMoreComplete();
        if (data != null && data.size() > 0) {
            showLoading3();
        } else {
            if (page == 1) {
                showContent();
            } else {
                adapter.loadMoreEnd();
            }
        }

        // Page 1 passes data to setNewData even when it is null; later pages append only non-null
        // data.
        if (page == 1) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View createLoadingView() {
        View view = getLayoutView2();
        // The inherited loadingPage field is set to the same LoadingRecyclerView that supplies the
        // list.
        loadingPage = getRecyclerView2();
        return view;
    }

    @Override
    public void initData() {
        // Loads whatever page is current, which is 1 on first display.
        loadData(page);
    }

    @Override
    public void initView() {
        setupRefresh();
        bindViews();
        setupRecyclerView();
    }


    @Override
    public void initListener() {
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses get true only on this instance's first resume.
        onResumeLoad(firstLoad);
        firstLoad = false;
    }
}
