/*
 * Binds the legal-org-list layout, giving typed access to a completion button, header and footer
 * containers, a LoadingRecyclerView and a top button. inflate builds
 * R.layout.activity_legal_org_list and passes the root to bind. bind looks up each child by id and
 * returns the binding, or throws if any is absent. mainLayout is not a child at all but the root
 * itself, so it and getRoot() return the same object.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.R;

public final class ActivityLegalOrgListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton completion;

  @NonNull
  public final LinearLayout dynamicFooterView;

  @NonNull
  public final LinearLayout dynamicHeaderView;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button topBtn;

  private ActivityLegalOrgListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton completion, @NonNull LinearLayout dynamicFooterView,
      @NonNull LinearLayout dynamicHeaderView, @NonNull LoadingRecyclerView recyclerView,
      @NonNull LinearLayout mainLayout, @NonNull Button topBtn) {
    this.rootView = rootView;
    this.completion = completion;
    this.dynamicFooterView = dynamicFooterView;
    this.dynamicHeaderView = dynamicHeaderView;
    this.recyclerView = recyclerView;
    this.mainLayout = mainLayout;
    this.topBtn = topBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would hand
    // back parent. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_legal_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalOrgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // If several ids are missing, only the first one in this order is named in the exception.
      id = R.id.completion;
      AppCompatButton completion = ViewBindings.findChildViewById(rootView, id);
      if (completion == null) {
        break missingId;
      }

      id = R.id.dynamic_footer_view;
      LinearLayout dynamicFooterView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFooterView == null) {
        break missingId;
      }

      id = R.id.dynamic_header_view;
      LinearLayout dynamicHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderView == null) {
        break missingId;
      }

      // The id is recycler_view, while the field is recyclerView. The generic lookup casts to
      // LoadingRecyclerView, so a plain RecyclerView in the layout throws ClassCastException here.
      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused as mainLayout, so it cannot be missing and
      // needs no id. A non-LinearLayout root throws ClassCastException before top_btn is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.top_btn;
      Button topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once inside mainLayout, so both fields
      // point to one view.
      return new ActivityLegalOrgListBinding((LinearLayout) rootView, completion,
          dynamicFooterView, dynamicHeaderView, recyclerView, mainLayout, topBtn);
    }
    // id holds the constant of the lookup that broke out, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
