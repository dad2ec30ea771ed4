/*
 * Adapter for filter groups: each FilterConditionBean row shows its desc and hosts a nested list
 * of its ListBean options, with the child adapter and layout chosen per row. Record rows and radio
 * rows use a three-column grid, and other rows use a vertical list with check marks. Option clicks
 * only toggle each ListBean's isSelectedPreview flag in place, so the selection lives in the
 * beans, and whoever holds item.list reads it from there. One static OnAllPlatformListener is
 * shared by every instance and is called from the all-platform button and from one record option.
 */
package com.calledex.agency.common.mvp.view.adapter;

import app.common.DrawableTintHelper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.R;
import com.calledex.agency.common.bean.FilterConditionBean;

import androidx.core.content.res.ResourcesCompat;

public class SealFilterAdapter extends BaseQuickAdapter<FilterConditionBean, BaseViewHolder> {
    /**
     * Static, so setting it through any SealFilterAdapter replaces it for all of them, and
     * RecordFilterAdapter reads it directly.
     */
    public static OnAllPlatformListener allPlatformListener;

    public SealFilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterConditionBean item) {
        helper.setText(R.id.tv_type_name, item.desc);
        RecyclerView rvFilterChild = helper.getView(R.id.rv_filter_child);

        BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> childAdapter;
        // isRecord is tested before isRadio, so a row with both flags uses RecordFilterAdapter.
        if (item.isRecord) {
            rvFilterChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            childAdapter = new RecordFilterAdapter();
        } else if (item.isRadio) {
            rvFilterChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            childAdapter = new SealFilterChildRadioAdapter();
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rvFilterChild.setLayoutManager(layoutManager);
            childAdapter = new SealFilterChildMultipleAdapter();
        }

        // The all-platform button is visible only when isOpenAll is true.
        helper.setGone(R.id.btn_all_platform, item.isOpenAll);
        helper.getView(R.id.btn_all_platform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allPlatformListener != null)
                    allPlatformListener.onAllPlatformClick();
            }
        });
        // A new child adapter is created on every bind, so option state survives only in the
        // ListBean flags.
        rvFilterChild.setAdapter(childAdapter);
        childAdapter.setNewData(item.list);
    }

    public void setOnAllPlatformListener(OnAllPlatformListener listener) {
        allPlatformListener = listener;
    }

    public interface OnAllPlatformListener {
        void onAllPlatformClick();
    }


    /**
     * 公共模板
     */
    public abstract static class SealFilterChildAdapter extends BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> {

        public SealFilterChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        private void dispatchClick(BaseViewHolder helper, FilterConditionBean.ListBean item, View v) {
            handleClick(helper, item);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            helper.setText(R.id.tv_filter_name, item.typeValue);

            // Rebound on each bind so the listener captures the current item; each subclass
            // decides the toggle rule in handleClick.
            helper.itemView.setOnClickListener(v -> dispatchClick(helper, item, v));
        }

        abstract void handleClick(BaseViewHolder helper, FilterConditionBean.ListBean item);

    }

    public static class SealFilterChildRadioAdapter extends SealFilterChildAdapter {

        public SealFilterChildRadioAdapter() {
            super(R.layout.item_filter_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            super.convert(helper, item);
            helper.itemView.setSelected(item.isSelectedPreview);
        }

        @Override
        void handleClick(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            // Clears every option whose type differs from the clicked one and then toggles the
            // clicked one. At most one type stays selected, and clicking the selected option
            // deselects it.
            for (FilterConditionBean.ListBean temp : getData()) {
                if (!temp.type.equals(item.type))
                    temp.isSelectedPreview = false;
            }
            item.isSelectedPreview = !item.isSelectedPreview;
            // A full refresh is needed because other rows may have been cleared.
            notifyDataSetChanged();
        }
    }

    public static class SealFilterChildMultipleAdapter extends SealFilterChildAdapter {

        public SealFilterChildMultipleAdapter() {
            super(R.layout.item_filter_muliple);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            super.convert(helper, item);
            ImageView mark = helper.getView(R.id.iv_mark);
            Drawable markDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
            DrawableTintHelper.tint(mContext, markDrawable, R.color.zzColorPrimary);
            mark.setImageDrawable(markDrawable);
            helper.setVisible(R.id.iv_mark, item.isSelectedPreview);
        }

        @Override
        void handleClick(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            item.isSelectedPreview = !item.isSelectedPreview;
            // Only this row changes, so only its position is refreshed.
            notifyItemChanged(helper.getAdapterPosition());
        }
    }

    public static class RecordFilterAdapter extends SealFilterChildAdapter {

        public RecordFilterAdapter() {
            super(R.layout.item_filter_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            super.convert(helper, item);
            helper.itemView.setSelected(item.isSelectedPreview);
        }

        @Override
        void handleClick(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            // Clicking the option with this label only calls the shared listener and changes no
            // selection.
            if (item.typeValue.equals("人名章")) {
                allPlatformListener.onAllPlatformClick();
                return;
            }

            item.isSelectedPreview = !item.isSelectedPreview;

            // When the first option's type is "all", clicking "all" clears every other option.
            // Clicking another option then checks whether all non-"all" options are selected: if
            // so, they are cleared and "all" is selected, and otherwise "all" is deselected.
            // Example: with options all, A and B and A already selected, clicking B selects both,
            // so A and B are cleared and "all" becomes selected. If the first option is not "all",
            // only the clicked option toggles.
            boolean isSelectAll = true;
            if (getData().size() > 0) {
                String firstType = getData().get(0).type;
                if ("all".equals(firstType)) {
                    if ("all".equals(item.type)) {
                        for (FilterConditionBean.ListBean temp : getData()) {
                            if (!temp.type.equals(item.type))
                                temp.isSelectedPreview = false;
                        }
                    } else {

                        for (FilterConditionBean.ListBean temp : getData()) {
                            if (!temp.type.equals("all"))
                                if (!temp.isSelectedPreview) {
                                    isSelectAll = false;
                                }
                        }

                        for (FilterConditionBean.ListBean temp : getData()) {
                            if (!temp.type.equals("all")) {
                                if (isSelectAll) {
                                    temp.isSelectedPreview = false;
                                }
                            } else {
                                temp.isSelectedPreview = isSelectAll;
                            }
                        }
                    }
                }
            }

            notifyDataSetChanged();
        }
    }
}
