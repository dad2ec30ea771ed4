/*
 * Binds org_activity_org_guide, a screen with five options, btnCreateGov, btnCreateOrg,
 * btnForeignOrg, btnGatOrg and btnJoinOrg, each a LinearLayout rather than a button widget. bind
 * finds all five under the root and returns a binding, or throws with the first absent id. inflate
 * supplies the root and getRoot returns it.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.organization.R;

public final class OrgGuideBinding
{
  public final LinearLayout btnCreateGov;
  public final LinearLayout btnCreateOrg;
  public final LinearLayout btnForeignOrg;
  public final LinearLayout btnGatOrg;
  public final LinearLayout btnJoinOrg;
  private final LinearLayout rootView;
  
  private OrgGuideBinding(LinearLayout rootView, LinearLayout btnCreateGov, LinearLayout btnCreateOrg, LinearLayout btnForeignOrg, LinearLayout btnGatOrg, LinearLayout btnJoinOrg)
  {
    this.rootView = rootView;
    this.btnCreateGov = btnCreateGov;
    this.btnCreateOrg = btnCreateOrg;
    this.btnForeignOrg = btnForeignOrg;
    this.btnGatOrg = btnGatOrg;
    this.btnJoinOrg = btnJoinOrg;
  }
  
  public static OrgGuideBinding bind(View view)
  {
    // All five lookups cast to LinearLayout. A view of another type under one of these ids throws
    // ClassCastException instead of producing the missing-view message.
    int id = R.id.btn_create_gov;
    LinearLayout btnCreateGov = (LinearLayout)ViewBindings.findChildViewById(view, id);
    if (btnCreateGov != null)
    {
      id = R.id.btn_create_org;
      LinearLayout btnCreateOrg = (LinearLayout)ViewBindings.findChildViewById(view, id);
      if (btnCreateOrg != null)
      {
        id = R.id.btn_foreign_org;
        LinearLayout btnForeignOrg = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (btnForeignOrg != null)
        {
          id = R.id.btn_gat_org;
          LinearLayout btnGatOrg = (LinearLayout)ViewBindings.findChildViewById(view, id);
          if (btnGatOrg != null)
          {
            id = R.id.btn_join_org;
            LinearLayout btnJoinOrg = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (btnJoinOrg != null) {
              // The root and the five options are all LinearLayout, so the compiler cannot check
              // the argument order; the sequence must follow the constructor's parameters.
              return new OrgGuideBinding((LinearLayout)view, btnCreateGov, btnCreateOrg, btnForeignOrg, btnGatOrg, btnJoinOrg);
            }
          }
        }
      }
    }
    // id still holds the failed lookup. For example, if only btn_join_org is missing, the message
    // names that resource after the four earlier lookups succeeded.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static OrgGuideBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static OrgGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.org_activity_org_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing, the exception is thrown with
    // the view already attached to parent.
    return bind(root);
  }
  
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
