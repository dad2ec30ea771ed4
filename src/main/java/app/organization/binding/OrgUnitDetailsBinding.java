/*
 * Holds typed references to the root and 26 child views of the org_activity_unitdatails layout, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the two inflate overloads, both of which end in bind, or hands an already inflated root
 * straight to bind. bind resolves every required child by ID and calls the private constructor
 * only when all of them are found, so a built instance never holds a null field. The first child
 * that cannot be found stops the bind with an exception naming that ID.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate, and no subclass can bypass its lookups.
 */
public final class OrgUnitDetailsBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so a root of any other type passes every child lookup and then
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout applyRecord;

  @NonNull
  public final LinearLayout isMember;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final MediumBoldTextView logoutOrg;

  @NonNull
  public final TextView moreMember;

  @NonNull
  public final RelativeLayout orgInfo;

  @NonNull
  public final RelativeLayout orgManage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlApplyAdmin;

  @NonNull
  public final RelativeLayout rlManageCert;

  @NonNull
  public final RelativeLayout rlManageSeal;

  @NonNull
  public final RelativeLayout selectAdmin;

  @NonNull
  public final GXSmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MediumBoldTextView taskText;

  @NonNull
  public final MediumBoldTextView titleManage;

  @NonNull
  public final MediumBoldTextView tv1;

  @NonNull
  public final MediumBoldTextView tvApplyAdmin;

  @NonNull
  public final MediumBoldTextView tvManageCert;

  @NonNull
  public final MediumBoldTextView tvManageSeal;

  @NonNull
  public final MediumBoldTextView tvManang;

  @NonNull
  public final MediumBoldTextView tvRecord;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final RelativeLayout waitTask;

  @NonNull
  public final TextView waitTaskNumber;

  @NonNull
  public final TextView waitTaskNumberRed;

  /**
   * Reached only from bind, after every lookup has returned non-null. It stores the references and
   * does no checks of its own, so any other call from inside this class would have to keep the
   * non-null contract itself.
   */
  private OrgUnitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyRecord, @NonNull LinearLayout isMember,
      @NonNull LinearLayout llManager, @NonNull LinearLayout llMember,
      @NonNull MediumBoldTextView logoutOrg, @NonNull TextView moreMember,
      @NonNull RelativeLayout orgInfo, @NonNull RelativeLayout orgManage,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlApplyAdmin,
      @NonNull RelativeLayout rlManageCert, @NonNull RelativeLayout rlManageSeal,
      @NonNull RelativeLayout selectAdmin, @NonNull GXSmartRefreshLayout smartRefreshLayout,
      @NonNull MediumBoldTextView taskText, @NonNull MediumBoldTextView titleManage,
      @NonNull MediumBoldTextView tv1, @NonNull MediumBoldTextView tvApplyAdmin,
      @NonNull MediumBoldTextView tvManageCert, @NonNull MediumBoldTextView tvManageSeal,
      @NonNull MediumBoldTextView tvManang, @NonNull MediumBoldTextView tvRecord,
      @NonNull TextView unitText, @NonNull RelativeLayout waitTask,
      @NonNull TextView waitTaskNumber, @NonNull TextView waitTaskNumberRed) {
    this.rootView = rootView;
    this.applyRecord = applyRecord;
    this.isMember = isMember;
    this.llManager = llManager;
    this.llMember = llMember;
    this.logoutOrg = logoutOrg;
    this.moreMember = moreMember;
    this.orgInfo = orgInfo;
    this.orgManage = orgManage;
    this.recycler = recycler;
    this.rlApplyAdmin = rlApplyAdmin;
    this.rlManageCert = rlManageCert;
    this.rlManageSeal = rlManageSeal;
    this.selectAdmin = selectAdmin;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskText = taskText;
    this.titleManage = titleManage;
    this.tv1 = tv1;
    this.tvApplyAdmin = tvApplyAdmin;
    this.tvManageCert = tvManageCert;
    this.tvManageSeal = tvManageSeal;
    this.tvManang = tvManang;
    this.tvRecord = tvRecord;
    this.unitText = unitText;
    this.waitTask = waitTask;
    this.waitTaskNumber = waitTaskNumber;
    this.waitTaskNumberRed = waitTaskNumberRed;
  }

  /**
   * Returns the exact view given to bind. On the inflate path this is the newly inflated layout,
   * which the caller must place in a window or parent unless attachToParent was true.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root, and the root's
   * layout_ attributes have no effect until a parent supplies params.
   */
  @NonNull
  public static OrgUnitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgUnitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind searches only this layout. Passing parent still lets the inflater build
    // matching LayoutParams. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.org_activity_unitdatails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already contains this layout, such as one inflated elsewhere. The
   * lookup order is fixed, so when several IDs are absent the message always names the earliest
   * one in this sequence.
   */
  @NonNull
  public static OrgUnitDetailsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of the labeled block with id still holding the ID just tried,
    // while success returns from inside it. The code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.applyRecord;
      // findChildViewById is generic, so a view whose class does not match the declared local type
      // fails with a ClassCastException at this assignment, not with the missing-view exception
      // below.
      RelativeLayout applyRecord = ViewBindings.findChildViewById(rootView, id);
      if (applyRecord == null) {
        break missingId;
      }

      id = R.id.isMember;
      LinearLayout isMember = ViewBindings.findChildViewById(rootView, id);
      if (isMember == null) {
        break missingId;
      }

      // Local and field names follow the IDs with underscores removed and the next letter
      // capitalized (ll_manager becomes llManager), but the error message uses the ID's own
      // spelling.
      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.logoutOrg;
      MediumBoldTextView logoutOrg = ViewBindings.findChildViewById(rootView, id);
      if (logoutOrg == null) {
        break missingId;
      }

      id = R.id.moreMember;
      TextView moreMember = ViewBindings.findChildViewById(rootView, id);
      if (moreMember == null) {
        break missingId;
      }

      id = R.id.orgInfo;
      RelativeLayout orgInfo = ViewBindings.findChildViewById(rootView, id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.org_manage;
      RelativeLayout orgManage = ViewBindings.findChildViewById(rootView, id);
      if (orgManage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_applyAdmin;
      RelativeLayout rlApplyAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyAdmin == null) {
        break missingId;
      }

      id = R.id.rl_manage_cert;
      RelativeLayout rlManageCert = ViewBindings.findChildViewById(rootView, id);
      if (rlManageCert == null) {
        break missingId;
      }

      id = R.id.rl_manage_seal;
      RelativeLayout rlManageSeal = ViewBindings.findChildViewById(rootView, id);
      if (rlManageSeal == null) {
        break missingId;
      }

      id = R.id.selectAdmin;
      RelativeLayout selectAdmin = ViewBindings.findChildViewById(rootView, id);
      if (selectAdmin == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      GXSmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taskText;
      MediumBoldTextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.title_manage;
      MediumBoldTextView titleManage = ViewBindings.findChildViewById(rootView, id);
      if (titleManage == null) {
        break missingId;
      }

      id = R.id.tv1;
      MediumBoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_applyAdmin;
      MediumBoldTextView tvApplyAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAdmin == null) {
        break missingId;
      }

      id = R.id.tv_manage_cert;
      MediumBoldTextView tvManageCert = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCert == null) {
        break missingId;
      }

      id = R.id.tv_manage_seal;
      MediumBoldTextView tvManageSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSeal == null) {
        break missingId;
      }

      id = R.id.tv_manang;
      MediumBoldTextView tvManang = ViewBindings.findChildViewById(rootView, id);
      if (tvManang == null) {
        break missingId;
      }

      id = R.id.tv_record;
      MediumBoldTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.waitTask;
      RelativeLayout waitTask = ViewBindings.findChildViewById(rootView, id);
      if (waitTask == null) {
        break missingId;
      }

      id = R.id.waitTaskNumber;
      TextView waitTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (waitTaskNumber == null) {
        break missingId;
      }

      id = R.id.waitTaskNumberRed;
      TextView waitTaskNumberRed = ViewBindings.findChildViewById(rootView, id);
      if (waitTaskNumberRed == null) {
        break missingId;
      }

      // All 26 locals are assigned and non-null here, because any null broke out of the block
      // above. This is the only place an instance is created.
      return new OrgUnitDetailsBinding((RelativeLayout) rootView, applyRecord, isMember, llManager,
          llMember, logoutOrg, moreMember, orgInfo, orgManage, recycler, rlApplyAdmin, rlManageCert,
          rlManageSeal, selectAdmin, smartRefreshLayout, taskText, titleManage, tv1, tvApplyAdmin,
          tvManageCert, tvManageSeal, tvManang, tvRecord, unitText, waitTask, waitTaskNumber,
          waitTaskNumberRed);
    }
    // getResourceName turns the integer ID back into its package:type/entry form. For example, if
    // every view up to moreMember is found but orgInfo is absent, id still holds R.id.orgInfo and
    // the message ends in :id/orgInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown and no partly filled binding is returned, so a
    // caller that wants to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
