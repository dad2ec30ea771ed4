/*
 * Binds the activity_third_bind layout, whose root must be a RelativeLayout holding a GXTitleBar
 * and a RecyclerView. inflate creates the tree and passes it to bind, which either returns both
 * views or throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.user.R;

import androidx.viewbinding.ViewBindings;

public final class ThirdBindBinding {
  private final RelativeLayout rootView;

  public final GXTitleBar mTitleBar;

  public final RecyclerView recycler;

  private ThirdBindBinding(RelativeLayout rootView, GXTitleBar mTitleBar,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.recycler = recycler;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ThirdBindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThirdBindBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root instead of parent. The manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThirdBindBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // mTitleBar is checked before recycler, so if both are missing the error names mTitleBar.
    missingId: {
      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ThirdBindBinding((RelativeLayout) rootView, mTitleBar, recycler);
    }
    // The message carries the resource name of id, which is the last lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
