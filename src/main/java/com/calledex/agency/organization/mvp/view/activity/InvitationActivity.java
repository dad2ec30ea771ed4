/*
 * Lets a user invite phone contacts into an organization. initData reads orgId and isManager from
 * the launching intent, loads device contacts through ContactLoader, tags each with an index
 * letter, sorts them and feeds them to a lettered list with sticky headers and a side letter bar.
 * Text typed in the search box is debounced and matched against the same contact list, and the
 * hits fill a second list shown over the first. Choosing a phone opens an input dialog, whose send
 * button passes the message to the presenter with the current user's id, which relies on the
 * ARouter injection made in initView.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.LetterIndexUtil;

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactLoader;
import app.contacts.MemberLetterComparator;
import app.org.OrgNoticeView;
import app.organization.member.InvitationMemberAdapter;
import app.organization.member.OnImageUrlListener;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.dialog.GXInputDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.IndexView;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.MemberBean;
import com.calledex.agency.organization.mvp.model.InvitationModel;
import com.calledex.agency.organization.mvp.presenter.InvitationPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterInvitationSearch;

import app.organization.binding.InvitationBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 联系人
 */
public class InvitationActivity extends BaseMvpActivity<InvitationPresenter>
        implements OrgNoticeView, BGAOnItemChildClickListener, OnImageUrlListener {

    /**
     * Filled by ARouter.getInstance().inject in initView; it stays null until then, and
     * sendInvitation dereferences it to get the sender's user id.
     */
    @Autowired
    IUserService userService;

    private InvitationMemberAdapter memberAdapter;
    private AdapterInvitationSearch searchAdapter;
    /**
     * Full contact list in letter order; the member adapter, the index bar, filterMembers and the
     * empty-query branch of the search listener all read this one list.
     */
    private List<MemberBean> members;
    /**
     * Reused buffer for the current search hits; filterMembers clears and refills it on every
     * query instead of allocating a new list.
     */
    private ArrayList<MemberBean> searchResults;
    /**
     * Read from the intent extra and turned into the role code sent with each invitation.
     */
    private boolean isManager;
    private String orgId;
    /**
     * Scroll helper for the main list; the index bar scrolls through it and the sticky delegate
     * asks it for the first visible row.
     */
    private BGARVVerticalScrollHelper stickyDecoration;

    InvitationBinding binding;
    private Disposable textChangeDisposable;

    @Override
    protected View createContentView() {
        binding = InvitationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        searchResults = new ArrayList<>();
        orgId = getIntent().getStringExtra("orgId");
        isManager = getIntent().getBooleanExtra("isManager", false);
        searchAdapter = new AdapterInvitationSearch(null);
        memberAdapter = new InvitationMemberAdapter(binding.recycle);
        searchAdapter.setInviteListener(this);
        memberAdapter.setOnItemChildClickListener(this);
        memberAdapter.setOnImageClickListener(this);

        setupStickyHeader();

        binding.ivStickyIndex.setTipTv(binding.tvStickyTip);
        binding.ivStickyIndex.setDelegate(new IndexView.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(IndexView indexView, String tip) {
                // Maps the touched letter to the first row under that letter; -1 means no contact
                // falls under it, so the list does not move.
                int position = memberAdapter.positionOfLetter(tip.charAt(0));
                if (position != -1) {
                    stickyDecoration.smoothScrollToPosition(position);
                }
            }
        });

        ContactLoader contactLoader = new ContactLoader(InvitationActivity.this);
        members = contactLoader.loadContacts();
        // 根据a-z进行排序源数据
        for (MemberBean member : members) {
            // The name is upper-cased before lookup so names starting with 'a' and 'A' are looked
            // up with the same initial; belongLetter must be set before sorting and before the
            // adapter builds its sections.
            member.belongLetter = LetterIndexUtil.getIndexLetter(member.getUserName().toUpperCase());
        }

        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus shows the results list and overlay; hiding them is left to
                // onClearClick when the overlay is tapped.
                if (hasFocus) {
                    binding.searchRecycle.setVisibility(View.VISIBLE);
                    binding.overlayView.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.searchEdit.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));

        // Sorting happens before setData and initSelections, so the letter index and the section
        // headers are built over the final order.
        Collections.sort(members, new MemberLetterComparator());

        memberAdapter.setData(members);
        // Must follow setData. positionOfLetter and isFirstOfLetter both read the data set
        // here.
        memberAdapter.initSelections();
        binding.recycle.setAdapter(memberAdapter);

        binding.searchRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecycle.setAdapter(searchAdapter);
        binding.searchRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change on the results list closes the keyboard so it does not
                // cover the hits.
                hideKeyboard();
            }
        });

    }

    private void setupStickyHeader() {
        // One delegate serves both the divider, which draws the letter headers, and the scroll
        // helper, which needs the header height to offset its smooth scrolls.
        BGADivider.StickyDelegate callback = new BGADivider.StickyDelegate() {
            @Override
            protected boolean isCategoryFistItem(int position) {
                return memberAdapter.isFirstOfLetter(position);
            }

            @Override
            protected String getCategoryName(int position) {
                return ((MemberBean) memberAdapter.getItem(position)).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // stickyDecoration is assigned at the end of setupStickyHeader, which runs inside
                // initData before the adapter is attached, so it is set by the time the divider
                // calls back while drawing.
                return stickyDecoration.findFirstVisibleItemPosition();
            }

            @Override
            public void initCategoryAttr() {

            }
        };
        binding.recycle.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.shape_divider)
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.size_level3)
                .setMarginRightResource(R.dimen.size_level9)
                .setDelegate(callback));
        stickyDecoration = BGARVVerticalScrollHelper.newInstance(binding.recycle, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return callback.getCategoryHeight();
            }
        });
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the keyboard's search key and just closes the keyboard, since filtering
        // already runs on text changes; other actions return false so the view handles them as
        // usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    private void onClearClick(View v) {
        binding.overlayView.setVisibility(View.GONE);
        binding.searchRecycle.setVisibility(View.GONE);
        hideKeyboard();
        // Dropping focus lets the focus listener show the results again the next time the box is
        // tapped.
        binding.searchEdit.clearFocus();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onPhoneSelected(String phone) {
        showInviteDialog(phone);
    }

    /***
     * 邀请通知
     */
    private void sendInvitation(String account, String content) {
        // Managers send role code "00" and everyone else "01", together with the sender id, the
        // target orgId, the typed message and the chosen phone number as the account.
        presenter.sendInvitation(userService.getUserInfo().getUserId(),
                orgId, content, isManager ? "00" : "01", account);
    }

    /***
     * 筛选
     */
    private void filterMembers(String name) {
        searchResults.clear();

        for (int i = 0; i < members.size(); i++) {
            // A case-sensitive substring match on the raw name: for example "Li" matches "Lily"
            // and "Oli" but not "lily".
            if (members.get(i).userName.contains(name)) {
                searchResults.add(members.get(i));
            }
        }

        if (searchResults.size() == 0) {
            // With no hits the error layout shows an empty-state message quoting the query;
            // otherwise it gets the same setErrorType(4) call that initView makes at start-up.
            binding.errorLayout.showEmpty("没有找到\"" + name + "\"相关联系人", R.mipmap.no_data);
        } else {
            binding.errorLayout.setErrorType(4);
        }

        // Every query, whether or not it has hits, replaces the results list's contents with
        // searchResults.
        searchAdapter.setNewData(searchResults);
    }

    private void showInviteDialog(String account) {
        new GXInputDialog.Builder(InvitationActivity.this)
                .setTitle("邀请信息")
                .setHint("请输入邀请内容")
                .setPositiveButton("发送申请", v -> sendInvitation(account, v))
                .setNegativeButton("取消", null).create().show();
    }

    @Override
    public void initPresenter() {
        presenter = new InvitationPresenter(new InvitationModel(), this);
    }

    @Override
    public void initView() {
        // 让activity注入arouter，这样才能完成属性注入
        ARouter.getInstance().inject(InvitationActivity.this);
        // Puts the error layout into its start state; filterMembers makes the same call when a
        // search has hits.
        binding.errorLayout.setErrorType(4);
    }

    @Override
    public void initListener() {
        // debounce waits until 500 ms pass without a new change, so typing "zhang" quickly yields
        // one filter call for "zhang" instead of five. debounce emits on RxJava's computation
        // scheduler, so observeOn moves the handling back to the main thread before filterMembers
        // and the adapters touch views.
        textChangeDisposable = RxTextView.textChangeEvents(binding.searchEdit)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        if (event.getText().length() != 0) {
                            filterMembers(event.getText().toString());
                        } else {
                            hideKeyboard();
                            binding.errorLayout.dismiss();
                            searchAdapter.setNewData(members);
                            searchAdapter.notifyDataSetChanged();
                            searchResults.clear();
                        }
                    }
                });
        binding.overlayView.setOnClickListener(v -> onClearClick(v));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the debounced stream so a pending emission cannot reach filterMembers
        // after the activity's views are torn down.
        if (textChangeDisposable != null) {
            textChangeDisposable.dispose();
        }
        super.onDestroy();
    }
}
