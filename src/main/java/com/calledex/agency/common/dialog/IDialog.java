/*
 * Minimal dialog contract exposing only dismiss, plus callback interfaces for clicks, dismissal
 * and child-view building, each of which receives the dialog.
 */
package com.calledex.agency.common.dialog;

import android.view.View;

public interface IDialog {

    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    interface OnDismissListener {
        void onDismiss(IDialog dialog);
    }

    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
