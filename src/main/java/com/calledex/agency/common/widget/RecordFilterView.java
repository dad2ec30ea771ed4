/*
 * Builds its whole view tree in code: a scrolling area with one title and option rows per
 * condition followed by the two date fields, and a button bar beneath. setFilterData loads the
 * conditions and seeds each option's preview mark from its confirmed mark; taps change only
 * preview marks and rebuild the groups through showGroups. reset clears the preview marks and
 * dates without telling anyone, and confirm commits the marks to the beans the caller passed in
 * and reports to the listener.
 */
package com.calledex.agency.common.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The filter panel of a record list's side drawer: the option groups of the filter conditions, a
 * start and an end date, and reset and confirm buttons. Tapping an option marks it in
 * isSelectedPreview (one option only in a radio group); confirm copies the marks to isSelected and
 * reports the dates and the chosen option of the radio groups as the scope.
 */
public class RecordFilterView extends LinearLayout {
    private final LinearLayout groups;
    private final TextView timeTitle;
    private final TextView startView;
    private final TextView endView;
    /**
     * The caller's list itself, not a copy: confirm writes isSelected into these beans.
     */
    private List<FilterConditionBean> conditions;
    private OnFilterConfirmListener listener;

    public RecordFilterView(Context context) {
        this(context, null);
    }

    public RecordFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        groups = new LinearLayout(context);
        groups.setOrientation(VERTICAL);
        content.addView(groups);
        // Kept in a field so setTimeTitleText can rename it later.
        timeTitle = title(context, "时间");
        content.addView(timeTitle);
        startView = option(context, "开始时间");
        endView = option(context, "结束时间");
        // Each date field opens its own picker and receives the chosen day as text.
        startView.setOnClickListener(v -> pickDate(startView));
        endView.setOnClickListener(v -> pickDate(endView));
        LinearLayout dates = new LinearLayout(context);
        dates.addView(startView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        dates.addView(endView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(dates);
        scrollView.addView(content);
        // Height 0 with weight 1 gives the scroll area all the height the button bar leaves,
        // keeping the buttons at the bottom.
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        Button reset = new Button(context);
        reset.setText("重置");
        reset.setOnClickListener(v -> reset());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(reset, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    public void setTimeTitleText(String text) {
        timeTitle.setText(text);
    }

    public void setOnFilterConfirmListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the groups with the options confirmed so far, and the given dates.
     */
    public void setFilterData(List<FilterConditionBean> conditions, String startTime, String endTime) {
        this.conditions = conditions;
        // A null date shows as empty, which confirm then reports as an empty string.
        startView.setText(startTime == null ? "" : startTime);
        endView.setText(endTime == null ? "" : endTime);
        if (conditions != null) {
            for (FilterConditionBean condition : conditions) {
                if (condition.list != null) {
                    for (FilterConditionBean.ListBean item : condition.list) {
                        // Discards preview taps that were never confirmed, so the panel shows only
                        // confirmed choices.
                        item.isSelectedPreview = item.isSelected;
                    }
                }
            }
        }
        showGroups();
    }

    private void showGroups() {
        // Rebuilt from scratch on every tap, so the views mirror the preview marks.
        groups.removeAllViews();
        if (conditions == null) {
            return;
        }
        Context context = getContext();
        for (FilterConditionBean condition : conditions) {
            groups.addView(title(context, condition.desc));
            LinearLayout row = null;
            List<FilterConditionBean.ListBean> list = condition.list;
            for (int i = 0; list != null && i < list.size(); i++) {
                // Options go three to a row: seven options give rows of 3, 3 and 1, and the lone
                // one stretches across its row by weight.
                if (i % 3 == 0) {
                    row = new LinearLayout(context);
                    groups.addView(row);
                }
                FilterConditionBean.ListBean item = list.get(i);
                TextView view = option(context, item.typeValue);
                // setSelected marks the view's state too, alongside the colours set directly
                // below.
                view.setSelected(item.isSelectedPreview);
                view.setBackgroundColor(item.isSelectedPreview ? Color.rgb(0x1E, 0x6F, 0xFF) : Color.rgb(0xF2, 0xF2, 0xF2));
                view.setTextColor(item.isSelectedPreview ? Color.WHITE : Color.BLACK);
                view.setOnClickListener(v -> {
                    // The new state is read before a radio group is cleared, so tapping its chosen
                    // option leaves none chosen.
                    boolean select = !item.isSelectedPreview;
                    if (condition.isRadio) {
                        for (FilterConditionBean.ListBean other : list) {
                            other.isSelectedPreview = false;
                        }
                    }
                    item.isSelectedPreview = select;
                    // Redraws every group so the colours follow the new marks.
                    showGroups();
                });
                row.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    private void reset() {
        if (conditions != null) {
            for (FilterConditionBean condition : conditions) {
                if (condition.list == null) {
                    continue;
                }
                for (FilterConditionBean.ListBean item : condition.list) {
                    item.isSelectedPreview = false;
                }
            }
        }
        // Dates are cleared too; nothing is committed or reported until confirm.
        startView.setText("");
        endView.setText("");
        showGroups();
    }

    private void confirm() {
        String scopeType = "";
        if (conditions != null) {
            for (FilterConditionBean condition : conditions) {
                if (condition.list == null) {
                    continue;
                }
                for (FilterConditionBean.ListBean item : condition.list) {
                    item.isSelected = item.isSelectedPreview;
                    if (condition.isRadio && item.isSelected) {
                        // scopeType is the type of the last chosen option across all radio groups
                        // in list order, or an empty string when none is chosen; options of other
                        // groups only update their marks.
                        scopeType = item.type;
                    }
                }
            }
        }
        if (listener != null) {
            listener.onFilterConfirm(startView.getText().toString(), endView.getText().toString(), scopeType);
        }
    }

    private void pickDate(TextView target) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today; its month is zero-based, so month 0 becomes 01, padded as
        // yyyy-MM-dd.
        new DatePickerDialog(getContext(), (picker, year, month, day) ->
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Group and date headings share this style: black text with more space above than below.
     */
    private TextView title(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, dp(12), 0, dp(6));
        return view;
    }

    /**
     * Options and date fields share this: centred text with no background until showGroups colours
     * the options.
     */
    private TextView option(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(4), dp(8), dp(4), dp(8));
        return view;
    }

    private int dp(int value) {
        // Truncates: at density 2.75, dp(6) is 16.5 and becomes 16 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnFilterConfirmListener {
        void onFilterConfirm(String startTime, String endTime, String scopeType);
    }
}
