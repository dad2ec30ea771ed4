/*
 * Collects settings for a pickerview options picker into one PickerOptions of type
 * TYPE_PICKER_OPTIONS. Each setter writes one field of that object and returns this for chaining,
 * and build wraps the options in an OptionsPickerView.
 */
package app.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class ViewOptionsBuilder {
    private PickerOptions options;

    /**
     * The context and select listener are set only here, since no setter exists for them, so every
     * builder starts with both.
     */
    public ViewOptionsBuilder(Context context, OnOptionsSelectListener listener) {
        this.options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        this.options.context = context;
        this.options.optionsSelectListener = listener;
    }

    /**
     * T is the item type chosen by the caller; each call creates a new view from the options set
     * up to that point.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this.options);
    }

    /**
     * The value is stored as given, with no range check, for the picker to use as the item text
     * size.
     */
    public ViewOptionsBuilder setContentTextSize(int textSizeContent) {
        this.options.textSizeContent = textSizeContent;
        return this;
    }

    public ViewOptionsBuilder setDecorView(ViewGroup decorView) {
        this.options.decorView = decorView;
        return this;
    }

    public ViewOptionsBuilder setDividerColor(int dividerColor) {
        this.options.dividerColor = dividerColor;
        return this;
    }

    public ViewOptionsBuilder setOutSideColor(int outSideColor) {
        this.options.outSideColor = outSideColor;
        return this;
    }

    public ViewOptionsBuilder setTextColorCenter(int textColorCenter) {
        this.options.textColorCenter = textColorCenter;
        return this;
    }

    public ViewOptionsBuilder setTitleText(String textContentTitle) {
        this.options.textContentTitle = textContentTitle;
        return this;
    }
}
