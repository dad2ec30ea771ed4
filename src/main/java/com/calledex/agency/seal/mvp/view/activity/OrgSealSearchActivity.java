/*
 * Searches one organization's authorization records by keyword and lists them page by page.
 * initView reads orgId, sealToOrgId and orgInfo from the launch extras, and initData then wires
 * the Enter key and raises the keyboard. Pressing Enter copies the typed text into keyword and
 * reloads from the first page. loadData hands the page, keyword and orgInfo's seal id to the
 * presenter, and results come back through showSignAuditPage. Row actions from the adapter arrive
 * at searchRecords.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.bean.SignAuditBean;
import com.calledex.agency.seal.mvp.model.OrgSealSearchModel;
import com.calledex.agency.seal.mvp.presenter.OrgSealSearchPresenter;
import com.calledex.agency.seal.mvp.view.adapter.AdapterAuthorizeRecord;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.seal.binding.SearchBinding;

import seal.view.SignAuditListView;

/**
 * 用途：授权记录搜索页
 */
public class OrgSealSearchActivity extends LoadHelperActivity<OrgSealSearchPresenter, SignAuditBean>
        implements SignAuditListView, AdapterAuthorizeRecord.AuthorizeRecordListener {


    private AdapterAuthorizeRecord recordAdapter;
    private String orgId;
    private SealOrgBean orgInfo;
    /**
     * Starts empty, so loads before the first Enter press send no keyword; only the Enter handler
     * replaces it.
     */
    private String keyword = "";
    private String sealToOrgId;
    private EditText searchEditText;
    private SearchBinding binding;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Restarts paging: whenever hideLoading is called, the page index goes back to 1 and page 1 is
     * requested again with the current keyword.
     */
    @Override
    public void hideLoading() {
        setPageIndex(1);
        loadData(1);
    }

    @Override
    public void showKeyboard(EditText searchEditText) {
        // Waits 200 ms before focusing and opening the soft keyboard; if the input service lookup
        // returns null, the keyboard is simply not shown.
        searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEditText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);//显示键盘
                if (inputManager != null) {
                    inputManager.showSoftInput(searchEditText, 0);
                }
            }
        }, 200);
    }

    /**
     * 搜索结果
     *
     * @param recordList recordList
     */
    @Override
    public void showSignAuditPage(List<SignAuditBean> recordList) {
        setListData(recordList);
    }

    @Override
    protected BaseQuickAdapter<SignAuditBean, BaseViewHolder> createAdapter() {
        // The adapter is kept in a field and given this activity as its listener, so row callbacks
        // reach searchRecords.
        recordAdapter = new AdapterAuthorizeRecord();
        recordAdapter.setAuthorizeRecordListener(this);
        return recordAdapter;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;

    }

    @Override
    protected void bindEvents() {

        binding.cancel.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void loadData(int pageIndex) {
        // Page size is 15; orgInfo must already be set by initView, or getSealId throws a
        // NullPointerException.
        presenter.searchSignAudits(pageIndex, 15, 0, orgId,
                orgInfo.getSealId(), "", "", keyword, "", "");
    }

    @Override
    public void initData() {
        super.initData();
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press of Enter, which also delivers
                // ACTION_UP, triggers a single search. Returning false leaves the key event
                // unconsumed for the EditText's own handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//点击回车
                    keyword = searchEditText.getText().toString();
                    reloadFirstPage();
                    hideKeyboard();
                }
                return false;
            }
        });


        showKeyboard(searchEditText);
    }

    @Override
    public void initView() {
        // Expects launch extras carrying orgId, sealToOrgId and a serializable orgInfo; they are
        // stored before super.initView() so they are in place for the later loads.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        sealToOrgId = bundle.getString("sealToOrgId");
        orgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");
        super.initView();
        searchEditText = findViewById(R.id.editText);
        searchEditText.setHint("请输入被授权人名称");
    }

    @Override
    public void initPresenter() {
        presenter = new OrgSealSearchPresenter(new OrgSealSearchModel(), this);
    }

    @Override
    protected String getTitleText() {
        return "授权记录";
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected View createContentView() {
        binding = SearchBinding.inflate(getLayoutInflater());

        return binding.getRootView();

    }

    @Override
    public void searchRecords(String keyword) {
        // Row callback from the adapter: cancels that authorization within orgId. Enter-key
        // searches go through loadData instead.
        presenter.cancelAuthorization(keyword, orgId);
    }

    @Override
    public void hideKeyboard() {

        // Uses the window token of whichever view holds focus; when nothing is focused, the call
        // does nothing.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);      //隐藏键盘
        }
    }
}
