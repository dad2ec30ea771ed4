/*
 * Abstract base whose registerComponents hook, given the Glide Registry, does nothing until a
 * subclass overrides it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

public abstract class ComponentsModule {
    public void registerComponents(Context context, Glide instance, Registry registry) {
    }
}
