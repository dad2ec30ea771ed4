/*
 * Binds dialog_call, which holds the same five children as the alert binding: title, content text,
 * cancel and sure labels, and a divider line under a LinearLayout root. inflate only creates the
 * tree, while bind does every lookup and either returns a complete binding or throws.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogCallBinding {
    public final MediumBoldTextView cancelText;
    public final TextView contentText;
    public final MediumBoldTextView sureText;
    public final MediumBoldTextView titleText;
    private final LinearLayout rootView;
    public final View dividerLine;

    /**
     * The parameter order here is the order bind passes its arguments: cancel, content, sure,
     * title, then line. Reordering the parameters means changing the call in bind to match, or the
     * views land in the wrong fields.
     */
    private DialogCallBinding(LinearLayout linearLayout, MediumBoldTextView mediumBoldTextView, TextView textView, MediumBoldTextView mediumBoldTextView2, MediumBoldTextView mediumBoldTextView3, View view) {
        this.rootView = linearLayout;
        this.cancelText = mediumBoldTextView;
        this.contentText = textView;
        this.sureText = mediumBoldTextView2;
        this.titleText = mediumBoldTextView3;
        this.dividerLine = view;
    }

    /**
     * Each lookup is nested inside the previous success, so later ids are searched only if every
     * earlier one was found. i therefore identifies the first absent child, such as tv_title when
     * tv_cancel, tv_content and tv_sure are present.
     */
    public static DialogCallBinding bind(View view) {
        int i = R.id.tv_cancel;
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
                            return new DialogCallBinding((LinearLayout) view, mediumBoldTextView, textView, mediumBoldTextView2, mediumBoldTextView3, lineView);
                        }
                    }
                }
            }
        }
        // Also fires when the view passed in was inflated from a different layout without these
        // ids, not only when a child is genuinely missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogCallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Uses R.layout.dialog_call, so a tree from this call carries exactly the ids bind expects. If
     * z is true, viewGroup cannot be null.
     */
    public static DialogCallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_call, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
