/*
 * Holds the four views of the tax payment layout (a completion button, an edit field, a title bar
 * and a list) plus the RelativeLayout root. inflate builds the tree and passes it to bind, which
 * checks the four IDs in order and throws a NullPointerException naming the first one missing.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class PayTaxesBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton completionButton;

  public final EditText dutyParagraphEdit;

  public final GXTitleBar titleBar;

  /**
   * bind only finds and casts this RecyclerView; nothing here attaches an adapter or layout
   * manager.
   */
  public final RecyclerView payTaxesTypeList;

  private PayTaxesBinding(RelativeLayout rootView,
      AppCompatButton completionButton, EditText dutyParagraphEdit,
      GXTitleBar titleBar, RecyclerView payTaxesTypeList) {
    this.rootView = rootView;
    this.completionButton = completionButton;
    this.dutyParagraphEdit = dutyParagraphEdit;
    this.titleBar = titleBar;
    this.payTaxesTypeList = payTaxesTypeList;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PayTaxesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PayTaxesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what bind receives; passing true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.org_activity_pay_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayTaxesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.completion;
      AppCompatButton completionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.dutyParagraph;
      EditText dutyParagraphEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dutyParagraphEdit == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // A view under mTitleBar that is not a GXTitleBar fails at this cast with
      // ClassCastException.
      GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.payTaxesType;
      RecyclerView payTaxesTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (payTaxesTypeList == null) {
        break missingId;
      }

      // The root cast comes last, after all four lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException rather than the missing-view error.
      return new PayTaxesBinding((RelativeLayout) rootView, completionButton, dutyParagraphEdit,
          titleBar, payTaxesTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
