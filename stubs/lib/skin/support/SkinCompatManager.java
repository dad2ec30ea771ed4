// Stand-in for Android-skin-support's skin.support.SkinCompatManager, which no registry serves:
// keeps the loader strategies and view inflaters the app registers, loads a skin through the
// strategy of the given type and remembers it, so that loadSkin() restores it at the next start.
// Until a skin is loaded the app keeps its default look; a new process starts with no skin loaded
// and no theme colours.
package skin.support;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinAppCompatViewInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatUserThemeManager;
import skin.support.load.SkinSDCardLoader;

public class SkinCompatManager {
    private static SkinCompatManager instance;
    private final Application application;
    private final SparseArray<SkinSDCardLoader> strategies = new SparseArray<>();
    private final List<SkinAppCompatViewInflater> inflaters = new ArrayList<>();
    private boolean skinWindowBackgroundEnable;

    private SkinCompatManager(Application application) {
        this.application = application;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        instance = new SkinCompatManager(application);
        SkinCompatResources.getInstance().reset();
        SkinCompatUserThemeManager.get().clearColors();
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addStrategy(SkinSDCardLoader strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinAppCompatViewInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public List<SkinAppCompatViewInflater> getInflaters() {
        return inflaters;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    public boolean isSkinWindowBackgroundEnable() {
        return skinWindowBackgroundEnable;
    }

    /**
     * Loads again the skin that loadSkin(String, int) loaded last, if any.
     */
    public void loadSkin() {
        SharedPreferences preferences = preferences();
        if (preferences.contains("strategy")) {
            loadSkin(preferences.getString("name", ""), preferences.getInt("strategy", 0));
        }
    }

    /**
     * A strategy whose skin package can't be loaded still serves the drawables it provides itself.
     */
    public void loadSkin(String skinName, int strategyType) {
        SkinSDCardLoader strategy = strategies.get(strategyType);
        if (strategy == null) {
            return;
        }
        String loaded = strategy.loadSkinInBackground(application, skinName);
        SkinCompatResources.getInstance().setStrategy(strategy, loaded == null ? "" : loaded);
        preferences().edit().putString("name", skinName).putInt("strategy", strategyType).apply();
    }

    private SharedPreferences preferences() {
        return application.getSharedPreferences("skin-support", 0);
    }
}
