/*
 * Holds typed references to the invite-member screen's six child views, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.activity_invite_member and hand its root to bind. bind resolves every view and either
 * returns a fully filled instance or throws. The private constructor sets each final field once,
 * so a returned instance never holds a null view.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.SearchEditText;
import com.calledex.agency.organization.R;

public final class ActivityInviteMemberBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton completion;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SearchEditText searchAllProduct;

  @NonNull
  public final LinearLayout searchLayout;

  private ActivityInviteMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton completion, @NonNull ErrorLayout errorLayout,
      @NonNull GXTitleBar titleBar, @NonNull RecyclerView recycleView,
      @NonNull SearchEditText searchAllProduct, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.completion = completion;
    this.errorLayout = errorLayout;
    this.titleBar = titleBar;
    this.recycleView = recycleView;
    this.searchAllProduct = searchAllProduct;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false: with true, LayoutInflater returns the parent instead of the
    // new root, and bind would search the wrong tree. Passing parent still applies its layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the earliest is
      // reported; with both error_layout and recycle missing, the message names error_layout.
      id = R.id.completion;
      AppCompatButton completion = ViewBindings.findChildViewById(rootView, id);
      if (completion == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Some ids differ from field names: mTitleBar fills titleBar and recycle fills recycleView,
      // so renaming an id in the layout means changing the constant here, not the field.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.search_all_product;
      SearchEditText searchAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchAllProduct == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityInviteMemberBinding((RelativeLayout) rootView, completion, errorLayout,
          titleBar, recycleView, searchAllProduct, searchLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
