/*
 * Binds dialog_alert: a title, a message, cancel and confirm labels, and a divider, all under a
 * LinearLayout root. inflate creates the view tree and defers to bind, which resolves all five
 * children by id before calling the private constructor. As a result, a returned instance never
 * has a null field.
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

public final class DialogAlertBinding {
    public final MediumBoldTextView cancelText;
    public final TextView contentText;
    public final MediumBoldTextView sureText;
    public final MediumBoldTextView titleText;
    private final LinearLayout rootView;
    /**
     * Declared as a plain View, because bind never casts the view_line lookup, so any view class
     * carrying that id satisfies it.
     */
    public final View dividerLine;

    private DialogAlertBinding(LinearLayout linearLayout, MediumBoldTextView mediumBoldTextView, TextView textView, MediumBoldTextView mediumBoldTextView2, MediumBoldTextView mediumBoldTextView3, View view) {
        this.rootView = linearLayout;
        this.cancelText = mediumBoldTextView;
        this.contentText = textView;
        this.sureText = mediumBoldTextView2;
        this.titleText = mediumBoldTextView3;
        this.dividerLine = view;
    }

    /**
     * Walks five lookups in a fixed order: tv_cancel, tv_content, tv_sure, tv_title, view_line.
     * Each success moves i to the next id, and the first null ends the chain with i still naming
     * the missing child. For example, a layout lacking tv_sure reports tv_sure, even if tv_title
     * and view_line are also absent.
     */
    public static DialogAlertBinding bind(View view) {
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
                            return new DialogAlertBinding((LinearLayout) view, mediumBoldTextView, textView, mediumBoldTextView2, mediumBoldTextView3, lineView);
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its package:type/entry name, so the message
        // shows a readable id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogAlertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always called with attach false, and z decides separately whether the root
     * is added to viewGroup. With z true, viewGroup must be non-null.
     */
    public static DialogAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_alert, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
