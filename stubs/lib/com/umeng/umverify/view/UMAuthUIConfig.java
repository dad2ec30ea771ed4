// Plain stand-in for Umeng one-key login (com.umeng.umverify.view.UMAuthUIConfig): the look of
// the auth page, which this stand-in never shows, so the settings are not kept.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {

    public static class Builder {
        public Builder setLightColor(boolean value) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setNavReturnHidden(boolean value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setLogoImgDrawable(Drawable value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable value) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setScreenOrientation(int value) {
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
