/*
 * View binding for the activity_service_authorization_detail layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands the root to bind. bind looks up five children
 * by ID in a fixed order: the remove-grant TextView, the rounded logo image, then the auth time,
 * description and name TextViews. It stores them in public final fields for callers. If any lookup
 * fails, bind throws rather than building a partly filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.service.R;
import androidx.viewbinding.ViewBindings;

public final class ServiceAuthDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView removeGrantButton;

  @NonNull
  public final RoundAngleImageView logoView;

  @NonNull
  public final TextView authTimeView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView nameView;

  private ServiceAuthDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView removeGrantButton, @NonNull RoundAngleImageView logoView,
      @NonNull TextView authTimeView, @NonNull TextView descView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.removeGrantButton = removeGrantButton;
    this.logoView = logoView;
    this.authTimeView = authTimeView;
    this.descView = descView;
    this.nameView = nameView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and parent given sizes the root from parent's layout params;
    // attaching is left to the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_service_authorization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAuthDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: any null lookup breaks out with id still set to that
    // view's ID.
    missingId:
    {
      // Order matters only for which ID is reported. If both btn_remove_grant and tv_service_name
      // are absent, the message names btn_remove_grant, because it is checked first.
      id = R.id.btn_remove_grant;
      TextView removeGrantButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeGrantButton == null) {
        break missingId;
      }

      id = R.id.iv_service_logo;
      RoundAngleImageView logoView = (RoundAngleImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tv_auth_time;
      TextView authTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authTimeView == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView descView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this root is cast to RelativeLayout, so a root of
      // another type throws ClassCastException.
      return new ServiceAuthDetailBinding((RelativeLayout) rootView, removeGrantButton, logoView,
          authTimeView, descView, nameView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
