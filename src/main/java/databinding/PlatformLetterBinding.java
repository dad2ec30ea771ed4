/*
 * Inflates the lettered platform list layout and holds typed references to its FrameLayout root
 * and four child views: the list, the index bar, the tip text and the error layout. Callers read
 * the public fields after inflate and attach getRoot() themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.IndexView;
import com.calledex.agency.connection.R;

/**
 * Binding for connection_fragment_platform_letter: the A-Z platform list with its index bar.
 */
public final class PlatformLetterBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final IndexView indexView;

  public final TextView tipView;

  public final ErrorLayout errorLayout;

  private PlatformLetterBinding(FrameLayout rootView, RecyclerView recyclerView, IndexView indexView,
      TextView tipView, ErrorLayout errorLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.indexView = indexView;
    this.tipView = tipView;
    this.errorLayout = errorLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlatformLetterBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached. The cast holds only
    // while the layout's root element is a FrameLayout.
    View root = inflater.inflate(R.layout.connection_fragment_platform_letter, null, false);
    return new PlatformLetterBinding((FrameLayout) root, root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.indexView), root.findViewById(R.id.tipView), root.findViewById(R.id.errorLayout));
  }
}
