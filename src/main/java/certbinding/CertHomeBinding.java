/*
 * Gives the cert home screen typed access to its tab layout and handle button: inflate builds the
 * layout, and bind finds both views by id, checks them and wraps them with the root.
 */
package certbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;
import com.calledex.agency.common.widget.tablayout.TabLayout;

/**
 * Binds cert_activity_cert_home: the two tabs, the fragment container below them and the handle
 * button.
 */
public final class CertHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button btnHandle;

  private CertHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull Button btnHandle) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.btnHandle = btnHandle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CertHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to its window or container.
    return bind(inflater.inflate(R.layout.cert_activity_cert_home, null, false));
  }

  @NonNull
  public static CertHomeBinding bind(@NonNull View rootView) {
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    Button btnHandle = ViewBindings.findChildViewById(rootView, R.id.btn_handle);
    // Either view missing throws at once, so a constructed binding always has both; the tab layout
    // is the TabLayout type from the common widget package.
    if (tabLayout == null || btnHandle == null) {
      throw new NullPointerException("Missing required view in cert_activity_cert_home");
    }
    return new CertHomeBinding((LinearLayout) rootView, tabLayout, btnHandle);
  }
}
