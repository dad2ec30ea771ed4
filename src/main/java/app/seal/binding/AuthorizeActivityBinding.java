/*
 * Binds the tree of R.layout.seal_activity_authorize, whose root must be a RelativeLayout, to ten
 * typed fields. inflate builds the tree and defers to bind. bind resolves each child by id in
 * declaration order and only then calls the private constructor, so a returned instance never
 * holds a null view. If an id is absent, the lookup stops at the first such id and throws a
 * NullPointerException that carries its resource name.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;

public final class AuthorizeActivityBinding {
  /**
   * The root passed to bind, after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout dynamicFooterView;

  @NonNull
  public final LinearLayout dynamicHeaderView;

  /**
   * This id is a LinearLayout here but a TextView in ApplyActivityBinding. Each bind searches only
   * its own tree, so one id can name views of different types in different layouts.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final CheckBox screen;

  @NonNull
  public final RelativeLayout screenDate;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final TextView search;

  /**
   * Bound through the id top_btn, so renaming this field leaves the lookup unchanged.
   */
  @NonNull
  public final Button topButton;

  private AuthorizeActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateView,
      @NonNull LinearLayout dynamicFooterView, @NonNull LinearLayout dynamicHeaderView,
      @NonNull LinearLayout emptyLayout, @NonNull LoadingRecyclerView recyclerView,
      @NonNull CheckBox screen, @NonNull RelativeLayout screenDate,
      @NonNull RelativeLayout screenLayout, @NonNull TextView search, @NonNull Button topButton) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.dynamicFooterView = dynamicFooterView;
    this.dynamicHeaderView = dynamicHeaderView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.screen = screen;
    this.screenDate = screenDate;
    this.screenLayout = screenLayout;
    this.search = search;
    this.topButton = topButton;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AuthorizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRootView() to a window
    // or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated RelativeLayout. Attaching
    // through the inflater would return the parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.seal_activity_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizeActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.dateView;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none of them has the id.
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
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

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screen;
      CheckBox screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.screenDate;
      RelativeLayout screenDate = ViewBindings.findChildViewById(rootView, id);
      if (screenDate == null) {
        break missingId;
      }

      id = R.id.screenLayout;
      RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top_btn;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a RelativeLayout.
      return new AuthorizeActivityBinding((RelativeLayout) rootView, dateView, dynamicFooterView,
          dynamicHeaderView, emptyLayout, recyclerView, screen, screenDate, screenLayout, search,
          topButton);
    }
    // Reached only through break, with id holding the first id that was not found. For example, if
    // both screen and search are absent, the message names screen, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
