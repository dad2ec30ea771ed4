// Plain stand-in for Umeng's Huawei push channel (org.android.agoo.huawei.HuaWeiRegister), a
// vendor push service no registry serves: there is no Huawei push here, so registering does
// nothing and push arrives through Umeng's own channel only.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
