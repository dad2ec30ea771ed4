/*
 * View binding for the activity_apply_admin layout: it inflates that layout and resolves thirteen
 * child views by id into public final fields for the screen to use directly. Both inflate
 * overloads end in bind, which looks the views up in a fixed order. bind either returns a binding
 * with every field set or throws naming the first id it could not find, so callers never get a
 * binding with a null field.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityApplyAdminBinding {
    /**
     * The inflated layout's root, cast to LinearLayout in bind and exposed through getRoot.
     */
    private final LinearLayout rootView;

    public final RelativeLayout btnCommit;

    /**
     * The field name differs from its layout id: this view is found under R.id.edit.
     */
    public final EditText editText;

    public final TextView entrustCertificate;

    public final ImageView imgAddBack;

    public final ImageView imgAddCertificate;

    public final ImageView imgAddFace;

    public final LinearLayout llAgreement;

    public final LinearLayout llIdcardBack;

    public final LinearLayout llIdcardFace;

    public final LinearLayout llOrgCertificate;

    public final TextView tvApplyName;

    /**
     * The view under R.id.tv_isRead is cast to CheckBox when assigned in bind, so any other view
     * type there throws ClassCastException.
     */
    public final CheckBox tvIsRead;

    public final TextView tvOrgName;

    private ActivityApplyAdminBinding(LinearLayout rootView, RelativeLayout btnCommit,
            EditText editText, TextView entrustCertificate, ImageView imgAddBack,
            ImageView imgAddCertificate, ImageView imgAddFace, LinearLayout llAgreement,
            LinearLayout llIdcardBack, LinearLayout llIdcardFace, LinearLayout llOrgCertificate,
            TextView tvApplyName, CheckBox tvIsRead, TextView tvOrgName) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.editText = editText;
        this.entrustCertificate = entrustCertificate;
        this.imgAddBack = imgAddBack;
        this.imgAddCertificate = imgAddCertificate;
        this.imgAddFace = imgAddFace;
        this.llAgreement = llAgreement;
        this.llIdcardBack = llIdcardBack;
        this.llIdcardFace = llIdcardFace;
        this.llOrgCertificate = llOrgCertificate;
        this.tvApplyName = tvApplyName;
        this.tvIsRead = tvIsRead;
        this.tvOrgName = tvOrgName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one and is left
     * unattached for the caller to place.
     */
    public static ActivityApplyAdminBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityApplyAdminBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching and attaches afterwards with addView, so the
        // parent still supplies layout parameters while the attach step stays explicit. parent
        // must be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_apply_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root with every listed id somewhere below it; any other root type
     * fails the cast at the constructor call with ClassCastException.
     */
    public static ActivityApplyAdminBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be named
        int id;
        // Each lookup writes its id first, then breaks out of this labeled block on null, skipping
        // the constructor. Lookups run in declaration order, so only the first missing id is
        // reported even when several are absent.
        missingId: {
            id = R.id.btn_commit;
            RelativeLayout btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.entrust_certificate;
            TextView entrustCertificate = ViewBindings.findChildViewById(rootView, id);
            if (entrustCertificate == null) {
                break missingId;
            }

            id = R.id.img_add_back;
            ImageView imgAddBack = ViewBindings.findChildViewById(rootView, id);
            if (imgAddBack == null) {
                break missingId;
            }

            id = R.id.img_add_certificate;
            ImageView imgAddCertificate = ViewBindings.findChildViewById(rootView, id);
            if (imgAddCertificate == null) {
                break missingId;
            }

            id = R.id.img_add_face;
            ImageView imgAddFace = ViewBindings.findChildViewById(rootView, id);
            if (imgAddFace == null) {
                break missingId;
            }

            id = R.id.ll_agreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.ll_idcard_back;
            LinearLayout llIdcardBack = ViewBindings.findChildViewById(rootView, id);
            if (llIdcardBack == null) {
                break missingId;
            }

            id = R.id.ll_idcard_face;
            LinearLayout llIdcardFace = ViewBindings.findChildViewById(rootView, id);
            if (llIdcardFace == null) {
                break missingId;
            }

            id = R.id.ll_org_certificate;
            LinearLayout llOrgCertificate = ViewBindings.findChildViewById(rootView, id);
            if (llOrgCertificate == null) {
                break missingId;
            }

            id = R.id.tv_apply_name;
            TextView tvApplyName = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyName == null) {
                break missingId;
            }

            id = R.id.tv_isRead;
            CheckBox tvIsRead = ViewBindings.findChildViewById(rootView, id);
            if (tvIsRead == null) {
                break missingId;
            }

            id = R.id.tv_org_name;
            TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            return new ActivityApplyAdminBinding((LinearLayout) rootView, btnCommit, editText,
                    entrustCertificate, imgAddBack, imgAddCertificate, imgAddFace, llAgreement,
                    llIdcardBack, llIdcardFace, llOrgCertificate, tvApplyName, tvIsRead, tvOrgName);
        }
        // Turns the numeric id into its resource name, so the exception text ends in something
        // like id/btn_commit rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
