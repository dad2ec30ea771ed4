/*
 * Wraps the activity_base layout so callers get its content frame and title-bar frame without
 * looking them up by id again. Both inflate overloads build the view tree and then pass it to
 * bind. bind can also wrap a tree that was inflated elsewhere. In every path, a missing child
 * makes the call throw, so no binding is ever created half-filled.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calledex.agency.common.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseBinding {
    public final FrameLayout contentLayout;
    private final LinearLayout rootView;
    public final FrameLayout titleBarLayout;

    private ActivityBaseBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = linearLayout;
        this.contentLayout = frameLayout;
        this.titleBarLayout = frameLayout2;
    }

    /**
     * Looks up fl_content first and then fl_title_bar. i is reassigned before each lookup, so if
     * the title bar is the one missing, the exception names fl_title_bar. The root view is cast to
     * LinearLayout, so a layout with any other top-level type fails with a ClassCastException
     * instead.
     */
    public static ActivityBaseBinding bind(View view) {
        int i = R.id.fl_content;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.fl_title_bar;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                return new ActivityBaseBinding((LinearLayout) view, frameLayout, frameLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the root gets layout params
     * built for that parent. The root is then added by hand only when z is true, which means z
     * true needs a non-null viewGroup.
     */
    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_base, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
