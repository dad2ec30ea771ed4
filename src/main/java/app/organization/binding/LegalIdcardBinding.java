/*
 * Wraps org_activity_legal_idcard. The screen has two RoundAngleImageView photo slots, photoEmblem
 * and photoPerson, with delete, enlarge and verification image views named for emblem and face. It
 * also has a title bar, a tips image, title and info texts, and a submit button. inflate produces
 * the view tree and hands it to bind, which performs thirteen lookups in a fixed order and returns
 * an instance only when all of them succeed. The root LinearLayout is then available through
 * getRoot.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.organization.R;

public final class LegalIdcardBinding
{
  public final ImageView deleteEmblem;
  public final ImageView deleteFace;
  public final ImageView emblemVerification;
  public final ImageView enlargeEmblem;
  public final ImageView enlargeFace;
  public final ImageView faceVerification;
  public final GXTitleBar titleBar;
  public final RoundAngleImageView photoEmblem;
  public final RoundAngleImageView photoPerson;
  private final LinearLayout rootView;
  public final Button submitButton;
  public final ImageView tipsImage;
  public final TextView titleText;
  public final TextView tvInfo;
  
  /**
   * There are fourteen parameters: the root, then the thirteen children in bind's lookup order.
   * Many of them are ImageView, so a misordered call still compiles.
   */
  private LegalIdcardBinding(LinearLayout rootView, ImageView deleteEmblem, ImageView deleteFace, ImageView emblemVerification, ImageView enlargeEmblem, ImageView enlargeFace, ImageView faceVerification, GXTitleBar titleBar, RoundAngleImageView photoEmblem, RoundAngleImageView photoPerson, Button submitButton, ImageView tipsImage, TextView titleText, TextView tvInfo)
  {
    this.rootView = rootView;
    this.deleteEmblem = deleteEmblem;
    this.deleteFace = deleteFace;
    this.emblemVerification = emblemVerification;
    this.enlargeEmblem = enlargeEmblem;
    this.enlargeFace = enlargeFace;
    this.faceVerification = faceVerification;
    this.titleBar = titleBar;
    this.photoEmblem = photoEmblem;
    this.photoPerson = photoPerson;
    this.submitButton = submitButton;
    this.tipsImage = tipsImage;
    this.titleText = titleText;
    this.tvInfo = tvInfo;
  }
  
  public static LegalIdcardBinding bind(View view)
  {
    // Nesting depth grows with each required child. id is overwritten before every lookup, so the
    // failure path below reports exactly which one came back null. For example, it names
    // R.id.enlargeFace when the first four views exist but that one does not.
    int id = R.id.deleteEmblem;
    ImageView deleteEmblem = (ImageView)ViewBindings.findChildViewById(view, id);
    if (deleteEmblem != null)
    {
      id = R.id.deleteFace;
      ImageView deleteFace = (ImageView)ViewBindings.findChildViewById(view, id);
      if (deleteFace != null)
      {
        id = R.id.emblemVerification;
        ImageView emblemVerification = (ImageView)ViewBindings.findChildViewById(view, id);
        if (emblemVerification != null)
        {
          id = R.id.enlargeEmblem;
          ImageView enlargeEmblem = (ImageView)ViewBindings.findChildViewById(view, id);
          if (enlargeEmblem != null)
          {
            id = R.id.enlargeFace;
            ImageView enlargeFace = (ImageView)ViewBindings.findChildViewById(view, id);
            if (enlargeFace != null)
            {
              id = R.id.faceVerification;
              ImageView faceVerification = (ImageView)ViewBindings.findChildViewById(view, id);
              if (faceVerification != null)
              {
                id = R.id.mTitleBar;
                GXTitleBar titleBar = (GXTitleBar)ViewBindings.findChildViewById(view, id);
                if (titleBar != null)
                {
                  id = R.id.photoEmblem;
                  // photoEmblem and photoPerson are cast to RoundAngleImageView. A plain ImageView
                  // under these ids would throw ClassCastException rather than report a missing
                  // view.
                  RoundAngleImageView photoEmblem = (RoundAngleImageView)ViewBindings.findChildViewById(view, id);
                  if (photoEmblem != null)
                  {
                    id = R.id.photoPerson;
                    RoundAngleImageView photoPerson = (RoundAngleImageView)ViewBindings.findChildViewById(view, id);
                    if (photoPerson != null)
                    {
                      // The layout ids submit, tips and title map to the fields submitButton,
                      // tipsImage and titleText, so searching the layout by field name will not
                      // find them.
                      id = R.id.submit;
                      Button submitButton = (Button)ViewBindings.findChildViewById(view, id);
                      if (submitButton != null)
                      {
                        id = R.id.tips;
                        ImageView tipsImage = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (tipsImage != null)
                        {
                          id = R.id.title;
                          TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                          if (titleText != null)
                          {
                            id = R.id.tv_info;
                            TextView tvInfo = (TextView)ViewBindings.findChildViewById(view, id);
                            if (tvInfo != null) {
                              return new LegalIdcardBinding((LinearLayout)view, deleteEmblem, deleteFace, emblemVerification, enlargeEmblem, enlargeFace, faceVerification, titleBar, photoEmblem, photoPerson, submitButton, tipsImage, titleText, tvInfo);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only after some lookup returned null; getResourceName turns the numeric
    // id into a readable resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static LegalIdcardBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static LegalIdcardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The inflater always receives false for attaching; attaching is done by addView next. bind
    // runs on the same root in both cases, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.org_activity_legal_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
