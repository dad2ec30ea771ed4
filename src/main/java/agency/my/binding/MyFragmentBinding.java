/*
 * Binds the views of the my_fragment_my layout to typed final fields, so callers reach them
 * without looking them up by id. A caller either inflates, which builds the view tree and passes
 * its root to bind, or calls bind directly on a tree it already has. bind looks up each required
 * view by id in a fixed order. It calls the private constructor only when every lookup succeeds.
 * The first id that cannot be found ends the method with a NullPointerException that names it.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.CommonItem;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.my.R;

/**
 * A view binding for the view resource: my_fragment_my.xml
 */
public final class MyFragmentBinding {
  /**
   * Top view of the layout. bind casts the given root to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  @NonNull
  public final CommonItem activationKey;

  @NonNull
  public final CommonItem commonQuestion;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout identityTest;

  /**
   * Filled from the view whose id is isRealName, not from an id with the field's name, so renaming
   * that id in the layout means changing bind as well.
   */
  @NonNull
  public final ImageView realNameImage;

  @NonNull
  public final CommonItem myKf;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final CommonItem operationRecord;

  @NonNull
  public final TextView phone;

  /**
   * Filled from the view with id rl_header.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CommonItem setting;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final CommonItem topupAccount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull CommonItem activationKey,
      @NonNull CommonItem commonQuestion, @NonNull ImageView header,
      @NonNull LinearLayout identityTest, @NonNull ImageView realNameImage,
      @NonNull CommonItem myKf, @NonNull MediumBoldTextView name,
      @NonNull CommonItem operationRecord, @NonNull TextView phone,
      @NonNull RelativeLayout headerLayout, @NonNull CommonItem setting,
      @NonNull GXTitleBar titleBar, @NonNull CommonItem topupAccount) {
    this.rootView = rootView;
    this.activationKey = activationKey;
    this.commonQuestion = commonQuestion;
    this.header = header;
    this.identityTest = identityTest;
    this.realNameImage = realNameImage;
    this.myKf = myKf;
    this.name = name;
    this.operationRecord = operationRecord;
    this.phone = phone;
    this.headerLayout = headerLayout;
    this.setting = setting;
    this.titleBar = titleBar;
    this.topupAccount = topupAccount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so parent only supplies layout params here
    // and the add happens explicitly afterwards. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.my_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // id just tried, so the error names the first missing view in the order listed here. Example:
    // if activationKey is found but commonQuestion is not, control leaves with id equal to
    // R.id.commonQuestion.
    missingId: {
      id = R.id.activationKey;
      CommonItem activationKey = ViewBindings.findChildViewById(rootView, id);
      if (activationKey == null) {
        break missingId;
      }

      id = R.id.commonQuestion;
      CommonItem commonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestion == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.identityTest;
      LinearLayout identityTest = ViewBindings.findChildViewById(rootView, id);
      if (identityTest == null) {
        break missingId;
      }

      id = R.id.isRealName;
      ImageView realNameImage = ViewBindings.findChildViewById(rootView, id);
      if (realNameImage == null) {
        break missingId;
      }

      id = R.id.myKf;
      CommonItem myKf = ViewBindings.findChildViewById(rootView, id);
      if (myKf == null) {
        break missingId;
      }

      id = R.id.name;
      MediumBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operationRecord;
      CommonItem operationRecord = ViewBindings.findChildViewById(rootView, id);
      if (operationRecord == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      CommonItem setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topupAccount;
      CommonItem topupAccount = ViewBindings.findChildViewById(rootView, id);
      if (topupAccount == null) {
        break missingId;
      }

      return new MyFragmentBinding((LinearLayout) rootView, activationKey, commonQuestion, header,
          identityTest, realNameImage, myKf, name, operationRecord, phone, headerLayout, setting,
          titleBar, topupAccount);
    }
    // getResourceName returns the full package:type/entry name, so the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
