/*
 * Binds the review-schedule layout, exposing fifteen child views: a title, a date, a state image,
 * two more images, two linear layouts, and text fields for the applicant, admin and schedule
 * entries. Both inflate overloads create R.layout.activity_review_schedule and send its root to
 * bind. bind checks each id in turn and either builds the binding through the private constructor
 * or throws naming the first absent view. Each field is final and non-null once constructed.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.organization.R;

public final class ActivityReviewScheduleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ImageView state;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvApplyMsg;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final MediumBoldTextView tvCallAdmin;

  @NonNull
  public final TextView tvScheduleMsg;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvScheduleTime;

  /**
   * Parameter order is positional, and most parameters share the type TextView. Swapping two
   * arguments at the call in bind would still compile but would wire the wrong views to the
   * fields.
   */
  private ActivityReviewScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llMsg, @NonNull ImageView state, @NonNull MediumBoldTextView title,
      @NonNull TextView tvAdminName, @NonNull TextView tvApplyMsg, @NonNull TextView tvApplyName,
      @NonNull TextView tvApplyTime, @NonNull MediumBoldTextView tvCallAdmin,
      @NonNull TextView tvScheduleMsg, @NonNull TextView tvScheduleName,
      @NonNull TextView tvScheduleTime) {
    this.rootView = rootView;
    this.date = date;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linearLayout = linearLayout;
    this.llMsg = llMsg;
    this.state = state;
    this.title = title;
    this.tvAdminName = tvAdminName;
    this.tvApplyMsg = tvApplyMsg;
    this.tvApplyName = tvApplyName;
    this.tvApplyTime = tvApplyTime;
    this.tvCallAdmin = tvCallAdmin;
    this.tvScheduleMsg = tvScheduleMsg;
    this.tvScheduleName = tvScheduleName;
    this.tvScheduleTime = tvScheduleTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself; with true it would return parent and
    // bind would search the wrong tree. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_review_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names. If both date and
      // tv_apply_name are missing, date is reported because it is checked first.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // The id linearLayout and the id ll_msg both resolve to LinearLayout fields; neither is the
      // root, which is obtained separately by the cast below.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to MediumBoldTextView happens on assignment; if the
      // layout holds an ordinary TextView under this id, a ClassCastException is thrown rather
      // than the missing-view error.
      id = R.id.title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_admin_name;
      TextView tvAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminName == null) {
        break missingId;
      }

      id = R.id.tv_apply_msg;
      TextView tvApplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      // tv_call_admin is also typed MediumBoldTextView, while the other tv_ fields are plain
      // TextView, so the layout must use that subclass for this id.
      id = R.id.tv_call_admin;
      MediumBoldTextView tvCallAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAdmin == null) {
        break missingId;
      }

      id = R.id.tv_schedule_msg;
      TextView tvScheduleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleMsg == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one. The arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityReviewScheduleBinding((LinearLayout) rootView, date, iv1, iv2,
          linearLayout, llMsg, state, title, tvAdminName, tvApplyMsg, tvApplyName, tvApplyTime,
          tvCallAdmin, tvScheduleMsg, tvScheduleName, tvScheduleTime);
    }
    // Reached only by a break, so id is the constant that failed. getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
