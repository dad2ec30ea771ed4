/*
 * Holds typed references to the eight required views of activity_phone_verification under a
 * LinearLayout root: an EditText, a GXTitleBar and six TextViews. bind looks them up in a fixed
 * order and throws with the name of the first ID it cannot find. Otherwise it returns an instance
 * whose public fields never change afterwards.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.GXTitleBar;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.my.R;

public final class PhoneVerificationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final GXTitleBar titleBar;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView loseText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView submitText;

    private PhoneVerificationBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
            @NonNull GXTitleBar mTitleBar, @NonNull TextView tv, @NonNull TextView tv1,
            @NonNull TextView tvCode, @NonNull TextView tvLose, @NonNull TextView tvPhone,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.codeInput = edCode;
        this.titleBar = mTitleBar;
        // The view with ID tv is stored in textOne and tv1 in textTwo; ed_code becomes codeInput,
        // and the tv_ views drop that prefix and gain a Text suffix.
        this.textOne = tv;
        this.textTwo = tv1;
        this.codeText = tvCode;
        this.loseText = tvLose;
        this.phoneText = tvPhone;
        this.submitText = tvSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent but does not attach; the addView below
        // attaches and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneVerificationBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order matters: when several IDs are missing, only the first, for example
        // ed_code before tv_submit, is named in the exception.
        missingId: {
            id = R.id.ed_code;
            // A view with ID ed_code that is not an EditText throws ClassCastException here
            // instead of the missing-view error.
            EditText edCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            GXTitleBar mTitleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            // tv and tv1 are separate required IDs; each must exist as a TextView, or bind fails
            // on whichever comes first.
            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_lose;
            TextView tvLose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLose == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new PhoneVerificationBinding((LinearLayout) rootView, edCode, mTitleBar, tv, tv1,
                    tvCode, tvLose, tvPhone, tvSubmit);
        }
        // Reached only through a break, with id holding the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
