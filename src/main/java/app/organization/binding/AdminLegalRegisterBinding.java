/*
 * View binding that wraps an already inflated view tree whose root is a ConstraintLayout,
 * resolving four children by id into public fields. It has no inflate method, so callers must
 * inflate or include the layout themselves and pass the result to bind. bind then either returns a
 * complete binding or throws naming the missing id.
 */
package app.organization.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class AdminLegalRegisterBinding {
    private final ConstraintLayout rootView;

    public final TextView adminRegister;

    public final ImageView imageView;

    public final Button legalRegister;

    public final TextView text;

    private AdminLegalRegisterBinding(ConstraintLayout rootView, TextView adminRegister,
            ImageView imageView, Button legalRegister, TextView text) {
        this.rootView = rootView;
        this.adminRegister = adminRegister;
        this.imageView = imageView;
        this.legalRegister = legalRegister;
        this.text = text;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order adminRegister, imageView, legalRegister, text. If both imageView
     * and text are absent, only imageView is named in the exception.
     */
    public static AdminLegalRegisterBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be named
        int id;
        missingId: {
            id = R.id.adminRegister;
            TextView adminRegister = ViewBindings.findChildViewById(rootView, id);
            if (adminRegister == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.legalRegister;
            Button legalRegister = ViewBindings.findChildViewById(rootView, id);
            if (legalRegister == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast assumes the passed view is itself the ConstraintLayout root; passing a
            // child or another root type throws ClassCastException here.
            return new AdminLegalRegisterBinding((ConstraintLayout) rootView, adminRegister,
                    imageView, legalRegister, text);
        }
        // Reached only by a break above, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
