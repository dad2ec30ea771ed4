/*
 * Sets up skin-support for the whole application. It registers ActivitySkinDrawableProvider as a
 * loading strategy, enables window background skinning and the AppCompat view inflater, loads the
 * skin, then enables vector drawables from resources.
 */
package app.skin;

import android.app.Application;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import androidx.appcompat.app.AppCompatDelegate;

public class SkinInitializer {

    public static void init(Application application) {
        SkinCompatManager.withoutActivity(application)
                .addStrategy(new ActivitySkinDrawableProvider())
                .setSkinWindowBackgroundEnable(true).addInflater(new SkinAppCompatViewInflater())
                .loadSkin();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
