/*
 * Lets the user look up an organization by name and pick one, which is handed to the
 * /org/AddOrgActivity route. Typing in orgEdit is debounced by 500 ms and sent to
 * SearchOrgPresenter, which answers through showSearchResults; the Enter key and the click handler
 * also query, with the text upper-cased. The activity's searchResults list is the very list the
 * OrgSearchAdapter shows, so every refresh is a clear, then addAll, then notifyDataSetChanged on
 * that one list. When a search finds nothing, a fail layout appears with a legal-registration path
 * and a link that opens the authorization letter preview once storage permission is granted.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.EditTextUtils;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.org.OrgSearchView;

import app.organization.binding.SearchBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.SearchOrgBean;
import com.calledex.agency.organization.mvp.model.SearchOrgModel;
import com.calledex.agency.organization.mvp.presenter.SearchOrgPresenter;
import com.calledex.agency.organization.mvp.view.adapter.OrgSearchAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import router.RouterManager;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import permission.PermissionUtils;

/**
 * Registered under this path so RouterManager can open the screen by its route string.
 */
@Route(path = "/org/OrgSearchActivity")
public class SearchOrgActivity extends BaseLoadingActivity<SearchOrgPresenter> implements OrgSearchView {

    /**
     * Shared by reference with OrgSearchAdapter, which receives it in initView. It must be changed
     * in place and never reassigned, or the adapter would keep showing the old list.
     */
    List<SearchOrgBean> searchResults = new ArrayList<>();
    private OrgSearchAdapter adapter;
    /**
     * Set only by an Enter-key search. showSearchResults reads it to decide whether an empty
     * result should reveal the fail layout, and clears it after every result.
     */
    private boolean searchPending = false;
    SearchBinding binding;
    private String keyword = "";
    private Disposable textChangeDisposable;

    @Override
    public void initData() {

    }

    @Override
    public void showSearchResults(List<SearchOrgBean> orgBeans) {
        searchResults.clear();
        searchResults.addAll(orgBeans);
        adapter.notifyDataSetChanged();
        // Worked cases: a debounced search that returns 0 items while searchPending is false
        // leaves both views as they were. The same empty result after Enter hides the list and
        // shows the fail layout. Any non-empty result shows the list and hides the fail layout,
        // whatever the flag.
        if (searchResults.size() == 0 && searchPending) {
            searchPending = false;
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.failLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        } else if (searchResults.size() != 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.failLayoutBinding.getRoot().setVisibility(View.GONE);
        }
        // Cleared on every path, so the next debounced result is not treated as an Enter search.
        searchPending = false;
    }

