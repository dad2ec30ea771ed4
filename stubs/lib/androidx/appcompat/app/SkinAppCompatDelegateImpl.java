// Stand-in for Android-skin-support's androidx.appcompat.app.SkinAppCompatDelegateImpl, which no
// registry serves: the AppCompat delegate of an activity whose views take the loaded skin. Every
// view AppCompat inflates passes through the registered skin inflaters, and the window background
// takes the skin's drawable when that is enabled.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.content.res.SkinCompatResources;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();
    private final Activity activity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    /**
     * One delegate per activity, made on the first call.
     */
    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            DELEGATES.put(activity, delegate);
        }
        return delegate;
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            for (SkinAppCompatViewInflater inflater : manager.getInflaters()) {
                view = inflater.applySkin(view, name, context, attrs);
            }
        }
        return view;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        SkinCompatManager manager = SkinCompatManager.getInstance();
        TypedValue value = new TypedValue();
        if (manager != null && manager.isSkinWindowBackgroundEnable()
                && activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true)
                && value.resourceId != 0) {
            Drawable background = SkinCompatResources.getInstance().getDrawable(activity, value.resourceId);
            if (background != null) {
                activity.getWindow().setBackgroundDrawable(background);
            }
        }
    }
}
