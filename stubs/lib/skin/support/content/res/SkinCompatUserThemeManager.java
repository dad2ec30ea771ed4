// Stand-in for Android-skin-support's skin.support.content.res.SkinCompatUserThemeManager, which
// no registry serves: colours set by the app in place of its colour resources, in force from
// apply() on for views inflated through the skin inflater.
package skin.support.content.res;

import android.graphics.Color;
import android.util.SparseIntArray;

public class SkinCompatUserThemeManager {
    private static final SkinCompatUserThemeManager INSTANCE = new SkinCompatUserThemeManager();
    private final SparseIntArray pending = new SparseIntArray();
    private SparseIntArray applied = new SparseIntArray();

    public static SkinCompatUserThemeManager get() {
        return INSTANCE;
    }

    /**
     * colorValue is a colour string such as "#FF0087FF"; Color.parseColor throws for any other.
     */
    public void addColorState(int colorRes, String colorValue) {
        pending.put(colorRes, Color.parseColor(colorValue));
    }

    public void apply() {
        applied = pending.clone();
    }

    public void clearColors() {
        pending.clear();
        applied = new SparseIntArray();
    }

    public boolean hasColor(int colorRes) {
        return applied.indexOfKey(colorRes) >= 0;
    }

    public int getColor(int colorRes) {
        return applied.get(colorRes);
    }
}
