/*
 * Binds the views of the international registration layout under a RelativeLayout root: four edit
 * fields, three images and three text views. inflate hands the new tree to bind, which checks ten
 * child IDs in order and throws a NullPointerException naming the first missing one. contentLayout
 * is not looked up; it is the root itself.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class RegistrationInternationalBinding {
  private final RelativeLayout rootView;

  public final TextView entrustText;

  public final EditText idNumEdit;

  public final EditText nameEdit;

  public final EditText unitNameEdit;

  public final EditText unitNumEdit;

  public final ImageView addEntrustImage;

  public final ImageView adjunctImage;

  public final ImageView unitAdjunctImage;

  public final TextView registerText;

  /**
   * Same object as rootView and getRoot; assigned by casting the root, not by an ID lookup.
   */
  public final RelativeLayout contentLayout;

  public final TextView areaText;

  /**
   * Twelve positional arguments with repeated types (four EditText, three ImageView and three
   * TextView). Argument order must match the field order exactly, or references land in the wrong
   * fields without a compile error.
   */
  private RegistrationInternationalBinding(RelativeLayout rootView,
      TextView entrustText, EditText idNumEdit, EditText nameEdit,
      EditText unitNameEdit, EditText unitNumEdit,
      ImageView addEntrustImage, ImageView adjunctImage,
      ImageView unitAdjunctImage, TextView registerText,
      RelativeLayout contentLayout, TextView areaText) {
    this.rootView = rootView;
    this.entrustText = entrustText;
    this.idNumEdit = idNumEdit;
    this.nameEdit = nameEdit;
    this.unitNameEdit = unitNameEdit;
    this.unitNumEdit = unitNumEdit;
    this.addEntrustImage = addEntrustImage;
    this.adjunctImage = adjunctImage;
    this.unitAdjunctImage = unitAdjunctImage;
    this.registerText = registerText;
    this.contentLayout = contentLayout;
    this.areaText = areaText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RegistrationInternationalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegistrationInternationalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root; when attachToParent is true the
    // root is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.org_activity_registration_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationInternationalBinding bind(View rootView) {
    int id;
    // Every failed lookup leaves id at the ID being checked and breaks out, so the thrown message
    // names that view.
    missingId: {
      id = R.id.entrust;
      TextView entrustText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entrustText == null) {
        break missingId;
      }

      id = R.id.et_idNum;
      EditText idNumEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (idNumEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_unitName;
      EditText unitNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unitNameEdit == null) {
        break missingId;
      }

      id = R.id.et_unitNum;
      EditText unitNumEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unitNumEdit == null) {
        break missingId;
      }

      // Three ImageView lookups follow; a view of a different class at any of these IDs throws
      // ClassCastException instead of the missing-view error.
      id = R.id.img_addEntrust;
      ImageView addEntrustImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addEntrustImage == null) {
        break missingId;
      }

      id = R.id.img_adjunct;
      ImageView adjunctImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adjunctImage == null) {
        break missingId;
      }

      id = R.id.img_unit_adjunct;
      ImageView unitAdjunctImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unitAdjunctImage == null) {
        break missingId;
      }

      id = R.id.register;
      TextView registerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // The cast happens between the register and tv_area checks, so a non-RelativeLayout root
      // throws ClassCastException before tv_area is even looked up.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_area;
      TextView areaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      return new RegistrationInternationalBinding((RelativeLayout) rootView, entrustText, idNumEdit,
          nameEdit, unitNameEdit, unitNumEdit, addEntrustImage, adjunctImage, unitAdjunctImage,
          registerText, contentLayout, areaText);
    }
    // Resolves the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
