/*
 * Adds an empty applyOptions hook for GlideBuilder settings to ComponentsModule, and a
 * shouldRegister flag that is true unless overridden.
 */
package app.glide;

import android.content.Context;
import com.bumptech.glide.GlideBuilder;

public abstract class LibraryModule extends ComponentsModule {
    public void applyOptions(Context context, GlideBuilder config) {
    }

    public boolean shouldRegister() {
        return true;
    }
}
