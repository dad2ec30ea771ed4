/*
 * Wraps the inflated layout and looks each view up once, so callers use typed fields instead of
 * findViewById. inflate builds the tree with no parent, the constructor fills the fields, and
 * getRoot hands the root back to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.connection.R;

/**
 * Binding for connection_activity_cloud_detail: a platform's name, logo, certification badges,
 * bulletin counts and tool list.
 */
public final class ActivityCloudDetailBinding {
  private final LinearLayout rootView;

  /**
   * In this layout the back control is a TextView.
   */
  public final TextView btnBack;
  public final ImageView imgLogo;
  public final TextView tvPlatformName;
  public final ImageView imgCheck;
  public final TextView tvCheck;
  public final ImageView imgCa;
  public final TextView tvCa;
  public final ImageView imgPublic;
  public final TextView tvPublic;
  public final TextView tvToday;
  public final TextView tvMonth;
  public final TextView tvTotal;
  public final RecyclerView recyclerView;

  /**
   * Each field is found by id in the inflated tree. An id missing from the layout leaves its field
   * null, and a view of a different type fails at its assignment.
   */
  private ActivityCloudDetailBinding(LinearLayout rootView) {
    this.rootView = rootView;
    btnBack = rootView.findViewById(R.id.btn_back);
    imgLogo = rootView.findViewById(R.id.img_logo);
    tvPlatformName = rootView.findViewById(R.id.tv_platform_name);
    imgCheck = rootView.findViewById(R.id.img_check);
    tvCheck = rootView.findViewById(R.id.tv_check);
    imgCa = rootView.findViewById(R.id.img_ca);
    tvCa = rootView.findViewById(R.id.tv_ca);
    imgPublic = rootView.findViewById(R.id.img_public);
    tvPublic = rootView.findViewById(R.id.tv_public);
    tvToday = rootView.findViewById(R.id.tv_today);
    tvMonth = rootView.findViewById(R.id.tv_month);
    tvTotal = rootView.findViewById(R.id.tv_total);
    recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCloudDetailBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the caller places the root itself. The cast requires the
    // layout's root to be a LinearLayout.
    View root = inflater.inflate(R.layout.connection_activity_cloud_detail, null, false);
    return new ActivityCloudDetailBinding((LinearLayout) root);
  }
}
