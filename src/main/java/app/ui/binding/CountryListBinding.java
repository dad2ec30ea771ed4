/*
 * Wraps the activity_country_list layout, resolving a RecyclerView and a WaveSideBar by id into
 * final fields. The inflate overloads create the tree and hand its root to bind. bind checks the
 * two ids in order and throws a NullPointerException naming the first absent one; otherwise it
 * casts the root to RelativeLayout and returns the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.WaveSideBar;
import com.calledex.agency.user.R;

public final class CountryListBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id rv_country, and stateIndex by sb_state_index; the field names differ from
   * the ids.
   */
  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final WaveSideBar stateIndex;

  private CountryListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView countryList,
      @NonNull WaveSideBar stateIndex) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.stateIndex = stateIndex;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root to it happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_country;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.sb_state_index;
      WaveSideBar stateIndex = ViewBindings.findChildViewById(rootView, id);
      if (stateIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CountryListBinding((RelativeLayout) rootView, countryList, stateIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
