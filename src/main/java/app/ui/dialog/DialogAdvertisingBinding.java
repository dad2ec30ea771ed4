/*
 * Binds dialog_advertising, exposing a rounded image view and a close icon that sit under a
 * LinearLayout root. Callers get an instance through inflate, which builds the tree and passes it
 * to bind, or by calling bind directly on a tree from the same layout. All fields are final and
 * are set once.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.RoundAngleImageView;

import androidx.viewbinding.ViewBindings;

public final class DialogAdvertisingBinding {
    public final ImageView closeImage;
    public final RoundAngleImageView image;
    private final LinearLayout rootView;

    private DialogAdvertisingBinding(LinearLayout linearLayout, RoundAngleImageView roundAngleImageView, ImageView imageView) {
        this.rootView = linearLayout;
        this.image = roundAngleImageView;
        this.closeImage = imageView;
    }

    /**
     * The img lookup runs before img_close, and i is reassigned between them, so on failure the
     * message names whichever of the two was found missing first. Both must exist, because there
     * is no partial binding.
     */
    public static DialogAdvertisingBinding bind(View view) {
        int i = R.id.img;
        RoundAngleImageView roundAngleImageView = (RoundAngleImageView) ViewBindings.findChildViewById(view, i);
        if (roundAngleImageView != null) {
            i = R.id.img_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                return new DialogAdvertisingBinding((LinearLayout) view, roundAngleImageView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogAdvertisingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attach false lets the inflater size the root for that parent. The
     * manual addView when z is true still leaves bind to run on the inflated root itself.
     */
    public static DialogAdvertisingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_advertising, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the top-level view that was handed to bind, typed as the LinearLayout it was cast
     * to.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
