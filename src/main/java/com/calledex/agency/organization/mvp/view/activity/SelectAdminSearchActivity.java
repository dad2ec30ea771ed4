/*
 * Filters the member list handed over by SelectAdminActivity as the user types, without a server
 * query, and lets the current admin pass the admin role to a match. Debounced text changes (500
 * ms) and the Enter key both run searchMembers, which matches realName substrings and either fills
 * AdapterSearchOrgMember or shows a no-match message. Tapping a result opens a confirmation dialog
 * that calls presenter.setAdmin with the signed-in user as the old admin. onLoadComplete then
 * posts two EventBus events and finishes both this screen and the SelectAdminActivity held in its
 * static currentInstance. The listeners rely on views found in initView and on orgMembers and the
 * adapter set in initData.
 */
package com.calledex.agency.organization.mvp.view.activity;

import event.AdminChangedEvent;

import event.LicenseUploadedEvent;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.org.OrgMemberListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.organization.mvp.model.SelectAdminModel;
import com.calledex.agency.organization.mvp.presenter.SelectAdminPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterSearchOrgMember;

import org.greenrobot.eventbus.EventBus;

import router.RouterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.organization.binding.SearchAdminBinding;

public class SelectAdminSearchActivity extends BaseMvpActivity<SelectAdminPresenter> implements OrgMemberListView, AdapterSearchOrgMember.OnMemberClickListener{

    /**
     * These views are looked up by id in initView rather than taken from binding, and every
     * listener uses these references.
     */
    private EditText searchInput;
    private ErrorLayout errorLayout;
    SearchAdminBinding binding;
    private RecyclerView recyclerView;
    private AdapterSearchOrgMember resultAdapter;
    private String orgId;
    /**
     * Read from the intent extra "memberList". It is the unfiltered source for every search and
     * for the empty-text state.
     */
    private List<OrgMemberListBean> orgMembers;
    private Disposable textChangeDisposable;
    @Autowired
    IUserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Injection fills userService, which confirmTransferAdmin needs.
        RouterManager.getInstance().inject(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        searchInput = findViewById(R.id.editText);
        errorLayout = findViewById(R.id.mErrorLayout);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showKeyboard(searchInput);
    }

    @Override
    public void initPresenter() {
        presenter = new SelectAdminPresenter(new SelectAdminModel(), this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        textChangeDisposable = RxTextView.afterTextChangeEvents(searchInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent mTextViewAfterTextChangeEvent) throws Exception {
                        // Non-empty text is filtered locally. An empty field restores the full
                        // list, or shows the empty state when there are no members. The test uses
                        // the raw length, so a single space still searches for " ".
                        if (mTextViewAfterTextChangeEvent.getEditable().length() != 0) {
                            searchMembers(mTextViewAfterTextChangeEvent.getEditable().toString());
                        } else {
                            if (orgMembers.size() == 0) {
                                errorLayout.showEmpty();
                            } else {
                                resultAdapter.setNewData(orgMembers);
                                errorLayout.dismiss();
                            }
                        }
                    }
                });
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键，隐藏键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter searches only when there is text, but always hides the keyboard.
                    // Returning false lets the EditText still receive the key.
                    if (searchInput.getText().toString().length() != 0) {
                        searchMembers(searchInput.getText().toString());
                    }
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        orgId = getIntent().getExtras().getString("orgId");
        // Reads the list that SelectAdminActivity stored under the same key.
        orgMembers = getIntent().getExtras().getParcelableArrayList("memberList");
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        // Starts with no data; rows appear only after setNewData, from a search or from the
        // empty-text branch.
        resultAdapter = new AdapterSearchOrgMember(null);
        resultAdapter.setMemberClickListener(this);
        recyclerView.setAdapter(resultAdapter);
        // Any change of scroll state hides the keyboard, as does a tap on the error layout.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideKeyboard();
            }
        });
        // Hidden at start so the empty list area shows instead of an error.
        errorLayout.dismiss();
    }

    private void searchMembers(String key) {
        // Case-sensitive substring match on realName: the key "an" keeps "Dan" but not "Anna".
        ArrayList<OrgMemberListBean> searchMembers = new ArrayList<>();
        for (int i = 0; i < orgMembers.size(); i++) {
            if (orgMembers.get(i).realName.contains(key)) {
                searchMembers.add(orgMembers.get(i));
            }
        }
        // On no match, only the error message changes and the adapter keeps its previous rows. On
        // a match, the error layout is hidden and the rows are replaced.
        if (searchMembers.size() == 0) {
            errorLayout.setErrorMessage("没有找到" + "\"" + key + "\"" + "相关信息", 0);
        } else {
            errorLayout.dismiss();
            resultAdapter.setNewData(searchMembers);
        }
    }


    @Override
    protected View createContentView() {
        binding = SearchAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onMembersLoaded(List<OrgMemberListBean> members) {

    }

    @Override
    public void onLoadComplete() {
        EventBus.getDefault().post(new LicenseUploadedEvent());
        EventBus.getDefault().post(new AdminChangedEvent());
        // Closes the underlying SelectAdminActivity through its static reference, then this
        // screen, so the user returns past both.
        SelectAdminActivity.currentInstance.finish();
        finish();
    }

    @Override
    public void showKeyboard(final EditText mEditText) {
        // Runs 200 ms later on the field's queue. Focus is requested first because showSoftInput
        // acts on the focused view, and the null check covers a missing input service.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                InputMethodManager m = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (m != null) {
                    m.showSoftInput(mEditText, 0);
                }
            }
        }, 200);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the cancel view is handled; it closes the screen without any transfer.
        if (id == R.id.cancel) {
            finish();
        }
    }

    @Override
    public void hideKeyboard() {
        //获取当前界面可用的View
        View view = getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onMemberClick(String userId, String userName) {
        // Passes the tapped member's id and name straight to the confirmation dialog.
        showAlertWithMessage(userId, userName);
    }

    @Override
    public void showAlertWithMessage(String userId, String userName) {
        new GXAlertDialog.Builder(this)
                .setTitle("确定选择" + "“" + userName + "”" + "为新的管理员，你将自动放弃管理员身份")
                .setPositiveButton("确定", (di, i) -> {
                    // The lambda captures userId, so the confirmed transfer uses the tapped member
                    // even though this screen keeps no selection state.
                    confirmTransferAdmin(userId, di, i);
                })
                .setNegativeButton("取消", null)
                .show();

    }
    private void confirmTransferAdmin(String userId, DialogInterface dialog, int which) {
        showDefaultLoading();
        String oldAdminId = userService.getUserInfo().getUserId();
        // Sends the signed-in user as the old admin and the tapped member as the new admin, within
        // orgId.
        presenter.setAdmin(oldAdminId, orgId, userId);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending debounced event from touching views after destruction.
        if (textChangeDisposable != null) {
            textChangeDisposable.dispose();
        }
        super.onDestroy();
    }
}
