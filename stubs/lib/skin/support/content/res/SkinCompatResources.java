// Stand-in for Android-skin-support's skin.support.content.res.SkinCompatResources, which no
// registry serves: holds the skin loaded now and answers, for an app resource id, the drawable the
// skin has in its place (null where the skin has none, so the app's own resource stays).
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import skin.support.load.SkinSDCardLoader;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();
    private SkinSDCardLoader strategy;
    private String skinName;

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    public void setStrategy(SkinSDCardLoader strategy, String skinName) {
        this.strategy = strategy;
        this.skinName = skinName;
    }

    /**
     * Drops the loaded skin, so the app's own resources show again.
     */
    public void reset() {
        strategy = null;
        skinName = null;
    }

    public Drawable getDrawable(Context context, int resId) {
        return strategy == null ? null : strategy.getDrawable(context, skinName, resId);
    }
}
