// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a panel at
// the bottom of the screen over a tinted backdrop, with cancel, title and confirm above up to
// three linked wheels (the app's picker.WheelOptions drives them); confirm reports the indices.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.List;

import picker.WheelOptions;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final FrameLayout root;
    private final WheelOptions<T> wheelOptions;
    private OnDismissListener onDismissListener;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        root = new FrameLayout(options.context);
        root.setBackgroundColor(options.outSideColor);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(options.context);
        bar.addView(button("取消", v -> dismiss()));
        TextView title = button(options.textContentTitle, null);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", this::returnData));
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int id : ids) {
            WheelView wheel = new WheelView(options.context);
            wheel.setId(id);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        wheelOptions = new WheelOptions<>(wheels, false);
        wheelOptions.setTextSize(options.textSizeContent);
        wheelOptions.setTextColorCenter(options.textColorCenter);
        wheelOptions.setDividerColor(options.dividerColor);
        wheelOptions.setCyclic(false, false, false);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(16);
        if (listener != null) {
            view.setTextColor(0xFF057DFF);
            view.setOnClickListener(listener);
        }
        return view;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(0, 0, 0);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Adds the picker at once with no animation, where the library's picker slides in.
     */
    public void show() {
        if (root.getParent() != null) {
            return;
        }
        ViewGroup parent = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the picker at once and then calls the dismiss listener. The library first plays a
     * slide-out animation, then removes the view and calls the listener when the animation ends.
     */
    public void dismiss() {
        if (root.getParent() == null) {
            return;
        }
        ((ViewGroup) root.getParent()).removeView(root);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    private void returnData(View clicked) {
        if (options.optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            options.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], clicked);
        }
        dismiss();
    }
}
