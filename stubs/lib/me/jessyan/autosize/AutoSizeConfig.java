// Plain stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig), which no registry
// serves: keeps the screen size and adapt listener the app sets. It rescales no activity, so
// screens keep the device's own density.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }
}
