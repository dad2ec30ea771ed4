// Stand-in for Android-skin-support's skin.support.widget.SkinCompatImageView, which no registry
// serves: an image view whose image set by resource id is the loaded skin's drawable for that id,
// where the skin has one.
package skin.support.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatImageView extends AppCompatImageView {

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        Drawable skin = SkinCompatResources.getInstance().getDrawable(getContext(), resId);
        if (skin == null) {
            super.setImageResource(resId);
        } else {
            setImageDrawable(skin);
        }
    }
}
