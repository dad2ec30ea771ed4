package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class ComponentsModule {
    /**
     * Empty by default, so subclasses that register nothing need not override it.
     */
    public void registerComponents(Context context, s3.c_2 instance, Registry registry) {
    }
}
