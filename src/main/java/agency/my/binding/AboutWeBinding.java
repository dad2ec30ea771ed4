/*
 * Holds typed references to the five required views of the activity_about_we layout, whose root is
 * a RelativeLayout. Either inflate overload builds the view tree and passes it to bind, which
 * looks each child up by ID and throws, naming the first one it cannot find. The public fields are
 * set once in the constructor and never change afterwards.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.RoundAngleImageView;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.my.R;

public final class AboutWeBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundAngleImageView avatarImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView versionText;

    private AboutWeBinding(@NonNull RelativeLayout rootView, @NonNull RoundAngleImageView img,
            @NonNull TextView tv2, @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        // The view with ID img is stored as avatarImage and tv2 as subtitleText; these field names
        // do not match the layout IDs.
        this.avatarImage = img;
        this.subtitleText = tv2;
        this.agreementText = tvAgreement;
        this.privacyText = tvPrivacy;
        this.versionText = tvVersion;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutWeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the root detached so the check below decides on attaching. When attachToParent is
        // true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_about_we, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutWeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves the failing ID there for the
        // message after the block. Example: if img and tv2 exist but tv_agreement does not, the
        // block exits with id equal to R.id.tv_agreement.
        missingId: {
            id = R.id.img;
            RoundAngleImageView img = (RoundAngleImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new AboutWeBinding((RelativeLayout) rootView, img, tv2, tvAgreement, tvPrivacy,
                    tvVersion);
        }
        // Reached only through a break; getResourceName turns the integer ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
