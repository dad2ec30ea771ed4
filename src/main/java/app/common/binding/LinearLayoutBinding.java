/*
 * Wraps a layout whose root is a LinearLayout and binds no child views. inflate inflates it
 * detached and optionally adds it to the parent, and bind only checks and casts the root.
 */
package app.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearLayoutBinding {
    @NonNull private final LinearLayout rootView;

    private LinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout resource id
        View root = inflater.inflate(2131492934, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and give a binding whose getRoot
        // returns null, since no child lookup exists to fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearLayoutBinding((LinearLayout) rootView);
    }
}
