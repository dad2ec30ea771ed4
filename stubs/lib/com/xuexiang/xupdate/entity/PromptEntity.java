// Stand-in for XUpdate (com.xuexiang.xupdate.entity.PromptEntity), which no registry serves: the
// look of the update prompt as the update check's builder set it.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
    private int themeColor;
    private int topResId;
    private float widthRatio;
    private boolean supportBackgroundUpdate;

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getTopResId() {
        return topResId;
    }

    public void setTopResId(int topResId) {
        this.topResId = topResId;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public boolean isSupportBackgroundUpdate() {
        return supportBackgroundUpdate;
    }

    public void setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        this.supportBackgroundUpdate = supportBackgroundUpdate;
    }
}
