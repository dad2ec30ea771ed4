/*
 * Holds typed references to the five required views of activity_edit_userinfo, whose root is a
 * RelativeLayout. Inflation feeds bind, which checks completion, effectiveData, email, mTitleBar
 * and recycler in that order and throws on the first one absent, naming it. An instance therefore
 * never carries a null field.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.GXTitleBar;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.my.R;

public final class EditUserinfoBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton completionButton;

    @NonNull
    public final TextView effectiveDataText;

    @NonNull
    public final ClearEditText emailInput;

    @NonNull
    public final GXTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    private EditUserinfoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton completion, @NonNull TextView effectiveData,
            @NonNull ClearEditText email, @NonNull GXTitleBar mTitleBar,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        // IDs completion, effectiveData, email, mTitleBar and recycler are stored in
        // completionButton, effectiveDataText, emailInput, titleBar and recyclerView respectively.
        this.completionButton = completion;
        this.effectiveDataText = effectiveData;
        this.emailInput = email;
        this.titleBar = mTitleBar;
        this.recyclerView = recycler;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout params from parent; the addView below does the attaching
        // and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditUserinfoBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that a null result leaves that ID for
        // getResourceName. If email is missing, completion and effectiveData have already been
        // found but are dropped, and the message names email.
        missingId: {
            id = R.id.completion;
            AppCompatButton completion = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (completion == null) {
                break missingId;
            }

            id = R.id.effectiveData;
            TextView effectiveData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (effectiveData == null) {
                break missingId;
            }

            id = R.id.email;
            // A view with ID email that is not a ClearEditText throws ClassCastException here
            // rather than the missing-view exception.
            ClearEditText email = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            // R.id.mTitleBar is also bound by OtherInfoBinding and PhoneVerificationBinding. The
            // constant exists while any layout declares it, so dropping it from this layout alone
            // still compiles and fails only here, at run time.
            id = R.id.mTitleBar;
            GXTitleBar mTitleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the layout root to
            // be a RelativeLayout.
            return new EditUserinfoBinding((RelativeLayout) rootView, completion, effectiveData,
                    email, mTitleBar, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
