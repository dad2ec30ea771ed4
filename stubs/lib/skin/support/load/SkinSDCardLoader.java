// Stand-in for Android-skin-support's skin.support.load.SkinSDCardLoader, which no registry
// serves: the loader strategy for skins kept in files. This stand-in reads no skin package (.apk);
// a subclass serves its own drawables through getDrawable.
package skin.support.load;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public abstract class SkinSDCardLoader {

    /**
     * Returns the skin name when its file is there, else null.
     */
    public String loadSkinInBackground(Context context, String skinName) {
        return new File(getSkinPath(context, skinName)).exists() ? skinName : null;
    }

    /**
     * The skin's drawable for an app resource id, or null to keep the app's own.
     */
    public Drawable getDrawable(Context context, String skinName, int resId) {
        return null;
    }

    protected abstract String getSkinPath(Context context, String skinName);

    public abstract int getType();
}
