/*
 * Binds the search layout's edit container, search field, result list and search text, and wraps
 * an included sub-layout in its own nested binding. bind checks five IDs in order; for failLayout
 * it builds an AdminLegalRegisterBinding from the found view before continuing. The first missing
 * ID is reported in a NullPointerException, and once all are found the root is cast to
 * RelativeLayout.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding {
  private final RelativeLayout rootView;

  public final LinearLayout editLayout;

  public final ClearEditText orgEdit;

  /**
   * A nested binding rather than a view, so callers reach the sub-layout through this field; it is
   * built from the view found under failLayout.
   */
  public final AdminLegalRegisterBinding failLayoutBinding;

  public final RecyclerView recyclerView;

  public final TextView searchText;

  private SearchBinding(RelativeLayout rootView, LinearLayout editLayout,
      ClearEditText orgEdit, AdminLegalRegisterBinding failLayoutBinding,
      RecyclerView recyclerView, TextView searchText) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.orgEdit = orgEdit;
    this.failLayoutBinding = failLayoutBinding;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editOrg;
      ClearEditText orgEdit = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (orgEdit == null) {
        break missingId;
      }

      id = R.id.failLayout;
      // Found as a plain View because it is only handed on, untyped, to the nested bind call
      // below.
      View failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }
      // Runs before recycler and search are checked, so anything AdminLegalRegisterBinding.bind
      // throws propagates first and hides a later missing ID here.
      AdminLegalRegisterBinding failLayoutBinding = AdminLegalRegisterBinding.bind(failLayout);

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new SearchBinding((RelativeLayout) rootView, editLayout, orgEdit, failLayoutBinding,
          recyclerView, searchText);
    }
    // Only the five outer IDs reach this message; failures inside the nested bind do not pass
    // through this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
