// Stand-in for Android-skin-support's skin.support.widget.SkinCompatTextView, which no registry
// serves: a text view whose text appearance takes the app's theme colour in place of the colour
// resource the appearance names, where the app set one.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatUserThemeManager;

public class SkinCompatTextView extends AppCompatTextView {

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        TypedArray appearance = getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        int colorRes = appearance.getResourceId(0, 0);
        appearance.recycle();
        if (SkinCompatUserThemeManager.get().hasColor(colorRes)) {
            setTextColor(SkinCompatUserThemeManager.get().getColor(colorRes));
        }
    }
}
