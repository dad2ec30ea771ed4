// Plain stand-in for Umeng one-key login (com.umeng.umverify.view.UMAbstractPnsViewDelegate):
// hears that a layout the app adds to the auth page was inflated.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
