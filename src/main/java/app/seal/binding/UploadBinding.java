/*
 * Inflates the seal_activity_upload layout, or wraps a root already inflated from it, and keeps
 * six child views in public final fields next to the RelativeLayout root. Calls run from either
 * inflate overload into bind. bind finds each child by id and only then builds the holder through
 * the private constructor; the first absent id ends the call with NullPointerException instead.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.seal.R;
import com.calledex.agency.seal.mvp.view.widget.AnimationHintView;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

public final class UploadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationHintView animationHintView;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView btnSealExample;

  @NonNull
  public final ImageView btnSelectSeal;

  @NonNull
  public final ImageView ivSealPreview;

  @NonNull
  public final NiceSpinner sealTypeSpinner;

  /**
   * Private, so only bind can build one, and only after its six null checks.
   */
  private UploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationHintView animationHintView, @NonNull TextView applyText,
      @NonNull TextView btnSealExample, @NonNull ImageView btnSelectSeal,
      @NonNull ImageView ivSealPreview, @NonNull NiceSpinner sealTypeSpinner) {
    this.rootView = rootView;
    this.animationHintView = animationHintView;
    this.applyText = applyText;
    this.btnSealExample = btnSealExample;
    this.btnSelectSeal = btnSelectSeal;
    this.ivSealPreview = ivSealPreview;
    this.sealTypeSpinner = sealTypeSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent decides the add below; with it true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.seal_activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if btn_select_seal is absent, the first three lookups succeed, and id holds
    // R.id.btn_select_seal at the break. The message gives that id's full resource name, and the
    // spinner lookup never runs.
    missingId: {
      id = R.id.animation_hint_view;
      AnimationHintView animationHintView = ViewBindings.findChildViewById(rootView, id);
      if (animationHintView == null) {
        break missingId;
      }

      id = R.id.apply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.btn_seal_example;
      TextView btnSealExample = ViewBindings.findChildViewById(rootView, id);
      if (btnSealExample == null) {
        break missingId;
      }

      id = R.id.btn_select_seal;
      ImageView btnSelectSeal = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSeal == null) {
        break missingId;
      }

      id = R.id.iv_seal_preview;
      ImageView ivSealPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSealPreview == null) {
        break missingId;
      }

      id = R.id.sealType;
      NiceSpinner sealTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sealTypeSpinner == null) {
        break missingId;
      }

      // Casting to RelativeLayout is what getRoot relies on; any other root type throws
      // ClassCastException here.
      return new UploadBinding((RelativeLayout) rootView, animationHintView, applyText,
          btnSealExample, btnSelectSeal, ivSealPreview, sealTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
