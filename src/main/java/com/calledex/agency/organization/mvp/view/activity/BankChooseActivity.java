/*
 * One screen serves as a four-step bank picker, with the step chosen by the chooseType extra:
 * province, city, bank, then branch. Each step launches a new instance of the same route with the
 * next type and the code picked so far. The presenter loads the list for the current step and
 * hands it back through showBankList. showBankList keeps a full copy in bankList so the search box
 * can filter locally by whichever name field belongs to the step. Only the branch step keeps a
 * selection; its 完成 button posts a BankSelectEvent, and each instance that receives that event
 * finishes.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.DrawableTintHelper;
import app.org.BankView;
import app.organization.binding.BankChooseBinding;
import event.BankSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.BankChooseListBean;
import com.calledex.agency.organization.mvp.model.BankChooseModel;
import com.calledex.agency.organization.mvp.presenter.BankChoosePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.res.ResourcesCompat;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/BankChooseActivity")
public class BankChooseActivity extends LoadHelperActivity<BankChoosePresenter, BankChooseListBean>
        implements BankView {

    BankChooseBinding binding;

    // 2: city, 3: bank, 4: branch, otherwise province
    @Autowired
    int chooseType;
    /**
     * The city step needs only provinceCode; the bank and branch steps need cityCode, which the
     * bank step forwards to the branch step.
     */
    @Autowired
    String provinceCode, cityCode;
    /**
     * Set only on the branch step, from the bank picked on the bank step, and passed on inside the
     * BankSelectEvent.
     */
    @Autowired
    String bankCode, bankName;

    /**
     * Unfiltered copy of the last loaded list. filterBanks and clearing the search read from it,
     * while the adapter may hold only a filtered subset.
     */
    private List<BankChooseListBean> bankList = new ArrayList<>();

    /**
     * Adapter index of the one selected branch, or -1 for none. It indexes the adapter's current
     * data, so it is reset whenever that data is replaced or filtered.
     */
    private int selectedPosition = -1;


    /**
     * Besides the base handling, any click routed here empties and unfocuses the search box, which
     * through the text watcher restores the full list.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();
    }

    /**
     * Emptying the text fires afterTextChanged, which puts bankList back and hides this clear
     * button.
     */
    private void onClearClick(View v) {
        binding.etSearch.setText("");
        hideKeyboard();
    }

    /**
     * Keeps at most one row selected by unflagging and redrawing the old row before marking the
     * new one. For example, picking row 5 while row 2 is selected redraws rows 2 and 5.
     */
    private void selectBank(BankChooseListBean bean, int position) {

        if (selectedPosition != -1) {
            adapter.getData().get(selectedPosition).setSelected(false);
            adapter.notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        bean.setSelected(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * Selection is reset because positions in the old list no longer apply. The items are copied
     * into bankList's own list, so later changes to the adapter's data do not alter the source.
     */
    @Override
    public void showBankList(List<BankChooseListBean> dataList) {

        selectedPosition = -1;
        bankList.clear();
        bankList.addAll(dataList);
        setListData(dataList);
    }

    /**
     * Types 3 and 4 share BankAdapter, which can show a check icon; the province and city adapters
     * show only a name.
     */
    @Override
    protected BaseQuickAdapter<BankChooseListBean, BaseViewHolder> createAdapter() {

        switch (chooseType) {
            case 2:
                return new CityAdapter();

            case 3:
            case 4:
                return new BankAdapter();
        }

        return new ProvinceAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvBaseList;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.ptrRefreshBase;
    }

    @Override
    protected void bindEvents() {
        // Posts the branch picked at selectedPosition together with the parent bankCode and
        // bankName; with nothing picked, it only shows a toast.
        getTitleBar().getRightView().setOnClickListener(v -> {

            if (selectedPosition != -1) {

                BankSelectEvent bankEvent = new BankSelectEvent(bankCode, bankName,
                        adapter.getData().get(selectedPosition).getBankName());

                EventBus.getDefault().post(bankEvent);
            } else {
                showToastMessage("请选择开户银行");
            }
        });
    }

    /**
     * A non-empty search takes priority, so a refresh just re-filters bankList with no presenter
     * call. Otherwise the step decides which presenter load runs. pageIndex is not used because
     * load-more is switched off.
     */
    @Override
    protected void loadData(int pageIndex) {

        if (!TextUtils.isEmpty(binding.etSearch.getText())) {
            filterBanks(binding.etSearch.getText().toString());
            return;
        }

        switch (chooseType) {
            case 2:
                presenter.loadCities(provinceCode);
                break;
            case 3:
                presenter.loadBankList();
                break;
            case 4:
                presenter.loadBranchBanks(cityCode, bankCode);
                break;

            default:
                presenter.loadProvinces();
        }

    }


    @Override
    public void initView() {
        super.initView();
        // Only the branch step gets a 完成 text view on the right of the title bar, since it is the
        // one step where a row is selected rather than tapped through.
        if (chooseType != 4) {
            getTitleBar().setTitleText("选择开户银行");

        } else {
            getTitleBar().setTitleText("选择开户银行支行");
            TextView tvDone = new TextView(appContext);
            tvDone.setTextColor(Color.BLACK);
            tvDone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvDone.setText("完成");
            getTitleBar().setRightView(tvDone);
        }
    }

    @Override
    public void initPresenter() {

        // Until this inject call, chooseType and the codes hold their field defaults.
        ARouter.getInstance().inject(this);
        presenter = new BankChoosePresenter(new BankChooseModel(), this);
    }

    @Override
    public void setListeners() {
        super.setListeners();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position refers to the list being shown now, which may be a filtered subset
                // of bankList.
                BankChooseListBean bean = BankChooseActivity.this.adapter.getData().get(position);
                switch (chooseType) {
                    // City step: opens the bank step for the tapped city.
                    case 2:
                        ARouter.getInstance().build("/org/BankChooseActivity").
                                withInt("chooseType", 3).
                                withString("cityCode", bean.getCityCode()).
                                navigation();
                        break;

                    // Bank step: opens the branch step, carrying the chosen bank and the cityCode
                    // this screen itself received.
                    case 3:
                        ARouter.getInstance().build("/org/BankChooseActivity").
                                withInt("chooseType", 4).
                                withString("bankCode", bean.getBankCode()).
                                withString("bankName", bean.getBankName()).
                                withString("cityCode", cityCode).
                                navigation();
                        break;
                    // Branch step: marks the row instead of navigating.
                    case 4:
                        selectBank(bean, position);
                        break;
                    // Province step: opens the city step for the tapped province.
                    default:
                        ARouter.getInstance().build("/org/BankChooseActivity").
                                withInt("chooseType", 2).
                                withString("provinceCode", bean.getProvinceCode()).
                                navigation();
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (selectedPosition != -1) {
                    adapter.getData().get(selectedPosition).setSelected(false);
                    adapter.notifyItemChanged(selectedPosition);
                }
                selectedPosition = -1;

                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    adapter.setNewData(bankList);
                    binding.btnClear.setVisibility(View.GONE);
                } else {
                    filterBanks(binding.etSearch.getText().toString());
                    binding.btnClear.setVisibility(View.VISIBLE);
                }

                if (adapter.getData().size() == 0) {
                    showContent();
                } else {
                    showLoading2();
                }
            }
        });

        getTitleBar().getRightView().setOnClickListener(v -> {

            if (selectedPosition != -1) {
                BankSelectEvent bankEvent = new BankSelectEvent(bankCode, bankName,
                        adapter.getData().get(selectedPosition).getBankName());

                EventBus.getDefault().post(bankEvent);
            } else {
                showToastMessage("请选择开户银行");
            }

        });

        binding.btnClear.setOnClickListener(this::onClearClick);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The search key re-runs the filter. Returning true consumes every editor action, not
            // just search.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterBanks(binding.etSearch.getText().toString());
                }

                return true;
            }
        });
    }

    /**
     * Builds a new list of the beans in bankList whose step-specific name contains the keyword,
     * matched case-sensitively. Beans with no name for the step are skipped. For example, on the
     * city step the keyword "an" keeps a city named "Xian" but not "XIAN".
     */
    private void filterBanks(String keyWord) {

        List<BankChooseListBean> showList = new ArrayList<>();

        for (BankChooseListBean bean : bankList) {

            String name = null;
            switch (chooseType) {
                case 2:
                    name = bean.getCityName();
                    break;

                case 3:
                case 4:
                    name = bean.getBankName();
                    break;
                default:
                    name = bean.getProvinceName();
            }

            if (name == null || !name.contains(keyWord)) continue;

            showList.add(bean);
        }

        setListData(showList);
    }

    /**
     * Each step's list arrives whole, so paging is switched off.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread; every instance that receives the event finishes, so the picker
     * screens still open close after one branch is chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankSelected(BankSelectEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected View createContentView() {
        binding = BankChooseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns null because initView sets the title itself, depending on the step.
     */
    @Override
    protected String getTitleText() {
        return null;
    }

    static class ProvinceAdapter extends ChooseBaseAdapter {

        @Override
        protected void convert(BaseViewHolder helper, BankChooseListBean item) {
            helper.setText(R.id.tv_name, item.getProvinceName());
        }
    }

    static class CityAdapter extends ChooseBaseAdapter {

        @Override
        protected void convert(BaseViewHolder helper, BankChooseListBean item) {
            helper.setText(R.id.tv_name, item.getCityName());
        }
    }

    static class BankAdapter extends ChooseBaseAdapter {

        /**
         * Tints the check-mark icon with the primary color on each bind and shows it only for a
         * selected bean, so notifyItemChanged is what makes a change in selection visible.
         */
        @Override
        protected void convert(BaseViewHolder helper, BankChooseListBean item) {

            int iconId = R.id.iv_selected;

            ImageView iDone = helper.getView(iconId);
            Drawable wrappedDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);

            DrawableTintHelper.tint(mContext, wrappedDrawable, R.color.zzColorPrimary);

            iDone.setImageDrawable(wrappedDrawable);
            helper.setText(R.id.tv_name, item.getBankName());
            helper.setVisible(iconId, item.isSelected());
        }
    }

    /**
     * Shared row layout for the three adapters; each subclass only chooses which name to bind.
     */
    abstract static class ChooseBaseAdapter extends BaseQuickAdapter<BankChooseListBean, BaseViewHolder> {

        public ChooseBaseAdapter() {
            super(R.layout.item_choose_bank);
        }

    }
}
