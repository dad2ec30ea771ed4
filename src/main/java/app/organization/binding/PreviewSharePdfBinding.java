/*
 * Wraps the single PDF view of the share preview layout. With only one required child, bind needs
 * no labeled block: it checks pdfview directly and throws a NullPointerException naming it if
 * absent, then casts the root to LinearLayout.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvatix.mobile.pdfreader.CFCAPDFViewWithSign;
import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class PreviewSharePdfBinding {
  private final LinearLayout rootView;

  public final CFCAPDFViewWithSign pdfView;

  private PreviewSharePdfBinding(LinearLayout rootView,
      CFCAPDFViewWithSign pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PreviewSharePdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PreviewSharePdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the new root, not the parent, comes back; when
    // attaching, the parent must be non-null.
    View root = inflater.inflate(R.layout.org_activity_preview_share_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreviewSharePdfBinding bind(View rootView) {
    int id = R.id.pdfview;
    CFCAPDFViewWithSign pdfView = (CFCAPDFViewWithSign) ViewBindings.findChildViewById(rootView, id);
    if (pdfView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Root cast occurs after the lookup, so a missing pdfview is reported before a wrong root
    // type.
    return new PreviewSharePdfBinding((LinearLayout) rootView, pdfView);
  }
}
