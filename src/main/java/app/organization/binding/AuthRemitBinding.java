/*
 * Wraps the layout org_activity_authentication_remit. inflate creates its view tree, and bind
 * finds the query button and the hint text inside it and stores them with the root, which getRoot
 * returns for display. If bind cannot find a required view, it throws with that view's id.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.organization.R;

public final class AuthRemitBinding
{
  public final TextView btnQuery;
  private final LinearLayout rootView;
  public final TextView tvHint;
  
  private AuthRemitBinding(LinearLayout rootView, TextView btnQuery, TextView tvHint)
  {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.tvHint = tvHint;
  }
  
  public static AuthRemitBinding bind(View view)
  {
    // Lookups run in a fixed order and id is reassigned before each one. So when btn_query is
    // found but tv_hint is absent, id still holds R.id.tv_hint and the exception below names it.
    int id = R.id.btn_query;
    TextView btnQuery = (TextView)ViewBindings.findChildViewById(view, id);
    if (btnQuery != null)
    {
      id = R.id.tv_hint;
      TextView tvHint = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvHint != null) {
        return new AuthRemitBinding((LinearLayout)view, btnQuery, tvHint);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static AuthRemitBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static AuthRemitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.org_activity_authentication_remit, parent, false);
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
