/*
 * Binds org_activity_modifyorginfo, a form with inputs for ID number, name and organisation code,
 * a TextView for the organisation name, an admin section, a unit information section, a register
 * button, name and tag labels, and a title bar. bind walks the ten children in a fixed order under
 * a LinearLayout root. It either returns a populated instance or throws with the first missing id,
 * and inflate wraps bind.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.organization.R;

public final class ModifyOrgInfoBinding
{
  public final LinearLayout adminLayout;
  public final EditText editIdNumber;
  public final EditText editName;
  public final EditText editOrgCode;
  /**
   * editOrgName is typed as TextView while the other edit fields are EditText. Because EditText
   * extends TextView, the cast in bind accepts either type in the layout, but callers get only the
   * TextView methods.
   */
  public final TextView editOrgName;
  public final LinearLayout llUnitInformation;
  public final Button registerButton;
  private final LinearLayout rootView;
  public final TextView tvName;
  public final TextView tvOrgTag;
  public final GXTitleBar titleBar;
  
  /**
   * The title bar parameter sits between llUnitInformation and registerButton, matching bind's
   * lookup order rather than the field order.
   */
  private ModifyOrgInfoBinding(LinearLayout rootView, LinearLayout adminLayout, EditText editIdNumber, EditText editName, EditText editOrgCode, TextView editOrgName, LinearLayout llUnitInformation, GXTitleBar titleBar, Button registerButton, TextView tvName, TextView tvOrgTag)
  {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.editIdNumber = editIdNumber;
    this.editName = editName;
    this.editOrgCode = editOrgCode;
    this.editOrgName = editOrgName;
    this.llUnitInformation = llUnitInformation;
    this.titleBar = titleBar;
    this.registerButton = registerButton;
    this.tvName = tvName;
    this.tvOrgTag = tvOrgTag;
  }
  
  public static ModifyOrgInfoBinding bind(View view)
  {
    int id = R.id.adminLayout;
    LinearLayout adminLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
    if (adminLayout != null)
    {
      id = R.id.editIdNumber;
      EditText editIdNumber = (EditText)ViewBindings.findChildViewById(view, id);
      if (editIdNumber != null)
      {
        id = R.id.editName;
        EditText editName = (EditText)ViewBindings.findChildViewById(view, id);
        if (editName != null)
        {
          id = R.id.editOrgCode;
          EditText editOrgCode = (EditText)ViewBindings.findChildViewById(view, id);
          if (editOrgCode != null)
          {
            id = R.id.editOrgName;
            TextView editOrgName = (TextView)ViewBindings.findChildViewById(view, id);
            if (editOrgName != null)
            {
              id = R.id.ll_unitInformation;
              LinearLayout llUnitInformation = (LinearLayout)ViewBindings.findChildViewById(view, id);
              if (llUnitInformation != null)
              {
                id = R.id.mTitleBar;
                GXTitleBar titleBar = (GXTitleBar)ViewBindings.findChildViewById(view, id);
                if (titleBar != null)
                {
                  // The layout id register is stored as registerButton, and the view must be a
                  // Button or a subclass for the cast to pass.
                  id = R.id.register;
                  Button registerButton = (Button)ViewBindings.findChildViewById(view, id);
                  if (registerButton != null)
                  {
                    id = R.id.tv_name;
                    TextView tvName = (TextView)ViewBindings.findChildViewById(view, id);
                    if (tvName != null)
                    {
                      id = R.id.tv_org_tag;
                      TextView tvOrgTag = (TextView)ViewBindings.findChildViewById(view, id);
                      if (tvOrgTag != null) {
                        // Every variable has passed its null check by this point, so the cast of
                        // view to LinearLayout is the last thing that can fail.
                        return new ModifyOrgInfoBinding((LinearLayout)view, adminLayout, editIdNumber, editName, editOrgCode, editOrgName, llUnitInformation, titleBar, registerButton, tvName, tvOrgTag);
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
    // id holds the last id attempted. For example, with adminLayout missing, no later lookup runs
    // and the message names adminLayout.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ModifyOrgInfoBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ModifyOrgInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Attaching is done by addView rather than by the inflater, and bind runs afterwards on the
    // same root either way.
    View root = inflater.inflate(R.layout.org_activity_modifyorginfo, parent, false);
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
