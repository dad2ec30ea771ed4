/*
 * Shows platforms grouped under sticky province headers and opens a platform's detail screen on
 * tap. Setup and the first load all happen in initView, and tapping the error layout retries the
 * load. showPlatforms keeps the first non-empty result in platformList and orders it by area code
 * with a bubble sort built on swapByAreaCode. It then narrows the list through the shared
 * LgrsDevCloudFragment.certificationFilter into filteredList, which the adapter displays.
 */
package com.calledex.agency.connection.fragment;

import app.common.NetworkUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.mvp.view.BaseMvpFragment;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformBean;
import com.calledex.agency.connection.mvp.model.PlatformRegionModel;
import com.calledex.agency.connection.mvp.presenter.PlatformRegionPresenter;

import app.platform.PlatformListView;

import databinding.PlatformRegionBinding;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.calledex.agency.connection.fragment.LgrsDevCloudFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import adapter.PlatformRegionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatformRegionFragment extends BaseMvpFragment<PlatformRegionPresenter> implements PlatformListView, BGAOnRVItemClickListener {
    @Autowired
    IUserService userService;

    private PlatformRegionBinding binding;
    private ErrorLayout errorLayout;
    private PlatformRegionAdapter adapter;
    private BGARVVerticalScrollHelper scrollHelper;
    private List<PlatformBean> platformList = new ArrayList<>();
    private List<PlatformBean> filteredList = new ArrayList<>(); // 经过认证筛选的平台列表

    public static PlatformRegionFragment newInstance() {
        return new PlatformRegionFragment();
    }

    @Override
    protected View getLayoutView2() {
        binding = PlatformRegionBinding.inflate(getLayoutInflater());
        errorLayout = binding.errorLayout;
        return binding.getRoot();
    }

    @Override
    public void initView() {
        adapter = new PlatformRegionAdapter(binding.recyclerView);
        adapter.setOnRVItemClickListener(this);
        setupListView();
        // Binds the empty master list first; filterByCertification later replaces it with
        // filteredList.
        adapter.setData(platformList);

        adapter.refresh();
        binding.recyclerView.setAdapter(adapter);
        presenter.loadPlatforms();

        // Any tap on the error layout switches it to loading and requests the platforms again; the
        // results arrive through showPlatforms or hideLoading.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.showLoading();
                presenter.loadPlatforms();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Same sticky-divider wiring as the letter list, except that each header is named from the
     * row's province field.
     */
    private void setupListView() {
        final BGADivider.StickyDelegate callback = new BGADivider.StickyDelegate() {
            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isHeader(position);
            }

            @Override
            protected String getCategoryName(int position) {
                return adapter.getItem(position).province;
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
        presenter = new PlatformRegionPresenter(new PlatformRegionModel(), this);
    }


    /** 按地区编码比较相邻两项，前一项较大时交换；地区编码为空的视为全国 */
    public void swapByAreaCode(int position, List<PlatformBean> platformList) {
        // Normalizing writes into the bean itself. An empty area code is therefore replaced for
        // good, and the row is then shown under the nationwide province label.
        if (TextUtils.isEmpty(platformList.get(position).areaCode)) {
            platformList.get(position).areaCode = "100000";
            platformList.get(position).province = "全国";
        }
        if (TextUtils.isEmpty(platformList.get(position + 1).areaCode)) {
            platformList.get(position + 1).areaCode = "100000";
            platformList.get(position + 1).province = "全国";
        }
        String areaCode1 = platformList.get(position).areaCode;
        String areaCode2 = platformList.get(position + 1).areaCode;
        // Compares only up to the shorter code. Codes that match over that prefix, such as "11"
        // and "110000", stay in place.
        int length = areaCode1.length() >= areaCode2.length() ? areaCode2.length() : areaCode1.length();
        for (int i = 0; i < length; i++) {
            char codeChar1 = areaCode1.charAt(i);
            char codeChar2 = areaCode2.charAt(i);
            // The first differing character decides. For "320000" followed by "110000", '3' > '1'
            // swaps them. For "100000" followed by "110000", '0' < '1' returns at the second
            // character and keeps the nationwide code first.
            if (codeChar1 < codeChar2) {
                return;
            } else if (codeChar1 > codeChar2) {
                PlatformBean bean = platformList.get(position);
                platformList.set(position, platformList.get(position + 1));
                platformList.set(position + 1, bean);
                break;
            }
        }
    }

    @Override
    public void showPlatforms(List<PlatformBean> list) {
        if (list.size() > 0) {
            errorLayout.showContent();
            if (platformList.size() == 0) {
                platformList.addAll(list);
            }
            // Sorts platformList in place, and the area-code and province normalization done
            // during comparisons stays on the beans.
            sortByAreaCode(platformList);

            // 获取当前选中的认证类型，并进行筛选
            String currentCertification = LgrsDevCloudFragment.certificationFilter; // 从外部获取认证过滤条件
            filterByCertification(currentCertification);
        } else {
            errorLayout.showEmpty();
        }
    }

    // 按认证类型筛选
    public void filterByCertification(String certification) {
        // "01" keeps beans with checkCertification "01", "02" keeps those with caCertification
        // "01", "03" keeps those with publicChainCertification "01", and "00" keeps every bean.
        // Any other value, null included, keeps none.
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
        // These null checks let the method run before initView or getLayoutView2; in that case
        // only filteredList is rebuilt.
        if (adapter != null) {
            adapter.setData(filteredList);
        }
        if (errorLayout != null) {
            if (filteredList.size() == 0) {
                errorLayout.showEmpty();
            } else {
                errorLayout.showContent();
            }
        }
    }


    /**
     * Bubble sort. Pass i moves the largest remaining code to index size-1-i, and j stops at
     * size-2-i so that swapByAreaCode's position + 1 stays in range. Lists of zero or one item
     * skip both loops. Swaps happen only on a strictly greater code, so equal codes keep their
     * load order.
     */
    public void sortByAreaCode(List<PlatformBean> platformList) {
        for (int i = 0; i < platformList.size() - 1; i++) {
            for (int j = 0; j < platformList.size() - 1 - i; j++) {
                swapByAreaCode(j, platformList);
            }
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
        // The position indexes the adapter's filteredList, so the platform code sent to the detail
        // screen belongs to the row that was tapped.
        PlatformBean platformBean = adapter.getItem(position);
        ARouter.getInstance().build("/connection/PlatformDetailActivity")
                .withString("platformcode", platformBean.platformCode)
                .navigation();
    }
}
