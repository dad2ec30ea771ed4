/*
 * Binds the org_activity_authentication_verify layout and exposes a commit button, its enclosing
 * container, an amount input, three account text views and three hint texts as public final
 * fields. inflate builds the tree from the layout and passes its root to bind. bind resolves all
 * nine children before it constructs the object, and getRoot returns that same root.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.organization.R;

public final class AuthVerifyBinding
{
  public final TextView btnCommit;
  public final LinearLayout btnNextContainer;
  public final EditText etAmount;
  private final LinearLayout rootView;
  public final TextView tvAccountName;
  public final TextView tvBankName;
  public final TextView tvCardNumber;
  public final TextView tvHintOne;
  public final TextView tvHintThree;
  public final TextView tvHintTwo;
  
  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private AuthVerifyBinding(LinearLayout rootView, TextView btnCommit, LinearLayout btnNextContainer, EditText etAmount, TextView tvAccountName, TextView tvBankName, TextView tvCardNumber, TextView tvHintOne, TextView tvHintThree, TextView tvHintTwo)
  {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnNextContainer = btnNextContainer;
    this.etAmount = etAmount;
    this.tvAccountName = tvAccountName;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvHintOne = tvHintOne;
    this.tvHintThree = tvHintThree;
    this.tvHintTwo = tvHintTwo;
  }
  
  public static AuthVerifyBinding bind(View view)
  {
    // Each nested check runs only if the previous lookup succeeded, and id tracks the view
    // currently being resolved. For example, with the first eight found and tv_hint_two missing,
    // control falls out of the nest with id equal to R.id.tv_hint_two.
    int id = R.id.btn_commit;
    TextView btnCommit = (TextView)ViewBindings.findChildViewById(view, id);
    if (btnCommit != null)
    {
      id = R.id.btn_next_container;
      LinearLayout btnNextContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
      if (btnNextContainer != null)
      {
        id = R.id.et_amount;
        EditText etAmount = (EditText)ViewBindings.findChildViewById(view, id);
        if (etAmount != null)
        {
          id = R.id.tv_account_name;
          TextView tvAccountName = (TextView)ViewBindings.findChildViewById(view, id);
          if (tvAccountName != null)
          {
            id = R.id.tv_bank_name;
            TextView tvBankName = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvBankName != null)
            {
              id = R.id.tv_card_number;
              TextView tvCardNumber = (TextView)ViewBindings.findChildViewById(view, id);
              if (tvCardNumber != null)
              {
                id = R.id.tv_hint_one;
                TextView tvHintOne = (TextView)ViewBindings.findChildViewById(view, id);
                if (tvHintOne != null)
                {
                  id = R.id.tv_hint_three;
                  TextView tvHintThree = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvHintThree != null)
                  {
                    id = R.id.tv_hint_two;
                    TextView tvHintTwo = (TextView)ViewBindings.findChildViewById(view, id);
                    if (tvHintTwo != null) {
                      // The root is cast to LinearLayout, so a layout whose top element is another
                      // type throws ClassCastException here rather than the missing-view
                      // exception.
                      return new AuthVerifyBinding((LinearLayout)view, btnCommit, btnNextContainer, etAmount, tvAccountName, tvBankName, tvCardNumber, tvHintOne, tvHintThree, tvHintTwo);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null, and getResourceName turns the numeric id
    // into its package:type/name form for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static AuthVerifyBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static AuthVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Passing parent lets the inflater build layout parameters from it, while false keeps the view
    // detached. The addView below does the attaching, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.org_activity_authentication_verify, parent, false);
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
