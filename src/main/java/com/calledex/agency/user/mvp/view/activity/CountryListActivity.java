/*
 * Shows a country or area list loaded by the presenter. Items are grouped under sticky category
 * headers drawn by a BGADivider delegate, and a WaveSideBar index jumps between groups. An item
 * counts as the start of a group when its isFirst flag is set, and that flag drives both the
 * headers and the index letters. Tapping an item returns that CountryListBean as RESULT_OK under
 * "bundle_code" and closes the screen, and ChangePhoneActivity reads this result for request
 * 10006.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.StringUtils;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.WaveSideBar;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.mvp.model.CountryListModel;
import com.calledex.agency.user.mvp.presenter.CountryListPresenter;
import com.calledex.agency.user.mvp.view.adapter.CountryListAdapter;

import cn.bingoogolapple.baseadapter.BGADivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.user.contract.CountryView;

import app.ui.binding.CountryListBinding;

@Route(path = "/user/CountryListActivity")
public class CountryListActivity extends BaseLoadingActivity<CountryListPresenter> implements CountryView {

    CountryListBinding binding;
    private CountryListAdapter adapter;

    /**
     * Reads adapter and binding, so it must run after both are set, as it does at the end of
     * initView.
     */
    private void setupItemDecoration() {
        BGADivider.StickyDelegate callback = new BGADivider.StickyDelegate() {
            @Override
            public void initCategoryAttr() {


            }

            //是否是粘性头部的第一个条目
            @Override
            protected boolean isCategoryFistItem(int position) {
                // A header is drawn above each item whose isFirst flag is set.
                return adapter.getData().get(position).isFirst();
            }

            //获取头布局文本
            @Override
            protected String getCategoryName(int position) {
                String category = adapter.getData().get(position).getCategory();//获取当前位置Item的类型
                // The "#" category is labeled "常用地区". Every other category shows its own text.
                if ("#".equals(category)) {
                    return "常用地区";
                }
                return adapter.getData().get(position).getCategory();//获取当前位置Item的类型
            }

            //获取列表第一个可见条目的位置
            @Override
            protected int getFirstVisibleItemPosition() {
                // The cast holds because initView installs a LinearLayoutManager.
                return ((androidx.recyclerview.widget.LinearLayoutManager) binding.countryList.getLayoutManager()).findFirstVisibleItemPosition();
            }
        };

        binding.countryList.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.shape_divider)//添加普通分隔线
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.size_level5)
                .setMarginRightResource(R.dimen.size_level5)
                .setDelegate(callback));
    }

    @Override
    public void initData() {
        presenter.loadCountryList();
    }

    @Override
    public void initView() {
        adapter = new CountryListAdapter();
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        binding.countryList.setAdapter(adapter);
        setupItemDecoration();
    }

    @Override
    public void initPresenter() {
        presenter = new CountryListPresenter(new CountryListModel(), this);
    }

    @Override
    public void initListeners() {
        binding.stateIndex.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The loop does not break, so if more than one group start shares the index, the
                // last match decides the scroll.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CountryListBean result = adapter.getData().get(i);
                    // Checks for null because the list may hold null entries.
                    if (result != null && result.isFirst() && result.getCategory().equals(index)) {
                        ((androidx.recyclerview.widget.LinearLayoutManager) binding.countryList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent codeIntent = new Intent();
                // Reads from the activity's adapter field, not from the listener's adapter
                // parameter. The bean is cast to Serializable so it can travel in the result
                // intent.
                codeIntent.putExtra("bundle_code",(Serializable) CountryListActivity.this.adapter.getData().get(position));
                setResult(RESULT_OK, codeIntent);
                finish();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = CountryListBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void onCountryListLoaded(List<CountryListBean> resultBeans) {
        // Only the first bean is flagged here. Every other bean keeps the isFirst value it arrived
        // with from the presenter.
        if (resultBeans.size() > 0) {
            showLoading2();
            //设置第一个为粘性头部
            resultBeans.get(0).setFirst(true);
        } else {
            showContent();
        }
        // Calling setNewData replaces the whole list, including when it is empty.
        adapter.setNewData(resultBeans);

        // Group starts with a valid category become the side index letters, in list order. An
        // empty result gives the index an empty array.
        List<String> categories = new ArrayList<>();
        for (CountryListBean result : resultBeans) {
            if (result != null && result.isFirst()) {
                if (StringUtils.isValid(result.getCategory())) {
                    categories.add(result.getCategory());
                }
            }
        }
        //刷新右侧快速导航
        binding.stateIndex.setIndexItems(categories.toArray(new String[categories.size()]));
    }

    @Override
    protected String getTitleText() {
        return "国家或地区";
    }
}
