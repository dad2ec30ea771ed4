/*
 * Holds the views of org_activity_basic_info: a title bar and text views for organisation name,
 * code and tag, legal name and ID number, and contacts and contact number. bind resolves the eight
 * children in turn inside the LinearLayout root and builds the instance only when all of them
 * exist. Otherwise it throws with the resource name of the first missing one. inflate is the usual
 * entry point and passes its result to bind.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.organization.R;

public final class BasicInfoBinding
{
  public final TextView contactNumber;
  public final TextView contacts;
  public final TextView legalIdNumber;
  public final TextView legalName;
  public final GXTitleBar titleBar;
  public final TextView orgCode;
  public final TextView orgName;
  private final LinearLayout rootView;
  public final TextView tvOrgTag;
  
  private BasicInfoBinding(LinearLayout rootView, TextView contactNumber, TextView contacts, TextView legalIdNumber, TextView legalName, GXTitleBar titleBar, TextView orgCode, TextView orgName, TextView tvOrgTag)
  {
    this.rootView = rootView;
    this.contactNumber = contactNumber;
    this.contacts = contacts;
    this.legalIdNumber = legalIdNumber;
    this.legalName = legalName;
    this.titleBar = titleBar;
    this.orgCode = orgCode;
    this.orgName = orgName;
    this.tvOrgTag = tvOrgTag;
  }
  
  public static BasicInfoBinding bind(View view)
  {
    // The field contactNumber is filled from the id contactNumbder. The R constant is referenced
    // directly, so renaming that id in the layout must be mirrored here.
    int id = R.id.contactNumbder;
    TextView contactNumber = (TextView)ViewBindings.findChildViewById(view, id);
    if (contactNumber != null)
    {
      id = R.id.contacts;
      TextView contacts = (TextView)ViewBindings.findChildViewById(view, id);
      if (contacts != null)
      {
        id = R.id.legalIdNumber;
        TextView legalIdNumber = (TextView)ViewBindings.findChildViewById(view, id);
        if (legalIdNumber != null)
        {
          id = R.id.legalName;
          TextView legalName = (TextView)ViewBindings.findChildViewById(view, id);
          if (legalName != null)
          {
            // The title bar is looked up under mTitleBar but stored as titleBar.
            id = R.id.mTitleBar;
            GXTitleBar titleBar = (GXTitleBar)ViewBindings.findChildViewById(view, id);
            if (titleBar != null)
            {
              id = R.id.orgCode;
              TextView orgCode = (TextView)ViewBindings.findChildViewById(view, id);
              if (orgCode != null)
              {
                id = R.id.orgName;
                TextView orgName = (TextView)ViewBindings.findChildViewById(view, id);
                if (orgName != null)
                {
                  id = R.id.tv_org_tag;
                  TextView tvOrgTag = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvOrgTag != null) {
                    // The argument order must match the private constructor's parameter order,
                    // which differs from the field declaration order above. Swapping two TextView
                    // arguments would still compile but would wire the wrong views.
                    return new BasicInfoBinding((LinearLayout)view, contactNumber, contacts, legalIdNumber, legalName, titleBar, orgCode, orgName, tvOrgTag);
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static BasicInfoBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static BasicInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Only layout parameters come from parent here; attaching happens afterwards through addView
    // when requested.
    View root = inflater.inflate(R.layout.org_activity_basic_info, parent, false);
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
