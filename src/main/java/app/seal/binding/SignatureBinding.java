/*
 * Inflates the seal_activity_signature layout, or binds a root already made from it, and stores
 * twelve child views found by id, plus the root itself, in public final fields. The inflate
 * overloads feed bind, and bind reaches the private constructor only after each of the twelve
 * lookups returns a view; otherwise it throws NullPointerException naming the first absent id.
 * Lookup order follows the id list, not the view tree, since each search covers the whole tree
 * under the root.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.seal.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class SignatureBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackColorView;

  @NonNull
  public final ImageView blueColorView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RadioButton crudeRadio;

  @NonNull
  public final RadioButton fineRadio;

  @NonNull
  public final TextView keepText;

  /**
   * Not a child: bind fills this with the root, so it and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; bind supplies every argument, with layout and rootView being the same object.
   */
  private SignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackColorView,
      @NonNull ImageView blueColorView, @NonNull TextView cancelText,
      @NonNull ImageView closeButton, @NonNull RadioButton crudeRadio,
      @NonNull RadioButton fineRadio, @NonNull TextView keepText, @NonNull LinearLayout layout,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout signLayout,
      @NonNull RelativeLayout setLayout, @NonNull SignaturePad signaturePad,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.blackColorView = blackColorView;
    this.blueColorView = blueColorView;
    this.cancelText = cancelText;
    this.closeButton = closeButton;
    this.crudeRadio = crudeRadio;
    this.fineRadio = fineRadio;
    this.keepText = keepText;
    this.layout = layout;
    this.radioGroup = radioGroup;
    this.signLayout = signLayout;
    this.setLayout = setLayout;
    this.signaturePad = signaturePad;
    this.tvHint = tvHint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the next step, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.seal_activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if crude and tv_hint are both absent, black, blue, cancel and close are found, id
    // is set to R.id.crude, and the break skips every later lookup. The message names crude only;
    // tv_hint is reported only once crude is present.
    missingId: {
      id = R.id.black;
      ImageView blackColorView = ViewBindings.findChildViewById(rootView, id);
      if (blackColorView == null) {
        break missingId;
      }

      id = R.id.blue;
      ImageView blueColorView = ViewBindings.findChildViewById(rootView, id);
      if (blueColorView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.crude;
      RadioButton crudeRadio = ViewBindings.findChildViewById(rootView, id);
      if (crudeRadio == null) {
        break missingId;
      }

      id = R.id.fine;
      RadioButton fineRadio = ViewBindings.findChildViewById(rootView, id);
      if (fineRadio == null) {
        break missingId;
      }

      id = R.id.keep;
      TextView keepText = ViewBindings.findChildViewById(rootView, id);
      if (keepText == null) {
        break missingId;
      }

      // The root cast sits after seven lookups. So a root that is not a LinearLayout is reported
      // as a missing id if one of those seven fails, and as ClassCastException only once they all
      // succeed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.setLayout;
      RelativeLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts give the same reference that is
      // stored in layout.
      return new SignatureBinding((LinearLayout) rootView, blackColorView, blueColorView, cancelText,
          closeButton, crudeRadio, fineRadio, keepText, layout, radioGroup, signLayout, setLayout,
          signaturePad, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
