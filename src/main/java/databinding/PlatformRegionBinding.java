/*
 * Inflates the region platform list layout and holds typed references to its FrameLayout root, its
 * RecyclerView and its ErrorLayout, so callers need no id lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.connection.R;

/**
 * Binding for connection_fragment_platform_region: the platform list grouped by province.
 */
public final class PlatformRegionBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final ErrorLayout errorLayout;

  private PlatformRegionBinding(FrameLayout rootView, RecyclerView recyclerView, ErrorLayout errorLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.errorLayout = errorLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlatformRegionBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached. A null from findViewById for a missing id is stored as is and
    // shows up only when that field is used.
    View root = inflater.inflate(R.layout.connection_fragment_platform_region, null, false);
    return new PlatformRegionBinding((FrameLayout) root, root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.errorLayout));
  }
}
