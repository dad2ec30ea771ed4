// Plain stand-in for Umeng one-key login (com.umeng.umverify.listener.UMCustomInterface): hears a
// click on a view the app adds to the auth page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
