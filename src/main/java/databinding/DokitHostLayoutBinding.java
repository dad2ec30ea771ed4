/*
 * Inflates the host list layout and keeps typed references to its root and its RecyclerView, so
 * callers need no id lookups of their own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavania.dokit.R;

/**
 * Binding for dokit_host_layout: the debug host screen's list of environments.
 */
public final class DokitHostLayoutBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private DokitHostLayoutBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DokitHostLayoutBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached, so the caller places getRoot()
    // itself.
    View root = inflater.inflate(R.layout.dokit_host_layout, null, false);
    return new DokitHostLayoutBinding((LinearLayout) root, root.findViewById(R.id.recyclerView));
  }
}
