/*
 * Binds the bank selection layout org_activity_bank_choose: a clear button, a search field, a
 * pull-to-refresh container and a list view from the common widget package, all under a
 * LinearLayout root. inflate and bind together yield either a fully populated instance or an
 * exception that names the first absent child. Children are checked in the order clear button,
 * search field, refresh container, list.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.R;

public final class BankChooseBinding
{
  public final ImageView btnClear;
  public final EditText etSearch;
  public final GXSmartRefreshLayout ptrRefreshBase;
  private final LinearLayout rootView;
  public final LoadingRecyclerView rvBaseList;
  
  private BankChooseBinding(LinearLayout rootView, ImageView btnClear, EditText etSearch, GXSmartRefreshLayout ptrRefreshBase, LoadingRecyclerView rvBaseList)
  {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.ptrRefreshBase = ptrRefreshBase;
    this.rvBaseList = rvBaseList;
  }
  
  public static BankChooseBinding bind(View view)
  {
    // A missing view and a wrong view type fail differently. If the view under this id is not an
    // ImageView, the cast raises ClassCastException instead of reaching the missing-view message.
    int id = R.id.btn_clear;
    ImageView btnClear = (ImageView)ViewBindings.findChildViewById(view, id);
    if (btnClear != null)
    {
      id = R.id.et_search;
      EditText etSearch = (EditText)ViewBindings.findChildViewById(view, id);
      if (etSearch != null)
      {
        id = R.id.ptr_refresh_base;
        GXSmartRefreshLayout ptrRefreshBase = (GXSmartRefreshLayout)ViewBindings.findChildViewById(view, id);
        if (ptrRefreshBase != null)
        {
          id = R.id.rv_base_list;
          LoadingRecyclerView rvBaseList = (LoadingRecyclerView)ViewBindings.findChildViewById(view, id);
          if (rvBaseList != null) {
            return new BankChooseBinding((LinearLayout)view, btnClear, etSearch, ptrRefreshBase, rvBaseList);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static BankChooseBinding inflate(LayoutInflater inflater)
  {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }
  
  public static BankChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The inflater is always told not to attach, and attaching happens through addView only when
    // requested. bind then runs on the same root in both cases.
    View root = inflater.inflate(R.layout.org_activity_bank_choose, parent, false);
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
