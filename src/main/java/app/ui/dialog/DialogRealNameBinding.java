/*
 * Binds dialog_real_name, a dialog with a top background image, a title, content text and a single
 * confirm label under a LinearLayout root. It has no cancel child, so a binding built from it
 * exposes no cancel view. inflate builds the tree and bind checks all four children before
 * creating the instance.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogRealNameBinding {
    public final ImageView backgroundTopImage;
    public final TextView contentText;
    public final MediumBoldTextView sureText;
    public final MediumBoldTextView titleText;
    private final LinearLayout rootView;

    /**
     * bind passes the image, content, sure label, then title. Title comes last here even though it
     * is declared before the root field.
     */
    private DialogRealNameBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, MediumBoldTextView mediumBoldTextView, MediumBoldTextView mediumBoldTextView2) {
        this.rootView = linearLayout;
        this.backgroundTopImage = imageView;
        this.contentText = textView;
        this.sureText = mediumBoldTextView;
        this.titleText = mediumBoldTextView2;
    }

    /**
     * Four nested lookups run in the order bg_dialog_top, tv_content, tv_sure, tv_title, with i
     * advanced before each. A layout missing only tv_title passes the first three and then throws
     * naming tv_title.
     */
    public static DialogRealNameBinding bind(View view) {
        int i = R.id.bg_dialog_top;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_sure;
                MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
                if (mediumBoldTextView != null) {
                    i = R.id.tv_title;
                    MediumBoldTextView mediumBoldTextView2 = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
                    if (mediumBoldTextView2 != null) {
                        return new DialogRealNameBinding((LinearLayout) view, imageView, textView, mediumBoldTextView, mediumBoldTextView2);
                    }
                }
            }
        }
        // Reached for whichever required id was not found first. Casting errors on a found view
        // surface earlier as ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogRealNameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates dialog_real_name with attach false, then optionally adds the root to
     * viewGroup when z is true.
     */
    public static DialogRealNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_real_name, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
