/*
 * Binds the scan loading dialog layout, whose root is a CardView, to an image and three text
 * views: title, content and an exit label. inflate creates the tree and passes it to bind, which
 * finds every child by id before building the object. The root is returned through getRoot.
 */
package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calledex.agency.scan.R;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding {
  private final CardView rootView;

  public final ImageView loadingImage;

  public final TextView tvContent;

  public final TextView tvExit;

  public final TextView tvTitle;

  private LoadingDialogBinding(CardView rootView, ImageView loadingImage,
      TextView tvContent, TextView tvExit, TextView tvTitle) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the CardView root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.scan_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingDialogBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run from loading_image to tv_title; the first one found missing stops the search,
    // and its id goes into the exception.
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new LoadingDialogBinding((CardView) rootView, loadingImage, tvContent, tvExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
