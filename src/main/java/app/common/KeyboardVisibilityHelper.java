package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes: the window's visible part shrinking by
 * more than a quarter of the root view's height counts as the keyboard shown, with that shrink as
 * its height.
 */
public class KeyboardVisibilityHelper {

    public static void register(Activity activity, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = root.getHeight() - visible.bottom;
                boolean nowShown = keyboardHeight > root.getHeight() / 4;
                if (nowShown && !shown) {
                    lastHeight = keyboardHeight;
                    listener.onKeyboardShown(keyboardHeight);
                } else if (!nowShown && shown) {
                    listener.onKeyboardHidden(lastHeight);
                }
                shown = nowShown;
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
