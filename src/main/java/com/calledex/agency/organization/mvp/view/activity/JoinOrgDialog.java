/*
 * Confirmation dialog for the organization choice in SelectOrgListActivity; affirming submits that
 * organization through the activity's presenter.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.content.Context;

import com.calledex.agency.common.dialog.KeyDialog;

class JoinOrgDialog extends KeyDialog {

    SelectOrgListActivity activity;

    JoinOrgDialog(SelectOrgListActivity context, Context context1) {
        super(context1);
        this.activity = context;
    }

    @Override
    public void viewAffirm() {
        super.viewAffirm();
        // Sends type "00" with the chosen organization's id; onConfirmClick opens this dialog only
        // when a list row is selected.
        activity.presenter.submitOrgSelection(activity.code, "00", activity.selectedOrg.getOrgId());
    }
}
