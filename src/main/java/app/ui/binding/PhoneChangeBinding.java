/*
 * Wraps activity_phone_change and exposes ten views found by id: two input fields, two
 * LinearLayouts, a GXTitleBar, a MediumBoldTextView and four TextViews. Both inflate overloads
 * funnel into bind, which checks each id in declaration order. bind either throws a
 * NullPointerException naming the first absent view or returns one instance holding the views and
 * the root cast to LinearLayout. Its fields overlap PhoneBindBinding's: it adds llHint, tv and
 * tvLocalPhone and drops tvBindPhone. The two classes share no type, so common fields must be read
 * from each separately.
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
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.user.R;

public final class PhoneChangeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final LinearLayout llAreaCode;

  /**
   * Bound from ll_hint; like every field here, it must exist in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Bound from the id tv and typed MediumBoldTextView; a view with that id of another class fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tv;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLocalPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this; the argument order there must match, because four parameters share the
   * TextView type and a swap would still compile.
   */
  private PhoneChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull ClearEditText edPhone, @NonNull LinearLayout llAreaCode, @NonNull LinearLayout llHint,
      @NonNull GXTitleBar titleBar, @NonNull MediumBoldTextView tv, @NonNull TextView tvAreaCode,
      @NonNull TextView tvCode, @NonNull TextView tvLocalPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.llAreaCode = llAreaCode;
    this.llHint = llHint;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvAreaCode = tvAreaCode;
    this.tvCode = tvCode;
    this.tvLocalPhone = tvLocalPhone;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneChangeBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Checked right after mTitleBar; because the order is fixed, when several views are absent
      // only the earliest in this sequence is reported.
      id = R.id.tv;
      MediumBoldTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_local_phone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new PhoneChangeBinding((LinearLayout) rootView, edCode, edPhone, llAreaCode, llHint,
          titleBar, tv, tvAreaCode, tvCode, tvLocalPhone, tvSubmit);
    }
    // Turns the failing integer id into its package:type/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
