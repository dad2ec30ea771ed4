/*
 * Binds dialog_gx_hint: a top background image, title and content text, cancel and confirm labels,
 * and a divider, all under a LinearLayout root. inflate builds the tree from dialog_gx_hint and
 * hands it to bind. bind resolves six children before building the binding, so any missing one
 * aborts the whole binding.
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

public final class DialogGxHintBinding {
    public final ImageView backgroundTopImage;
    public final MediumBoldTextView cancelText;
    public final TextView contentText;
    public final MediumBoldTextView sureText;
    public final MediumBoldTextView titleText;
    private final LinearLayout rootView;
    /**
     * Stored as a plain View, because the view_line lookup in bind is not cast, which leaves the
     * divider's concrete class open.
     */
    public final View dividerLine;

    /**
     * bind supplies the arguments in lookup order: image, cancel, content, sure, title, line. Keep
     * this order in step with that call.
     */
    private DialogGxHintBinding(LinearLayout linearLayout, ImageView imageView, MediumBoldTextView mediumBoldTextView, TextView textView, MediumBoldTextView mediumBoldTextView2, MediumBoldTextView mediumBoldTextView3, View view) {
        this.rootView = linearLayout;
        this.backgroundTopImage = imageView;
        this.cancelText = mediumBoldTextView;
        this.contentText = textView;
        this.sureText = mediumBoldTextView2;
        this.titleText = mediumBoldTextView3;
        this.dividerLine = view;
    }

    /**
     * Runs six nested lookups in a fixed sequence, starting at bg_dialog_top and ending at
     * view_line. i is updated before each one, so when, for example, the image and both texts are
     * found but tv_sure is not, i equals tv_sure and the exception names it.
     */
    public static DialogGxHintBinding bind(View view) {
        int i = R.id.bg_dialog_top;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_cancel;
            MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
            if (mediumBoldTextView != null) {
                i = R.id.tv_content;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_sure;
                    MediumBoldTextView mediumBoldTextView2 = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
                    if (mediumBoldTextView2 != null) {
                        i = R.id.tv_title;
                        MediumBoldTextView mediumBoldTextView3 = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
                        if (mediumBoldTextView3 != null) {
                            i = R.id.view_line;
                            View lineView = ViewBindings.findChildViewById(view, i);
                            if (lineView != null) {
                                return new DialogGxHintBinding((LinearLayout) view, imageView, mediumBoldTextView, textView, mediumBoldTextView2, mediumBoldTextView3, lineView);
                            }
                        }
                    }
                }
            }
        }
        // The full resource name comes from the view's own Resources, so the message resolves ids
        // against the context the tree was inflated in.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogGxHintBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the root is added to viewGroup, which must then be non-null. With z false the
     * caller attaches it.
     */
    public static DialogGxHintBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_gx_hint, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same LinearLayout that bind received.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
