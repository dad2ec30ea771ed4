/*
 * Confirmation dialog for the personal-account choice in SelectOrgListActivity; affirming submits
 * that choice through the activity's presenter.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.content.Context;

import com.calledex.agency.common.dialog.KeyDialog;

class ActivateAccountDialog extends KeyDialog {

    SelectOrgListActivity activity;

    ActivateAccountDialog(SelectOrgListActivity context, Context context1) {
        super(context1);
        this.activity = context;
    }

    @Override
    public void viewAffirm() {
        super.viewAffirm();
        // Sends type "01" with an empty organization id, because no organization is chosen in this
        // case.
        activity.presenter.submitOrgSelection(activity.code, "01", "");
    }
}
