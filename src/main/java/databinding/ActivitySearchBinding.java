/*
 * Wraps the search layout's root and its four views, which are each looked up once when the
 * binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.connection.R;

/**
 * Binding for connection_activity_search: the search box, its cancel button and the results.
 */
public final class ActivitySearchBinding {
  private final LinearLayout rootView;

  public final EditText searchInput;
  public final TextView btnCancel;
  public final RecyclerView recyclerView;
  public final ErrorLayout errorLayout;

  private ActivitySearchBinding(LinearLayout rootView) {
    this.rootView = rootView;
    searchInput = rootView.findViewById(R.id.search_input);
    // The field name differs from its id, which is cancel.
    btnCancel = rootView.findViewById(R.id.cancel);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    errorLayout = rootView.findViewById(R.id.errorLayout);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    // The view is inflated without a parent, so the caller attaches the root; the layout's root
    // must be a LinearLayout or the cast fails.
    View root = inflater.inflate(R.layout.connection_activity_search, null, false);
    return new ActivitySearchBinding((LinearLayout) root);
  }
}
