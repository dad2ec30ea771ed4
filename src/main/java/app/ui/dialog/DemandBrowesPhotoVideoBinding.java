/*
 * Binds the demand_browes_photo_video layout, whose only required child is a ViewPager, and keeps
 * it with the LinearLayout root. inflate builds the tree and defers to bind, which confirms the
 * pager is present before it creates the binding.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calledex.agency.common.R;

import androidx.viewbinding.ViewBindings;

public final class DemandBrowesPhotoVideoBinding {
    private final LinearLayout rootView;
    public final ViewPager viewPager;

    private DemandBrowesPhotoVideoBinding(LinearLayout linearLayout, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.viewPager = viewPager;
    }

    /**
     * With a single lookup there is only one failure case: a missing browesPhotoVp is turned by
     * getResourceName into that id's full name for the NullPointerException. A root that is not a
     * LinearLayout fails at the cast instead.
     */
    public static DemandBrowesPhotoVideoBinding bind(View view) {
        int i = R.id.browesPhotoVp;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
        if (viewPager != null) {
            return new DemandBrowesPhotoVideoBinding((LinearLayout) view, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DemandBrowesPhotoVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, the inflated root is appended as the last child of viewGroup before binding.
     * viewGroup may be null only when z is false.
     */
    public static DemandBrowesPhotoVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.demand_browes_photo_video, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
