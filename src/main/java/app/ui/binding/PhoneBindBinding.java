/*
 * Wraps activity_phone_bind and exposes eight views found by id: an EditText, a ClearEditText, a
 * LinearLayout, a GXTitleBar and four TextViews. Every inflation ends in bind, which checks the
 * ids in declaration order. It throws a NullPointerException naming the first missing id;
 * otherwise it stores the views in final fields alongside the root cast to LinearLayout. Ids such
 * as tv_code and ll_area_code also appear in other bindings, but each binding searches only its
 * own root, so the views are distinct.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.user.R;

public final class PhoneBindBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final LinearLayout llAreaCode;

  /**
   * Filled from the id mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called only from bind after every lookup returned non-null; parameter order must match that
   * call, since four parameters share the TextView type.
   */
  private PhoneBindBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull ClearEditText edPhone, @NonNull LinearLayout llAreaCode,
      @NonNull GXTitleBar titleBar, @NonNull TextView tvAreaCode, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.llAreaCode = llAreaCode;
    this.titleBar = titleBar;
    this.tvAreaCode = tvAreaCode;
    this.tvBindPhone = tvBindPhone;
    this.tvCode = tvCode;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params; attaching is done separately so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      ClearEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      // The same id ll_area_code is used by LoginNewBinding and PhoneChangeBinding; this lookup
      // only searches this binding's root.
      id = R.id.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new PhoneBindBinding((LinearLayout) rootView, edCode, edPhone, llAreaCode, titleBar,
          tvAreaCode, tvBindPhone, tvCode, tvSubmit);
    }
    // Reached only by a break above, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
