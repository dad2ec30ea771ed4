/*
 * Binds the title bar and the single rl_fix row of the activity_upload_log layout. inflate hands
 * the new tree to bind, which looks up both ids in order and either constructs the binding or
 * throws a NullPointerException naming the missing id.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.my.R;

/**
 * A view binding for the view resource: activity_upload_log.xml
 */
public final class UploadLogBinding {
  private final LinearLayout rootView;

  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Filled from rl_fix, the same id SettingBinding binds in its own layout.
   */
  @NonNull
  public final LinearLayout fix;

  private UploadLogBinding(@NonNull LinearLayout rootView, @NonNull GXTitleBar titleBar,
      @NonNull LinearLayout fix) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.fix = fix;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_upload_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLogBinding bind(@NonNull View rootView) {
    int id;
    // If mTitleBar is missing, the block exits at once and rl_fix is never looked up, so the error
    // names mTitleBar.
    missingId: {
      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_fix;
      LinearLayout fix = ViewBindings.findChildViewById(rootView, id);
      if (fix == null) {
        break missingId;
      }

      return new UploadLogBinding((LinearLayout) rootView, titleBar, fix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
