// Stand-in for Android-skin-support's skin.support.app.SkinAppCompatViewInflater, which no
// registry serves: makes image and text views the skin's own, and gives a view being inflated the
// loaded skin's drawable for its android:src and android:background, and the app's theme colour for
// its android:textColor, where there is one.
package skin.support.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatUserThemeManager;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

public class SkinAppCompatViewInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * view is what AppCompat made for the tag, or null; a plain framework view is made here only
     * when the skin changes its background.
     */
    public View applySkin(View view, String name, Context context, AttributeSet attrs) {
        if ("ImageView".equals(name)) {
            view = new SkinCompatImageView(context, attrs);
        } else if ("TextView".equals(name)) {
            view = new SkinCompatTextView(context, attrs);
        }
        Drawable background = skinDrawable(context, attrs, "background");
        if (view == null && background != null && name.indexOf('.') < 0) {
            try {
                view = LayoutInflater.from(context).createView(context, name,
                        "View".equals(name) ? "android.view." : "android.widget.", attrs);
            } catch (Exception e) {
                return null;
            }
        }
        if (view == null) {
            return null;
        }
        if (background != null) {
            view.setBackground(background);
        }
        Drawable src = skinDrawable(context, attrs, "src");
        if (src != null && view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(src);
        }
        int textColor = attrs.getAttributeResourceValue(ANDROID, "textColor", 0);
        if (view instanceof TextView && SkinCompatUserThemeManager.get().hasColor(textColor)) {
            ((TextView) view).setTextColor(SkinCompatUserThemeManager.get().getColor(textColor));
        }
        return view;
    }

    private static Drawable skinDrawable(Context context, AttributeSet attrs, String attribute) {
        int resId = attrs.getAttributeResourceValue(ANDROID, attribute, 0);
        return resId == 0 ? null : SkinCompatResources.getInstance().getDrawable(context, resId);
    }
}
