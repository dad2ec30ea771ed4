/*
 * Wraps the identity screen layout, a RelativeLayout root holding a loading recycler list, a
 * submit area and a bold info label. Callers either inflate the layout here or pass an existing
 * tree to bind. Both routes check that all three children exist and throw if one is missing, so
 * the public fields are never null after construction.
 */
package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.scan.R;
import androidx.viewbinding.ViewBindings;

public final class IdentityBinding {
  private final RelativeLayout rootView;

  public final LoadingRecyclerView rvList;

  public final RelativeLayout submit;

  public final MediumBoldTextView tvInfo;

  private IdentityBinding(RelativeLayout rootView, LoadingRecyclerView rvList,
      RelativeLayout submit, MediumBoldTextView tvInfo) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.submit = submit;
    this.tvInfo = tvInfo;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static IdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IdentityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and passing attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.scan_activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IdentityBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id already set, skipping the
    // constructor below; for example, a missing submit view leaves id equal to R.id.submit.
    missingId: {
      id = R.id.rv_list;
      LoadingRecyclerView rvList = (LoadingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.submit;
      RelativeLayout submit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MediumBoldTextView tvInfo = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new IdentityBinding((RelativeLayout) rootView, rvList, submit, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
