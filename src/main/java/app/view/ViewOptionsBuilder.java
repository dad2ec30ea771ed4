package app.view;

import android.content.Context;
import android.view.ViewGroup;

import p3.d_2;

import picker.b_2;

public class ViewOptionsBuilder {
    private o3.a_2 options;

    /**
     * The options object is created once. Every setter mutates it and returns this builder for
     * chaining.
     */
    public ViewOptionsBuilder(Context context, d_2 listener) {
        o3.a_2 newOptions = new o3.a_2(1);
        this.options = newOptions;
        newOptions.x = context;
        newOptions.a = listener;
    }

    /**
     * This builder passes its own options object without copying it, so later setter calls act on
     * that same object.
     */
    public <T> b_2<T> build() {
        return new b_2<>(this.options);
    }

    public ViewOptionsBuilder setPosition(int position) {
        this.options.I = position;
        return this;
    }

    public ViewOptionsBuilder setContainer(ViewGroup container_layout) {
        this.options.v = container_layout;
        return this;
    }

    public ViewOptionsBuilder setHeight(int height) {
        this.options.L = height;
        return this;
    }

    public ViewOptionsBuilder setMinHeight(int minHeight) {
        this.options.M = minHeight;
        return this;
    }

    public ViewOptionsBuilder setGravity(int gravity) {
        this.options.K = gravity;
        return this;
    }

    public ViewOptionsBuilder setTitle(String title) {
        this.options.A = title;
        return this;
    }
}
