/*
 * Wraps one inflated layout and exposes its eight required child views as typed fields. The
 * inflate overloads build the tree from R.layout.seal_activity_apply and pass its root to bind,
 * which can also be called on a tree that already exists. bind looks up each child by id in a
 * fixed order and builds the object only when all of them are found, so every field is non-null
 * afterwards. The first absent child ends the call with a NullPointerException naming that id. The
 * root must be a LinearLayout, because bind casts it.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.seal.R;

public final class ApplyActivityBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; it is private and read
   * through getRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText applicationReason;

  @NonNull
  public final RecyclerView certRecycle;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final MediumBoldTextView tvInfo;

  /**
   * Only bind calls this, so an instance exists only after every view passed here was checked for
   * null.
   */
  private ApplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText applicationReason, @NonNull RecyclerView certRecycle,
      @NonNull TextView emptyLayout, @NonNull TextView endTime, @NonNull ScrollView scrollView,
      @NonNull TextView startTime, @NonNull TextView submit,
      @NonNull MediumBoldTextView tvInfo) {
    this.rootView = rootView;
    this.applicationReason = applicationReason;
    this.certRecycle = certRecycle;
    this.emptyLayout = emptyLayout;
    this.endTime = endTime;
    this.scrollView = scrollView;
    this.startTime = startTime;
    this.submit = submit;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds getRootView() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, and the parent only supplies layout params.
    // Attaching by hand keeps root as the inflated view; inflating attached would return the
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.seal_activity_apply, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.applicationReason;
      EditText applicationReason = ViewBindings.findChildViewById(rootView, id);
      if (applicationReason == null) {
        break missingId;
      }

      id = R.id.certRecycle;
      RecyclerView certRecycle = ViewBindings.findChildViewById(rootView, id);
      if (certRecycle == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MediumBoldTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all eight children
      // were found.
      return new ApplyActivityBinding((LinearLayout) rootView, applicationReason, certRecycle,
          emptyLayout, endTime, scrollView, startTime, submit, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
