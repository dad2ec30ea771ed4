// Plain stand-in for Umeng one-key login
// (com.umeng.umverify.listener.UMAuthUIControlClickListener): hears clicks on the auth page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
