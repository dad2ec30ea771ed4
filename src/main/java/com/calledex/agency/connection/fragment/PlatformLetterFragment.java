/*
 * Shows platforms in an alphabetically indexed list with sticky headers, and opens a platform's
 * detail screen on tap. getLayoutView2 inflates the binding, which initData then uses to wire the
 * adapter, sticky divider, scroll helper and letter index before asking the presenter to load.
 * Results come back through showPlatforms or hideLoading. Loaded data is kept in platformList,
 * sorted, then narrowed by the shared LgrsDevCloudFragment.certificationFilter into filteredList,
 * which is what the adapter displays.
 */
package com.calledex.agency.connection.fragment;

import app.common.NetworkUtils;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.mvp.view.BaseMvpFragment;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.IndexView;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformBean;
import com.calledex.agency.connection.mvp.model.PlatformLetterModel;
import com.calledex.agency.connection.mvp.presenter.PlatformLetterPresenter;

import app.platform.PlatformView;

import databinding.PlatformLetterBinding;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.calledex.agency.connection.fragment.LgrsDevCloudFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import adapter.PlatformLetterAdapter;

import comparator.PlatformComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlatformLetterFragment extends BaseMvpFragment<PlatformLetterPresenter> implements BGAOnRVItemClickListener, PlatformView {
    @Autowired
    IUserService userService;

    private PlatformLetterBinding binding;
    private ErrorLayout errorLayout;
    private PlatformLetterAdapter adapter;
    private BGARVVerticalScrollHelper scrollHelper;
    private List<PlatformBean> platformList = new ArrayList<>();
    private List<PlatformBean> filteredList = new ArrayList<>();

    public static PlatformLetterFragment newInstance() {
        return new PlatformLetterFragment();
    }

    @Override
    protected View getLayoutView2() {
        binding = PlatformLetterBinding.inflate(getLayoutInflater());
        errorLayout = binding.errorLayout;
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Created first because setupListView's callbacks and the index listener both call the
        // adapter.
        adapter = new PlatformLetterAdapter(binding.recyclerView);
        adapter.setOnRVItemClickListener(this);

        setupListView();

        binding.indexView.setTipTv(binding.tipView);
        binding.indexView.setDelegate(new IndexView.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(IndexView indexView, String word) {
                // Only the first character of the touched index word is used. A result of -1 means
                // no section starts with that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(word.charAt(0));
                if (position != -1) {
                    scrollHelper.smoothScrollToPosition(position);
                }
            }
        });
        // Binds the still-empty master list so the view has data before loading finishes;
        // filterByCertification later swaps in filteredList.
        adapter.setData(platformList);
        adapter.refresh();
        binding.recyclerView.setAdapter(adapter);
        presenter.loadPlatforms();
    }


    /**
     * The adapter decides which rows start a group, and each row's belongLetter names the header.
     * The scroll helper supplies the first visible row. In turn, the helper takes the header
     * height from this same callback.
     */
    private void setupListView() {
        final BGADivider.StickyDelegate callback = new BGADivider.StickyDelegate() {
            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isHeader(position);
            }

            @Override
            protected String getCategoryName(int position) {
                return adapter.getItem(position).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return scrollHelper.findFirstVisibleItemPosition();
            }

            @Override
            public void initCategoryAttr() {
            }
        };

        binding.recyclerView.addItemDecoration(BGADivider
                .newDrawableDivider(R.drawable.connection_shape_divider)
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.size_level18)
                .setMarginRightResource(R.dimen.dp_0)
                .setDelegate(callback));

        scrollHelper = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return callback.getCategoryHeight();
            }
        });

    }



    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {
        presenter = new PlatformLetterPresenter(new PlatformLetterModel(), this);
    }

    public List<PlatformBean> getPlatformList() {
        return platformList;
    }

    @Override
    public void showPlatforms(List<PlatformBean> list) {
        // An empty result shows the empty state and leaves the earlier platformList and filtered
        // data untouched.
        if (list.size() > 0) {
            errorLayout.showContent();
            // Data is copied only while the master list is empty. Later loads therefore re-sort
            // and re-filter the first result instead of replacing it.
            if (platformList.size() == 0) {
                platformList.addAll(list);
            }
            Collections.sort(platformList, new PlatformComparator());

            filterByCertification(LgrsDevCloudFragment.certificationFilter);

        } else {
            errorLayout.showEmpty();
        }
    }

    /**
     * Rebuilds filteredList from platformList. "01" keeps beans with checkCertification "01", "02"
     * keeps those with caCertification "01", "03" keeps those with publicChainCertification "01",
     * and "00" keeps all. Any other value, null included, keeps none. Because adapter and
     * errorLayout are used unchecked, this must run after initData.
     */
    public void filterByCertification(String certification) {
        filteredList.clear();
        for (PlatformBean bean : platformList) {
            if ("01".equals(certification) && "01".equals(bean.checkCertification)) {
                filteredList.add(bean);
            } else if ("02".equals(certification) && "01".equals(bean.caCertification)) {
                filteredList.add(bean);
            } else if ("03".equals(certification) && "01".equals(bean.publicChainCertification)) {
                filteredList.add(bean);
            } else if ("00".equals(certification)) {
                filteredList.add(bean);
            }
        }
        adapter.setData(filteredList);
        if (filteredList.size() == 0) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showContent();
        }
    }

    @Override
    public void hideLoading() {
        // Reached when loading ends without content: with a network connection the empty state is
        // shown, otherwise the error state.
        if (NetworkUtils.isNetworkAvailable(context)) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showError();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // The position indexes the adapter's filteredList, so the bean is the row shown, not
        // platformList's entry at that index; only its platform code is passed on.
        PlatformBean platformBean = adapter.getItem(position);
        ARouter.getInstance().build("/connection/PlatformDetailActivity")
                .withString("platformcode", platformBean.platformCode)
                .navigation();
    }
}
