package app.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class ViewOptionsBuilder {
    private PickerOptions options;

    /**
     * The options object is created once. Every setter mutates it and returns this builder for
     * chaining.
     */
    public ViewOptionsBuilder(Context context, OnOptionsSelectListener listener) {
        PickerOptions newOptions = new PickerOptions(1);
        this.options = newOptions;
        newOptions.context = context;
        newOptions.optionsSelectListener = listener;
    }

    /**
     * This builder passes its own options object without copying it, so later setter calls act on
     * that same object.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this.options);
    }

    public ViewOptionsBuilder setPosition(int position) {
        this.options.textSizeContent = position;
        return this;
    }

    public ViewOptionsBuilder setContainer(ViewGroup container_layout) {
        this.options.decorView = container_layout;
        return this;
    }

    public ViewOptionsBuilder setHeight(int height) {
        this.options.dividerColor = height;
        return this;
    }

    public ViewOptionsBuilder setMinHeight(int minHeight) {
        this.options.outSideColor = minHeight;
        return this;
    }

    public ViewOptionsBuilder setGravity(int gravity) {
        this.options.textColorCenter = gravity;
        return this;
    }

    public ViewOptionsBuilder setTitle(String title) {
        this.options.textContentTitle = title;
        return this;
    }
}
