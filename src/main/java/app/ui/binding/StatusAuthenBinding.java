/*
 * Wraps the views of the activity_statusauthen layout. inflate builds the view tree and hands its
 * root to bind. bind looks up six required children by id and stores them next to the LinearLayout
 * root. If a child is missing, bind throws a NullPointerException that names that id, so a caller
 * gets every field non-null or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.user.R;

import androidx.viewbinding.ViewBindings;

public final class StatusAuthenBinding {
  /**
   * bind casts the layout root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button keepUserInfo;

  public final GXTitleBar mTitleBar;

  public final TextView tvArea;

  public final TextView tvInfo;

  public final EditText userId;

  public final EditText userName;

  private StatusAuthenBinding(LinearLayout rootView, Button keepUserInfo,
      GXTitleBar mTitleBar, TextView tvArea, TextView tvInfo,
      EditText userId, EditText userName) {
    this.rootView = rootView;
    this.keepUserInfo = keepUserInfo;
    this.mTitleBar = mTitleBar;
    this.tvArea = tvArea;
    this.tvInfo = tvInfo;
    this.userId = userId;
    this.userName = userName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static StatusAuthenBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static StatusAuthenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and bind needs that root. Attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statusauthen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusAuthenBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.keepUserInfo;
      Button keepUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (keepUserInfo == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.userId;
      EditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new StatusAuthenBinding((LinearLayout) rootView, keepUserInfo, mTitleBar, tvArea,
          tvInfo, userId, userName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
