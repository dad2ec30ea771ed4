// Plain stand-in for Umeng one-key login (com.umeng.umverify.view.UMAuthRegisterViewConfig): a
// view the app adds to the auth page, which this stand-in never shows.
package com.umeng.umverify.view;

import android.view.View;

import com.umeng.umverify.listener.UMCustomInterface;

public class UMAuthRegisterViewConfig {

    public static class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(UMCustomInterface customInterface) {
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            return new UMAuthRegisterViewConfig();
        }
    }
}
