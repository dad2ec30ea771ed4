/*
 * Gives typed access to the eight views of the pay key dialog layout, whose root is a
 * RelativeLayout. inflate builds the view tree from the layout and hands it to bind. bind resolves
 * each child by id in the order the fields are declared, and either returns a fully populated
 * instance or throws. Fields are final and set once in the private constructor, so an instance
 * cannot be rebound to another tree.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.MediumBoldTextView;

public final class PayKeyDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final MediumBoldTextView tvValidity;

  private PayKeyDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llUnit,
      @NonNull TextView tvAffirm, @NonNull TextView tvCancel, @NonNull TextView tvMoney,
      @NonNull TextView tvTypeName, @NonNull TextView tvUnit, @NonNull TextView tvUser,
      @NonNull MediumBoldTextView tvValidity) {
    this.rootView = rootView;
    this.llUnit = llUnit;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvMoney = tvMoney;
    this.tvTypeName = tvTypeName;
    this.tvUnit = tvUnit;
    this.tvUser = tvUser;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayKeyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so no container layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayKeyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_dialog_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayKeyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before every lookup so that, when a lookup returns null, the code after
      // the block can report which id failed. For example, a layout lacking tv_money breaks out
      // after ll_unit, tv_affirm and tv_cancel were found, and the message names tv_money.
      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      MediumBoldTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches getRoot's return type. A root of another type
      // throws ClassCastException.
      return new PayKeyDialogBinding((RelativeLayout) rootView, llUnit, tvAffirm, tvCancel, tvMoney,
          tvTypeName, tvUnit, tvUser, tvValidity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
