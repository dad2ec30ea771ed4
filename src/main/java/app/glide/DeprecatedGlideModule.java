/*
 * Deprecated Glide module contract. Implementers must supply both hooks: one receives the
 * component Registry and the other receives the GlideBuilder.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface DeprecatedGlideModule {
    void registerComponents(Context context, Glide instance, Registry registry);

    void registerDecoders(Context context, GlideBuilder config);
}
