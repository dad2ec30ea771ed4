/*
 * Binds the certificate list layout, whose root is a LinearLayout, to five typed child views: a
 * type label, an inner layout, a loading recycler list, a submit area and a bold title. inflate
 * builds the view tree and hands it to bind. bind can also wrap a tree inflated elsewhere, and
 * either path throws rather than return a partly filled binding.
 */
package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.scan.R;
import androidx.viewbinding.ViewBindings;

public final class CertListBinding {
  private final LinearLayout rootView;

  public final TextView certType;

  public final LinearLayout layout;

  public final LoadingRecyclerView recyUnit;

  public final RelativeLayout rlSubmit;

  public final MediumBoldTextView title;

  private CertListBinding(LinearLayout rootView, TextView certType,
      LinearLayout layout, LoadingRecyclerView recyUnit,
      RelativeLayout rlSubmit, MediumBoldTextView title) {
    this.rootView = rootView;
    this.certType = certType;
    this.layout = layout;
    this.recyUnit = recyUnit;
    this.rlSubmit = rlSubmit;
    this.title = title;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static CertListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for that
    // parent; the attaching itself is then done by addView.
    View root = inflater.inflate(R.layout.scan_activity_cert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertListBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent, only the first missing one,
    // checked from certType through to title, is named in the exception.
    missingId: {
      id = R.id.certType;
      TextView certType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certType == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recy_unit;
      LoadingRecyclerView recyUnit = (LoadingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyUnit == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      MediumBoldTextView title = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CertListBinding((LinearLayout) rootView, certType, layout, recyUnit, rlSubmit,
          title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
