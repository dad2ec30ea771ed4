/*
 * Gives typed access to the views of the R.layout.cert_activity_org_member_cert_detail layout.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * required child by id and hands them, with the root cast to LinearLayout, to the private
 * constructor. A missing child stops binding with a NullPointerException naming that id, so a
 * returned instance always has every field non-null.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;

/**
 * Instances come only from bind, directly or through inflate. Each field is set once and points
 * into the same view tree that getRoot returns.
 */
public final class OrgMemberCertDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView certificateLimitTime;

  @NonNull
  public final TextView certificateManager;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView certificateTime;

  @NonNull
  public final TextView expectTime;

  @NonNull
  public final LinearLayout llExpect;

  private OrgMemberCertDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnRecord, @NonNull TextView certificateLimitTime,
      @NonNull TextView certificateManager, @NonNull TextView certificateName,
      @NonNull TextView certificateTime, @NonNull TextView expectTime,
      @NonNull LinearLayout llExpect) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnRecord = btnRecord;
    this.certificateLimitTime = certificateLimitTime;
    this.certificateManager = certificateManager;
    this.certificateName = certificateName;
    this.certificateTime = certificateTime;
    this.expectTime = expectTime;
    this.llExpect = llExpect;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgMemberCertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout is inflated with no parent to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgMemberCertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand, so the parent still supplies layout
    // params. Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cert_activity_org_member_cert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgMemberCertDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and each failure breaks to the throw below. Control reaches the
    // return only when all eight children are found.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_record;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.certificate_limit_time;
      TextView certificateLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (certificateLimitTime == null) {
        break missingId;
      }

      id = R.id.certificate_manager;
      TextView certificateManager = ViewBindings.findChildViewById(rootView, id);
      if (certificateManager == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.certificate_time;
      TextView certificateTime = ViewBindings.findChildViewById(rootView, id);
      if (certificateTime == null) {
        break missingId;
      }

      id = R.id.expect_time;
      TextView expectTime = ViewBindings.findChildViewById(rootView, id);
      if (expectTime == null) {
        break missingId;
      }

      id = R.id.ll_expect;
      LinearLayout llExpect = ViewBindings.findChildViewById(rootView, id);
      if (llExpect == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after every child was found.
      return new OrgMemberCertDetailBinding((LinearLayout) rootView, btnApply, btnRecord,
          certificateLimitTime, certificateManager, certificateName, certificateTime, expectTime,
          llExpect);
    }
    // For example, if btn_record is absent, id still holds R.id.btn_record, and the message ends
    // with its full name in package:id/btn_record form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
