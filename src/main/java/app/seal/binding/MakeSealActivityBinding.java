/*
 * Exposes sixteen required descendants of R.layout.seal_activity_make_seal as typed fields, with
 * the root kept as a RelativeLayout. The inflate overloads produce the tree and hand its root to
 * bind, which also works on a tree built elsewhere. bind resolves the children by id in a fixed
 * order and constructs the object only when every lookup succeeds, so no field is null. It stops
 * at the first missing child and throws a NullPointerException with that resource name. Several
 * views share types, so the order of constructor arguments is what ties each field to its id.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.seal.R;
import com.calledex.agency.seal.mvp.view.widget.AnimationHintView;
import com.calledex.agency.seal.mvp.view.widget.ForbidEmojiEditText;
import com.calledex.agency.seal.mvp.view.widget.MySeekBar;
import com.calledex.agency.seal.mvp.view.widget.OrgSealView;
import com.calledex.agency.seal.mvp.view.widget.PersonalSealView;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

public final class MakeSealActivityBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and read through getRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationHintView animationHintView;

  /**
   * A Button for the id apply, which MakePersonalSealActivityBinding treats as a TextView.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final ForbidEmojiEditText sealNumEdit;

  /**
   * Same id and type as sealPreview in MakePersonalSealActivityBinding; the two layouts are
   * searched separately.
   */
  @NonNull
  public final PersonalSealView sealPreview;

  @NonNull
  public final LinearLayout legalSealLayout;

  @NonNull
  public final LinearLayout orgSealLayout;

  @NonNull
  public final LinearLayout sealNumLayout;

  @NonNull
  public final OrgSealView orgSealView;

  /**
   * Bound from the id seal; the field name differs from the id, so trace the layout by the id.
   */
  @NonNull
  public final ImageView sealIcon;

  @NonNull
  public final ImageView sealImage;

  @NonNull
  public final ImageView sealTaxImage;

  @NonNull
  public final NiceSpinner sealTypeSpinner;

  /**
   * sizeSeekBar and stretchingSeekBar share a type and differ only by id, so only their argument
   * positions keep them apart.
   */
  @NonNull
  public final MySeekBar sizeSeekBar;

  @NonNull
  public final MySeekBar stretchingSeekBar;

  @NonNull
  public final TextView legalSealHint;

  @NonNull
  public final TextView legalSealTitle;

  /**
   * Arguments must follow the order of the call in bind. Three ImageViews, three LinearLayouts,
   * two MySeekBars and two TextViews share types, and swapping any pair compiles yet binds the
   * wrong view.
   */
  private MakeSealActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationHintView animationHintView, @NonNull Button applyButton,
      @NonNull ForbidEmojiEditText sealNumEdit, @NonNull PersonalSealView sealPreview,
      @NonNull LinearLayout legalSealLayout, @NonNull LinearLayout orgSealLayout,
      @NonNull LinearLayout sealNumLayout, @NonNull OrgSealView orgSealView,
      @NonNull ImageView sealIcon, @NonNull ImageView sealImage, @NonNull ImageView sealTaxImage,
      @NonNull NiceSpinner sealTypeSpinner, @NonNull MySeekBar sizeSeekBar,
      @NonNull MySeekBar stretchingSeekBar, @NonNull TextView legalSealHint,
      @NonNull TextView legalSealTitle) {
    this.rootView = rootView;
    this.animationHintView = animationHintView;
    this.applyButton = applyButton;
    this.sealNumEdit = sealNumEdit;
    this.sealPreview = sealPreview;
    this.legalSealLayout = legalSealLayout;
    this.orgSealLayout = orgSealLayout;
    this.sealNumLayout = sealNumLayout;
    this.orgSealView = orgSealView;
    this.sealIcon = sealIcon;
    this.sealImage = sealImage;
    this.sealTaxImage = sealTaxImage;
    this.sealTypeSpinner = sealTypeSpinner;
    this.sizeSeekBar = sizeSeekBar;
    this.stretchingSeekBar = stretchingSeekBar;
    this.legalSealHint = legalSealHint;
    this.legalSealTitle = legalSealTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MakeSealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params based on a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeSealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated RelativeLayout; attaching through the inflater
    // would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.seal_activity_make_seal, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeSealActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.animation_hint_view;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which is the only way into the break.
      AnimationHintView animationHintView = ViewBindings.findChildViewById(rootView, id);
      if (animationHintView == null) {
        break missingId;
      }

      id = R.id.apply;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.et_sealNum;
      ForbidEmojiEditText sealNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (sealNumEdit == null) {
        break missingId;
      }

      id = R.id.iv_seal_preview;
      PersonalSealView sealPreview = ViewBindings.findChildViewById(rootView, id);
      if (sealPreview == null) {
        break missingId;
      }

      id = R.id.ll_legal_seal;
      LinearLayout legalSealLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalSealLayout == null) {
        break missingId;
      }

      id = R.id.ll_org_seal;
      LinearLayout orgSealLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgSealLayout == null) {
        break missingId;
      }

      id = R.id.ll_sealNum;
      LinearLayout sealNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sealNumLayout == null) {
        break missingId;
      }

      id = R.id.orgSeal;
      OrgSealView orgSealView = ViewBindings.findChildViewById(rootView, id);
      if (orgSealView == null) {
        break missingId;
      }

      id = R.id.seal;
      ImageView sealIcon = ViewBindings.findChildViewById(rootView, id);
      if (sealIcon == null) {
        break missingId;
      }

      id = R.id.sealImage;
      ImageView sealImage = ViewBindings.findChildViewById(rootView, id);
      if (sealImage == null) {
        break missingId;
      }

      id = R.id.sealTax;
      ImageView sealTaxImage = ViewBindings.findChildViewById(rootView, id);
      if (sealTaxImage == null) {
        break missingId;
      }

      id = R.id.sealType;
      NiceSpinner sealTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sealTypeSpinner == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar;
      MySeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.stretchingSeekBar;
      MySeekBar stretchingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stretchingSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_legal_seal_hint;
      TextView legalSealHint = ViewBindings.findChildViewById(rootView, id);
      if (legalSealHint == null) {
        break missingId;
      }

      id = R.id.tv_legal_seal_title;
      TextView legalSealTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalSealTitle == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new MakeSealActivityBinding((RelativeLayout) rootView, animationHintView, applyButton,
          sealNumEdit, sealPreview, legalSealLayout, orgSealLayout, sealNumLayout, orgSealView,
          sealIcon, sealImage, sealTaxImage, sealTypeSpinner, sizeSeekBar, stretchingSeekBar,
          legalSealHint, legalSealTitle);
    }
    // id holds the first missing id in lookup order. For example, if both sealTax and apply are
    // absent, the message names apply, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
