/*
 * Binds the views of the my_activity_personinfo layout to typed final fields for a screen of
 * profile entries. inflate builds the tree from that layout and hands the root to bind, or a
 * caller passes an existing tree straight to bind. bind resolves nineteen ids one after another.
 * It constructs the binding only if all of them resolve, otherwise it throws a
 * NullPointerException naming the first id that failed. Every field is final and set once, so a
 * binding always refers to the views of the tree it was created from.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.my.R;

/**
 * A view binding for the view resource: my_activity_personinfo.xml
 */
public final class PersonInfoBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Filled from the view with id btn_next.
   */
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView effectiveDate;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView idNumber;

  /**
   * Filled from iv_avatar. The layout must declare that view as RoundAngleImageView or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView avatar;

  @NonNull
  public final ImageView faceEnter;

  /**
   * Filled from the id ll_avater, spelled that way in the layout.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout effectiveDateLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final LinearLayout idCardLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView faceText;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView userName;

  /**
   * Many parameters share the types TextView or LinearLayout. Swapping two of them here or in the
   * call from bind would still compile but would bind the wrong views, so both lists must keep the
   * same order.
   */
  private PersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView nextButton,
      @NonNull TextView effectiveDate, @NonNull TextView email, @NonNull TextView idNumber,
      @NonNull RoundAngleImageView avatar, @NonNull ImageView faceEnter,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout effectiveDateLayout,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout faceLayout,
      @NonNull LinearLayout idCardLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phone, @NonNull TextView faceText,
      @NonNull TextView idCardText, @NonNull TextView otherText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.effectiveDate = effectiveDate;
    this.email = email;
    this.idNumber = idNumber;
    this.avatar = avatar;
    this.faceEnter = faceEnter;
    this.avatarLayout = avatarLayout;
    this.effectiveDateLayout = effectiveDateLayout;
    this.emailLayout = emailLayout;
    this.faceLayout = faceLayout;
    this.idCardLayout = idCardLayout;
    this.otherLayout = otherLayout;
    this.phoneLayout = phoneLayout;
    this.phone = phone;
    this.faceText = faceText;
    this.idCardText = idCardText;
    this.otherText = otherText;
    this.userName = userName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The explicit addView that follows then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_personinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the error path below. The id variable keeps the value
    // that failed, so the message points at exactly that view. Example: if ll_face is missing, the
    // earlier ids resolve, and the block exits with id equal to R.id.ll_face.
    missingId: {
      id = R.id.btn_next;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.effectiveDate;
      TextView effectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.idNumber;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundAngleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_face_enter;
      ImageView faceEnter = ViewBindings.findChildViewById(rootView, id);
      if (faceEnter == null) {
        break missingId;
      }

      id = R.id.ll_avater;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ll_effectiveDate;
      LinearLayout effectiveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout idCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Uses the id phone, which MyFragmentBinding also uses. Each bind searches only under its
      // own root, so the shared name does not make the two clash.
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView faceText = ViewBindings.findChildViewById(rootView, id);
      if (faceText == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast here, after
      // all lookups.
      return new PersonInfoBinding((LinearLayout) rootView, nextButton, effectiveDate, email,
          idNumber, avatar, faceEnter, avatarLayout, effectiveDateLayout, emailLayout, faceLayout,
          idCardLayout, otherLayout, phoneLayout, phone, faceText, idCardText, otherText, userName);
    }
    // The resource name gives the id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
