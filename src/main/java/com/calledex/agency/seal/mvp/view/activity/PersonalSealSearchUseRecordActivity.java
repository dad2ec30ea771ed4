/*
 * Searches one seal's use records by keyword. The seal id comes from the launching intent, and the
 * search box gets focus and the keyboard after a short delay. Typed text flows through an
 * RxBinding stream, which is debounced and moved to the main thread, into onQueryChanged; that
 * method clears the list, resets to page 1 and calls loadData. The presenter returns rows through
 * showSealRecords. The stream's subscription is kept so onDestroy can dispose of it, and the
 * cancel text closes the screen.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding3.widget.RxTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.seal.binding.OperateRecordActivityBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealRecordBean;
import com.calledex.agency.seal.mvp.model.PersonalSealUseRecordModel;
import com.calledex.agency.seal.mvp.presenter.PersonalSealUseRecordPresenter;
import com.calledex.agency.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import seal.view.SealRecordFilterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PersonalSealSearchUseRecordActivity extends LoadHelperActivity<PersonalSealUseRecordPresenter, SealRecordBean>
        implements SealRecordFilterView  {

    /**
     * Null when the intent has no extras or no sealId entry; passed unchanged to every query.
     */
    private String sealId;
    /**
     * Null until the first non-empty text arrives; clearing the box does not reset it.
     */
    private String keyword;
    private Disposable queryDisposable;

    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void bindEvents() {
        binding.cancelText.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void loadData(int pageIndex) {
        // Page size is 15; only pageIndex and keyword change between calls, since the other filter
        // arguments are fixed.
        presenter.querySealRecords(pageIndex,15,0,sealId,"","","","",keyword);
    }

    @Override
    protected String getTitleText() {
        return "使用记录";
    }

    @Override
    public void showSealRecords(List<SealRecordBean> datas) {
        setListData(datas);
    }

    @Override
    public void initData() {
        super.initData();
        showKeyboard(binding.editText);
    }

    @Override
    public void initView() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sealId = bundle.getString("sealId");
        }
        super.initView();
        findViewById(R.id.cancel).setOnClickListener(this);
        setupTitle();
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalSealUseRecordPresenter(new PersonalSealUseRecordModel(), this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initListener() {
        super.initListener();
        // Each keystroke restarts a 500 ms timer: typing a, b and c quickly sends a single event
        // with abc once 500 ms pass with no input. debounce emits on a background scheduler, so
        // the stream switches to the main thread before the adapter is touched.
        queryDisposable = RxTextView.textChangeEvents(binding.editText)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQueryChanged);
    }

    @Override
    protected void onDestroy() {
        // Stops the text stream so that no delayed search event reaches a destroyed activity.
        if (queryDisposable != null) {
            queryDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        binding = OperateRecordActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    private void setupTitle() {
        getTitleBar().setTitleText("使用记录");
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    private void onQueryChanged(TextViewTextChangeEvent event) throws Exception {
        // Empty text is dropped, including the initial value and a cleared box, so the last
        // keyword and its results stay on screen.
        if (event.getText().length() == 0) return;
        keyword = event.getText().toString();
        refreshSearch();
    }

    @Override
    public void showFilterCondition(FilterConditionBean bean) {
    }

    @Override
    public void hideKeyboard() {
        // Hides the keyboard from whichever view has focus; nothing happens if no view does.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard request is skipped.
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    private void refreshSearch() {
        // Removes the old rows and resets the page index to 1, so the new keyword's first page is
        // not appended to the previous results.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        setPageIndex(1);
        loadData(1);
    }

    @Override
    public void showKeyboard(EditText mSearchEditText) {
        // Runs 200 ms later through the view's message queue, not straight away during initData.
        mSearchEditText.postDelayed(() -> {
            focusAndShowKeyboard(mSearchEditText);
        }, 200L);
    }

    OperateRecordActivityBinding binding;

}
