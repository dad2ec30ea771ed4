// Plain stand-in for Umeng one-key login (com.umeng.umverify.view.UMAuthRegisterXmlConfig): a
// layout the app adds to the auth page, which this stand-in never shows.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    public static class Builder {
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
