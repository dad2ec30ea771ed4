package app.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * <p>
 * 创建新手引导实例的工厂类
 * </p>
 *
 */
public class GuideFactory {


    /**
     * create guide in activity
     */
    public static Builder forActivity(Activity activity) {
        // Each call returns a new Builder bound to the given activity; nothing is cached or
        // shared.
        return new Builder(activity);
    }


    /**
     * create guide in fragment
     */
    public static Builder forFragment(Fragment fragment) {
        return new Builder(fragment);
    }
}
