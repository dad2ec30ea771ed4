package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Its second method takes the same config type that LibraryModule.applyOptions receives.
 */
@Deprecated
public interface DeprecatedGlideModule {
    void registerComponents(Context context, s3.c_2 instance, Registry registry);

    void registerDecoders(Context context, s3.d_2 config);
}
