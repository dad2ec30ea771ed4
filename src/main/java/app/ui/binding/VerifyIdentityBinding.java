/*
 * Binds the activity_verify_identity layout, which has a LinearLayout root. inflate creates the
 * view tree and passes its root to bind. bind looks up eight required children in a fixed order:
 * btnCert, certText, editIdNumber, editName, img_front, img_rear, ll_legal_pic and mTitleBar. The
 * first one missing stops the lookups with a NullPointerException naming that id, and no binding
 * object is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.user.R;

import androidx.viewbinding.ViewBindings;

public final class VerifyIdentityBinding {
  /**
   * Cast from the view passed to bind, so that view must be a LinearLayout or ClassCastException
   * is thrown.
   */
  private final LinearLayout rootView;

  public final RelativeLayout btnCert;

  public final TextView certText;

  public final EditText editIdNumber;

  public final EditText editName;

  public final RoundAngleImageView imgFront;

  public final RoundAngleImageView imgRear;

  /**
   * This is a LinearLayout inside the root, found by id like the other fields and separate from
   * rootView.
   */
  public final LinearLayout llLegalPic;

  public final GXTitleBar mTitleBar;

  private VerifyIdentityBinding(LinearLayout rootView, RelativeLayout btnCert,
      TextView certText, EditText editIdNumber, EditText editName,
      RoundAngleImageView imgFront, RoundAngleImageView imgRear,
      LinearLayout llLegalPic, GXTitleBar mTitleBar) {
    this.rootView = rootView;
    this.btnCert = btnCert;
    this.certText = certText;
    this.editIdNumber = editIdNumber;
    this.editName = editName;
    this.imgFront = imgFront;
    this.imgRear = imgRear;
    this.llLegalPic = llLegalPic;
    this.mTitleBar = mTitleBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerifyIdentityBinding inflate(LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static VerifyIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root that bind expects. When
    // attachToParent is true, the root is added to parent afterwards, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.activity_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifyIdentityBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each break skips every later lookup and jumps to the error below, with id still holding the
    // view that was not found.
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

      id = R.id.editIdNumber;
      EditText editIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (editIdNumber == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // img_front and img_rear are both RoundAngleImageView and are looked up separately, so
      // either can be the one named in the error.
      id = R.id.img_front;
      RoundAngleImageView imgFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.img_rear;
      RoundAngleImageView imgRear = ViewBindings.findChildViewById(rootView, id);
      if (imgRear == null) {
        break missingId;
      }

      id = R.id.ll_legal_pic;
      LinearLayout llLegalPic = ViewBindings.findChildViewById(rootView, id);
      if (llLegalPic == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      return new VerifyIdentityBinding((LinearLayout) rootView, btnCert, certText, editIdNumber,
          editName, imgFront, imgRear, llLegalPic, mTitleBar);
    }
    // For example, if editName is absent, id still holds its id, and the message shows that
    // resource's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
