/*
 * Binds dialog_input: a clear icon, two EditTexts for multi-line and single-line entry, a title,
 * and cancel and confirm labels under a LinearLayout root. inflate builds the tree, and bind
 * resolves all six children by id or throws, so every returned instance holds non-null views.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.common.R;

import androidx.viewbinding.ViewBindings;

public final class DialogInputBinding {
    public final TextView cancelText;
    public final ImageView cleanImage;
    public final EditText invitationInput;
    public final EditText invitationSingleInput;
    public final TextView sureText;
    public final TextView titleText;
    private final LinearLayout rootView;

    /**
     * Parameter order follows the lookups in bind: clean icon, invitation, invitation_single,
     * title, tv_cancel, tv_sure. The three trailing text views go to title, cancel and sure in
     * that order.
     */
    private DialogInputBinding(LinearLayout linearLayout, ImageView imageView, EditText editText, EditText editText2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.cleanImage = imageView;
        this.invitationInput = editText;
        this.invitationSingleInput = editText2;
        this.titleText = textView;
        this.cancelText = textView2;
        this.sureText = textView3;
    }

    /**
     * Both EditTexts are required, so a layout variant that drops either input fails here rather
     * than leaving a null field. Lookups run clean, invitation, invitation_single, title,
     * tv_cancel, tv_sure, and i names the first one that returns null.
     */
    public static DialogInputBinding bind(View view) {
        int i = R.id.clean;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.invitation;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.invitation_single;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText2 != null) {
                    i = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tv_cancel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.tv_sure;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                return new DialogInputBinding((LinearLayout) view, imageView, editText, editText2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first id that was not found. Later ids are never searched once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated against viewGroup for layout params but attached only when z is true. A
     * null viewGroup with z true fails at addView.
     */
    public static DialogInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_input, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
