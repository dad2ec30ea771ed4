/*
 * Binds the three required children of R.layout.seal_activity_make_personal_seal, whose root must
 * be a LinearLayout, to typed fields. inflate creates the tree and calls bind. bind finds each
 * child by id and constructs the object only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.seal.R;
import com.calledex.agency.seal.mvp.view.widget.PersonalSealView;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

public final class MakePersonalSealActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id apply is a TextView here and a Button in MakeSealActivityBinding.
   */
  @NonNull
  public final TextView applyText;

  /**
   * Same id and type as sealPreview in MakeSealActivityBinding; each binding finds it only within
   * its own tree.
   */
  @NonNull
  public final PersonalSealView sealPreview;

  @NonNull
  public final NiceSpinner sealTypeSpinner;

  private MakePersonalSealActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyText, @NonNull PersonalSealView sealPreview,
      @NonNull NiceSpinner sealTypeSpinner) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.sealPreview = sealPreview;
    this.sealTypeSpinner = sealTypeSpinner;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MakePersonalSealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakePersonalSealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the inflated LinearLayout; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.seal_activity_make_personal_seal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakePersonalSealActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.apply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.iv_seal_preview;
      PersonalSealView sealPreview = ViewBindings.findChildViewById(rootView, id);
      if (sealPreview == null) {
        break missingId;
      }

      id = R.id.sealType;
      NiceSpinner sealTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sealTypeSpinner == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout.
      return new MakePersonalSealActivityBinding((LinearLayout) rootView, applyText, sealPreview,
          sealTypeSpinner);
    }
    // Lookup order is apply, iv_seal_preview, sealType, so with both apply and sealType absent the
    // message names apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
