/*
 * Holds typed references to the five required views of activity_other_info, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind, which resolves two row
 * layouts, a GXTitleBar and two TextViews in a fixed order. It throws with the resource name of
 * the first ID not found, so a returned instance never carries a null field.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.GXTitleBar;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.my.R;

public final class OtherInfoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout academicDegreeLayout;

    @NonNull
    public final LinearLayout educationLayout;

    @NonNull
    public final GXTitleBar titleBar;

    @NonNull
    public final TextView academicDegreeText;

    @NonNull
    public final TextView educationText;

    private OtherInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAcademicDegree, @NonNull LinearLayout llEducation,
            @NonNull GXTitleBar mTitleBar, @NonNull TextView tvAcademicDegree,
            @NonNull TextView tvEducation) {
        this.rootView = rootView;
        // ll_academic_degree and ll_education are stored as academicDegreeLayout and
        // educationLayout, tv_academic_degree and tv_education as academicDegreeText and
        // educationText, and mTitleBar as titleBar.
        this.academicDegreeLayout = llAcademicDegree;
        this.educationLayout = llEducation;
        this.titleBar = mTitleBar;
        this.academicDegreeText = tvAcademicDegree;
        this.educationText = tvEducation;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_other_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before looking it up, so a break carries that ID to the
        // exception. If ll_education is missing, llAcademicDegree is discarded and the message
        // names ll_education.
        missingId: {
            id = R.id.ll_academic_degree;
            LinearLayout llAcademicDegree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAcademicDegree == null) {
                break missingId;
            }

            id = R.id.ll_education;
            LinearLayout llEducation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEducation == null) {
                break missingId;
            }

            // Same R.id.mTitleBar constant as EditUserinfoBinding and PhoneVerificationBinding.
            // Removing it from only this layout is not caught at compile time.
            id = R.id.mTitleBar;
            // The cast requires the view with this ID to be a GXTitleBar; another view type throws
            // ClassCastException rather than the missing-view error.
            GXTitleBar mTitleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_academic_degree;
            TextView tvAcademicDegree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAcademicDegree == null) {
                break missingId;
            }

            id = R.id.tv_education;
            TextView tvEducation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEducation == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new OtherInfoBinding((LinearLayout) rootView, llAcademicDegree, llEducation,
                    mTitleBar, tvAcademicDegree, tvEducation);
        }
        // Reached only through a break; getResourceName turns the failing ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
