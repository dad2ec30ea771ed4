/*
 * Gives the apply-for-org-cert screen typed access to its views: inflate builds the layout and
 * hands it to bind, which looks up nine child views by id, fails at once if any is missing, and
 * stores them in final fields.
 */
package certbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;

/**
 * Binds cert_activity_apply_org_cert: the period, the count choices with their own-count input,
 * the reason and the submit button.
 */
public final class ApplyOrgCertBinding {
  /**
   * The layout's root, kept private and exposed through getRootView; bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout countSection;

  @NonNull
  public final RecyclerView countRecyclerView;

  @NonNull
  public final LinearLayout customInputSection;

  @NonNull
  public final EditText customCountInput;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final Button submitButton;

  /**
   * Private: instances come only from bind, after every view has been checked non-null.
   */
  private ApplyOrgCertBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText,
      @NonNull TextView startTime, @NonNull TextView endTime, @NonNull LinearLayout countSection,
      @NonNull RecyclerView countRecyclerView, @NonNull LinearLayout customInputSection,
      @NonNull EditText customCountInput, @NonNull EditText reasonInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.startTime = startTime;
    this.endTime = endTime;
    this.countSection = countSection;
    this.countRecyclerView = countRecyclerView;
    this.customInputSection = customInputSection;
    this.customCountInput = customCountInput;
    this.reasonInput = reasonInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ApplyOrgCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout params from the XML are
    // not applied until the caller adds the view to a parent.
    return bind(inflater.inflate(R.layout.cert_activity_apply_org_cert, null, false));
  }

  @NonNull
  public static ApplyOrgCertBinding bind(@NonNull View rootView) {
    // findChildViewById searches under rootView and returns null when no view has the id, rather
    // than throwing.
    TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
    TextView startTime = ViewBindings.findChildViewById(rootView, R.id.startTime);
    TextView endTime = ViewBindings.findChildViewById(rootView, R.id.endTime);
    LinearLayout countSection = ViewBindings.findChildViewById(rootView, R.id.ll_count);
    RecyclerView countRecyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_count);
    LinearLayout customInputSection = ViewBindings.findChildViewById(rootView, R.id.ll_custom_count);
    EditText customCountInput = ViewBindings.findChildViewById(rootView, R.id.et_custom_count);
    EditText reasonInput = ViewBindings.findChildViewById(rootView, R.id.et_reason);
    Button submitButton = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
    // All nine lookups are checked together; one missing id, for example a layout without
    // et_custom_count, throws before any binding is built, so a binding never holds a null view.
    if (tipText == null || startTime == null || endTime == null || countSection == null
        || countRecyclerView == null || customInputSection == null || customCountInput == null
        || reasonInput == null || submitButton == null) {
      throw new NullPointerException("Missing required view in cert_activity_apply_org_cert");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ApplyOrgCertBinding((LinearLayout) rootView, tipText, startTime, endTime,
        countSection, countRecyclerView, customInputSection, customCountInput, reasonInput,
        submitButton);
  }
}
