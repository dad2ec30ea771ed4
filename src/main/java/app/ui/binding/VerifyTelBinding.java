/*
 * Binds the activity_verify_tel layout, whose root is a LinearLayout. inflate builds the view
 * tree, and bind looks up six required children by id. It checks btnCert, certText, et_phoneNum,
 * ll_area_code, mTitleBar and then tv_code, and returns a binding only when all six are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.user.R;

import androidx.viewbinding.ViewBindings;

public final class VerifyTelBinding {
  /**
   * Taken from bind's argument by a cast, so the view passed in must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final RelativeLayout btnCert;

  public final TextView certText;

  public final ClearEditText etPhoneNum;

  public final LinearLayout llAreaCode;

  public final GXTitleBar mTitleBar;

  public final TextView tvCode;

  private VerifyTelBinding(LinearLayout rootView, RelativeLayout btnCert,
      TextView certText, ClearEditText etPhoneNum,
      LinearLayout llAreaCode, GXTitleBar mTitleBar, TextView tvCode) {
    this.rootView = rootView;
    this.btnCert = btnCert;
    this.certText = certText;
    this.etPhoneNum = etPhoneNum;
    this.llAreaCode = llAreaCode;
    this.mTitleBar = mTitleBar;
    this.tvCode = tvCode;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerifyTelBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static VerifyTelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. When
    // attachToParent is true, the root is added here, and a null parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_verify_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifyTelBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any failed lookup leaves this labeled block through break, skipping the constructor and
    // reaching the shared error path below.
    missingId: {
      id = R.id.btnCert;
      RelativeLayout btnCert = ViewBindings.findChildViewById(rootView, id);
      if (btnCert == null) {
        break missingId;
      }

      id = R.id.certText;
      TextView certText = ViewBindings.findChildViewById(rootView, id);
      if (certText == null) {
        break missingId;
      }

      id = R.id.et_phoneNum;
      // The phone field's type is ClearEditText, so the layout must declare that view class for
      // et_phoneNum.
      ClearEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new VerifyTelBinding((LinearLayout) rootView, btnCert, certText, etPhoneNum,
          llAreaCode, mTitleBar, tvCode);
    }
    // getResourceName resolves the id of the missing view, the one last assigned before the break,
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