    @Override
    public void initView() {
        showLoading2();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // The search control is disabled while the list is being dragged or is settling, and
        // enabled again once scrolling is idle.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.searchText.setEnabled(true);
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        binding.searchText.setEnabled(false);
                        break;

                }
            }
        });
        adapter = new OrgSearchAdapter(searchResults);
        binding.recyclerView.setAdapter(adapter);
        // Caps the organization-name input at 50 characters.
        EditTextUtils.setMaxLength(binding.orgEdit, 50);

        // The span covers offsets 8 to 15 of this 15-character text. Counting from 0, offset 7 is
        // the full-width comma, so only the seven characters after it are clickable. Both offsets
        // must be recomputed if the text changes.
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append("我是单位管理员，下载授权委托书");
        s.setSpan(new ClickableSpan() {
                      @Override
                      public void onClick(View view) {
                          requestDownloadPermission();
                      }

                      @Override
                      public void updateDrawState(TextPaint ds) {
                          ds.setUnderlineText(false);    //去掉下划线
                          ds.setColor(getResources().getColor(R.color.zzColorPrimary));
                      }
                  }
                , 8, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link text
        // would show, but its onClick would never run.
        binding.failLayoutBinding.adminRegister.setMovementMethod(LinkMovementMethod.getInstance());
        binding.failLayoutBinding.adminRegister.setText(s);

    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and hands the grant result to openAuthorizationLetter as a
     * boolean.
     */
    private void requestDownloadPermission() {
        PermissionUtils.request(this::openAuthorizationLetter, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 跳转PDF预览界面
    private void openAuthorizationLetter(boolean isGranted) {
        // On grant, routes with three string extras: the PDF to preview, the original document to
        // share, and the screen title. On denial, PermissionUtils shows its hint for the same
        // permission.
        if (isGranted) {
            RouterManager.getInstance()
                    .build("/org/PreviewSharePdfActivity")
                    .withString("previewUrl", "https://portal.example/dlapp/announcement/letterOfAuthorization.pdf") //委托书
                    .withString("shareUrl", "https://portal.example/dlapp/announcement/letterauthfile.doc")            //委托书原始doc
                    .withString("title", "法定代表人授权委托书")
                    .navigation();
        } else {
            PermissionUtils.showDeniedHint(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SearchOrgPresenter(new SearchOrgModel(), this);
    }


    @Override
    public void initListener() {

        binding.orgEdit.setOnKeyListener(this::onSearchKey);

        // Emits only after 500 ms with no further change, then moves to the main thread because
        // the consumer touches views and the adapter. The emptiness test trims the text, but the
        // untrimmed, case-preserved text is what gets searched. For example, "  abc" queries "
        // abc", while "   " clears the list and hides the fail layout without any request.
        textChangeDisposable = RxTextView.afterTextChangeEvents(binding.orgEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent mTextViewAfterTextChangeEvent) throws Exception {
                        if (mTextViewAfterTextChangeEvent.getEditable().toString().trim().length() > 0) {
                            presenter.searchOrg(mTextViewAfterTextChangeEvent.getEditable().toString());
                        } else {
                            searchResults.clear();
                            binding.failLayoutBinding.getRoot().setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

        // Reads the tapped item through the activity's adapter field, hides the keyboard, and
        // passes the chosen SearchOrgBean to /org/AddOrgActivity as a serializable extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchOrgBean searchOrgBean = (SearchOrgBean) SearchOrgActivity.this.adapter.getItem(position);
                hideKeyboard();
                RouterManager.getInstance()
                        .build("/org/AddOrgActivity")
                        .withSerializable("searchOrgBean", searchOrgBean)
                        .navigation();
            }
        });


        // All four views send their clicks to onClick below, which dispatches on the view id.
        binding.failLayoutBinding.legalRegister.setOnClickListener(this);
        binding.failLayoutBinding.adminRegister.setOnClickListener(this);
        binding.orgEdit.setOnClickListener(this);
        binding.searchText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The base-class handler runs first; the branches below then act on this screen's ids.
        super.onClick(v);
        int id = v.getId();
        // Opens OrgGuideActivity with registerType set to "legal".
        if (id == R.id.legalRegister) {
            Bundle mBundle = new Bundle();
            mBundle.putString("registerType", "legal");
            Intent mIntent = new Intent(this, OrgGuideActivity.class);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        } else if (id == R.id.editOrg) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Shows the list and queries only when the field has text; for example, "abc" is sent
            // as "ABC".
            if (binding.orgEdit.getText().toString().length() != 0) {
                presenter.searchOrg(binding.orgEdit.getText().toString().toUpperCase());
            }
        } else if (id == R.id.search) {
            // An empty field shows the fail layout and hides the list without querying. Otherwise
            // the upper-cased text is sent.
            if (!TextUtils.isEmpty(binding.orgEdit.getText().toString())) {
                presenter.searchOrg(binding.orgEdit.getText().toString().toUpperCase());
            } else {
                searchResults.clear();
                binding.recyclerView.setVisibility(View.GONE);
                binding.failLayoutBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected View createContentView() {
        binding = SearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "搜索单位";
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending debounced event from reaching views and
        // the presenter after the screen is gone.
        if (textChangeDisposable != null) {
            textChangeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void hideKeyboard() {
        //获取当前界面可用的View
        View view = getCurrentFocus();
        // The keyboard is hidden through the focused view's window token. With nothing focused
        // there is no token, so the call is skipped.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // 如果是回车键，隐藏键盘
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Acts only on ACTION_DOWN, so one Enter press (down, then up) runs one search.
            hideKeyboard();
            if (binding.orgEdit.getText().toString().toUpperCase().length() == 0) {
                searchResults.clear();
                binding.recyclerView.setVisibility(View.GONE);
                binding.failLayoutBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                presenter.searchOrg(binding.orgEdit.getText().toString().toUpperCase());
                // Set after the request is issued; showSearchResults reads it when the result
                // arrives.
                searchPending = true;
            }
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

}
