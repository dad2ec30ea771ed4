/*
 * Filters a platform list by name as the user types; the list comes from the launching intent.
 * onCreate runs initViews before initListeners: initViews caches the views and opens the keyboard,
 * and initListeners needs those cached views to attach the adapter and listeners. Filtering is
 * local, so no request is made, and each edit rebuilds the result from the full list.
 */
package com.calledex.agency.connection.mvp.view.activity;

import app.common.StatusBarUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformBean;
import com.calledex.agency.connection.mvp.view.adapter.AdapterSearchPlatform;

import databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener {
    private EditText searchInput;
    private ErrorLayout errorLayout;
    private RecyclerView recyclerView;

    private List<PlatformBean> platforms;
    private ActivitySearchBinding binding;

    private AdapterSearchPlatform adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //沉浸式状态栏
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setStatusBarLightMode(this, true, false);
        initViews();
        initListeners();
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        // The launching intent must carry extras with a parcelable list under "PlatformList". It
        // is read once and reused for every keystroke.
        platforms = getIntent().getExtras().getParcelableArrayList("PlatformList");
        errorLayout.setOnLayoutClickListener(view -> onLayoutClick(view));

        // Starts with no data, so the results area stays empty until the first non-empty query.
        adapter = new AdapterSearchPlatform(null);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the stop of a scroll, closes the soft
                // keyboard.
                hideKeyboard();
            }
        });

        errorLayout.reset();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query clears the results instead of filtering. Every name contains the
                // empty string, so filtering would list every platform.
                if (s.toString().isEmpty()) {
                    adapter.setNewData(new ArrayList<>());
                    errorLayout.reset();
                } else {
                    filterPlatforms(s.toString());
                }
            }
        });
    }

    private void initViews() {
        binding.btnCancel.setOnClickListener(this);

        searchInput = binding.searchInput;
        errorLayout = binding.errorLayout;
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showKeyboard(searchInput);
    }

    private void onLayoutClick(View view) {
        hideKeyboard();
    }

    /**
     * Returning true consumes the keyboard's search action after hiding the keyboard; any other
     * action returns false, so the EditText's default handling runs.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索按键action
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Matching is a case-sensitive substring test on platformName, kept in the original list
     * order. With names "Alpha" and "Beta", the query "Al" keeps only Alpha, while "al" matches
     * neither and shows the not-found message with the query inserted.
     */
    private void filterPlatforms(String contents) {
        List<PlatformBean> filterPlatforms = new ArrayList<>();
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).platformName.contains(contents)) {
                filterPlatforms.add(platforms.get(i));
            }
        }
        adapter.setNewData(filterPlatforms);

        if (filterPlatforms.size() == 0) {
            errorLayout.setSearchEmpty(String.format("未找到“%s”相关的互连平台", contents));
        } else {
            errorLayout.setErrorType(4);
        }
    }

    public void hideKeyboard() {
        // Takes the window token from whichever view has focus; if nothing is focused, the hide
        // call is skipped.
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText editText) {
        // The search-key handling is attached here, so it applies only to an EditText passed
        // through this method.
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput because the input method is shown for the
        // focused view.
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            finish();
        }
    }
}
