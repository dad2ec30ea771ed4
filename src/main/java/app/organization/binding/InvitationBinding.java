/*
 * Binds org_activity_invitation, whose root is a RelativeLayout rather than a LinearLayout, so
 * getRoot returns RelativeLayout. The fields cover an error layout, an index view with a sticky
 * tip text, a title bar, a main list and a search list, a search box inside its own layout, and a
 * plain overlay view. bind resolves all nine children in order and constructs the object only when
 * each one is present.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.IndexView;
import com.calledex.agency.organization.R;

public final class InvitationBinding
{
  public final ErrorLayout errorLayout;
  public final IndexView ivStickyIndex;
  private final RelativeLayout rootView;
  public final View overlayView;
  public final RecyclerView recycle;
  public final GXTitleBar titleBar;
  public final ClearEditText searchEdit;
  public final LinearLayout searchLayout;
  public final RecyclerView searchRecycle;
  public final TextView tvStickyTip;
  
  /**
   * The parameter order differs from the field order: titleBar follows ivStickyIndex and
   * overlayView comes last, and bind's constructor call mirrors this order.
   */
  private InvitationBinding(RelativeLayout rootView, ErrorLayout errorLayout, IndexView ivStickyIndex, GXTitleBar titleBar, RecyclerView recycle, ClearEditText searchEdit, LinearLayout searchLayout, RecyclerView searchRecycle, TextView tvStickyTip, View overlayView)
  {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivStickyIndex = ivStickyIndex;
    this.titleBar = titleBar;
    this.recycle = recycle;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchRecycle = searchRecycle;
    this.tvStickyTip = tvStickyTip;
    this.overlayView = overlayView;
  }
  
  public static InvitationBinding bind(View view)
  {
    int id = R.id.error_layout;
    ErrorLayout errorLayout = (ErrorLayout)ViewBindings.findChildViewById(view, id);
    if (errorLayout != null)
    {
      id = R.id.iv_sticky_index;
      IndexView ivStickyIndex = (IndexView)ViewBindings.findChildViewById(view, id);
      if (ivStickyIndex != null)
      {
        id = R.id.mTitleBar;
        GXTitleBar titleBar = (GXTitleBar)ViewBindings.findChildViewById(view, id);
        if (titleBar != null)
        {
          // Two RecyclerView fields come from different ids, recycle and searchRecycle. Because
          // both have the same type, a cast would not catch a mix-up between them.
          id = R.id.recycle;
          RecyclerView recycle = (RecyclerView)ViewBindings.findChildViewById(view, id);
          if (recycle != null)
          {
            id = R.id.searchEdit;
            ClearEditText searchEdit = (ClearEditText)ViewBindings.findChildViewById(view, id);
            if (searchEdit != null)
            {
              id = R.id.searchLayout;
              LinearLayout searchLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
              if (searchLayout != null)
              {
                id = R.id.searchRecycle;
                RecyclerView searchRecycle = (RecyclerView)ViewBindings.findChildViewById(view, id);
                if (searchRecycle != null)
                {
                  id = R.id.tv_sticky_tip;
                  TextView tvStickyTip = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvStickyTip != null)
                  {
                    // The id named view is stored as overlayView without a cast, so any View type
                    // in the layout is accepted here; only its absence is an error.
                    id = R.id.view;
                    View overlayView = ViewBindings.findChildViewById(view, id);
                    if (overlayView != null) {
                      // The cast to RelativeLayout means the layout's top element must be a
                      // RelativeLayout or a subclass of it. Otherwise a ClassCastException is
                      // thrown instead of the missing-view error.
                      return new InvitationBinding((RelativeLayout)view, errorLayout, ivStickyIndex, titleBar, recycle, searchEdit, searchLayout, searchRecycle, tvStickyTip, overlayView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // When the nested checks stop early, id holds whichever lookup failed. For example, with
    // searchLayout missing, the message names the searchLayout resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static InvitationBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static InvitationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The inflater is always given false for attaching, and addView does the attaching instead. So
    // attachToParent true with a null parent throws at addView before bind runs.
    View root = inflater.inflate(R.layout.org_activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public RelativeLayout getRoot()
  {
    return this.rootView;
  }
}
