package app.glide;

import android.content.Context;

/**
 * Defaults: applyOptions does nothing and shouldRegister returns true. Subclasses override only
 * what they need.
 */
public abstract class LibraryModule extends ComponentsModule {
    public void applyOptions(Context context, s3.d_2 config) {
    }

    public boolean shouldRegister() {
        return true;
    }
}
