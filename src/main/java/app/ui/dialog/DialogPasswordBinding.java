/*
 * Binds dialog_password: a security-code entry view, a close icon, cancel and confirm labels, and
 * a forgotten-password link under a LinearLayout root. inflate creates the tree and calls bind,
 * which must find all five children before the private constructor runs.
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
import com.calledex.agency.common.widget.SecurityCodeView;

import androidx.viewbinding.ViewBindings;

public final class DialogPasswordBinding {
    public final MediumBoldTextView cancelText;
    public final ImageView closeImage;
    public final TextView forgetPasswordText;
    public final SecurityCodeView securityCodeView;
    public final MediumBoldTextView sureText;
    private final LinearLayout rootView;

    /**
     * Arguments arrive from bind in lookup order: code view, close icon, cancel label,
     * forget-password text, sure label. Their positions must match that call.
     */
    private DialogPasswordBinding(LinearLayout linearLayout, SecurityCodeView securityCodeView, ImageView imageView, MediumBoldTextView mediumBoldTextView, TextView textView, MediumBoldTextView mediumBoldTextView2) {
        this.rootView = linearLayout;
        this.securityCodeView = securityCodeView;
        this.closeImage = imageView;
        this.cancelText = mediumBoldTextView;
        this.forgetPasswordText = textView;
        this.sureText = mediumBoldTextView2;
    }

    /**
     * Looks up edit_security_code first, then img_cancel, tv_cancel, tv_forgetPassword and
     * tv_sure. For example, a tree with the code view and close icon but no tv_cancel stops at the
     * third lookup and reports tv_cancel. The cast of view to LinearLayout happens only after
     * every child is found.
     */
    public static DialogPasswordBinding bind(View view) {
        int i = R.id.edit_security_code;
        SecurityCodeView securityCodeView = (SecurityCodeView) ViewBindings.findChildViewById(view, i);
        if (securityCodeView != null) {
            i = R.id.img_cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tv_cancel;
                MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
                if (mediumBoldTextView != null) {
                    i = R.id.tv_forgetPassword;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tv_sure;
                        MediumBoldTextView mediumBoldTextView2 = (MediumBoldTextView) ViewBindings.findChildViewById(view, i);
                        if (mediumBoldTextView2 != null) {
                            return new DialogPasswordBinding((LinearLayout) view, securityCodeView, imageView, mediumBoldTextView, textView, mediumBoldTextView2);
                        }
                    }
                }
            }
        }
        // getResourceName is called on the id stored in i, which is always the one whose lookup
        // just returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogPasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true requires a non-null viewGroup, since the root is added to it before binding.
     */
    public static DialogPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout root passed to bind.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
