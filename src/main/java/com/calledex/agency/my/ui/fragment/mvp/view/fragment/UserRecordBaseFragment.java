package com.calledex.agency.my.ui.fragment.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.RecordDetailBean;
import com.calledex.agency.common.mvp.view.BaseMvpFragment;
import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.UserRecordModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.UserRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import contract.UserRecordView;

/**
 * One tab of the operation records ("user" or "org"): pages of the records of that type, narrowed
 * by the search keyword and by the filter panel's operation type and dates. Pages of 15 load as
 * the list is scrolled to its end; an empty page ends the list.
 */
public class UserRecordBaseFragment extends BaseMvpFragment<UserRecordPresenter> implements UserRecordView {

    private static final int PAGE_SIZE = 15;
    /** The condition type of the operation-record filter (the activity reads "07" too). */
    private static final String CONDITION_TYPE = "07";

    private final String recordType;
    private final List<FilterConditionBean> filterConditions = new ArrayList<>();
    private final List<RecordDetailBean> records = new ArrayList<>();
    private final RecordAdapter adapter = new RecordAdapter();
    private RecyclerView recyclerView;
    private ErrorLayout errorLayout;
    private int page = 1;
    private boolean loading;
    private boolean lastPage;
    private String keyword;
    private String busType;
    private String startTime;
    private String endTime;

    public UserRecordBaseFragment(String recordType) {
        this.recordType = recordType;
    }

    @Override
    protected View getLayoutView2() {
        View root = getLayoutInflater().inflate(R.layout.my_fragment_user_record, null, false);
        recyclerView = root.findViewById(R.id.rv_record);
        errorLayout = root.findViewById(R.id.error_layout);
        return root;
    }

    @Override
    public void initPresenter() {
        presenter = new UserRecordPresenter(new UserRecordModel(), this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!loading && !lastPage && !view.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadFilterConditions(CONDITION_TYPE);
        load(1);
    }

    private void load(int pageIndex) {
        loading = true;
        page = pageIndex;
        presenter.loadRecords(0, pageIndex, PAGE_SIZE, endTime, keyword, busType, null, null, null,
                null, null, recordType, startTime, null, null, null);
    }

    @Override
    public void showRecords(List<RecordDetailBean> list) {
        loading = false;
        if (page == 1) {
            records.clear();
        }
        lastPage = list == null || list.isEmpty();
        if (list != null) {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (records.isEmpty()) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showContent();
        }
    }

    @Override
    public void showLoadError() {
        loading = false;
        errorLayout.showError();
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> list) {
        filterConditions.clear();
        if (list != null) {
            filterConditions.addAll(list);
        }
    }

    public List<FilterConditionBean> getFilterConditions() {
        return filterConditions;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** Searching starts from an empty list until a keyword is given. */
    public void startSearch() {
        records.clear();
        adapter.notifyDataSetChanged();
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    public void cancelSearch() {
        keyword = null;
        load(1);
    }

    public void filterRecords(String keyword, String startTime, String busType, String endTime) {
        this.keyword = keyword;
        this.startTime = startTime;
        this.busType = busType;
        this.endTime = endTime;
        load(1);
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_user_record, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecordDetailBean record = records.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_record_platform)).setText(record.platformName);
            ((TextView) holder.itemView.findViewById(R.id.tv_record_operation)).setText(record.operationName);
            ((TextView) holder.itemView.findViewById(R.id.tv_record_time)).setText(record.operationTime);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
