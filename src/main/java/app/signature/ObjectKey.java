/*
 * Wraps any non-null object as a Glide Key: equality and hash come from the wrapped object, and
 * the disk cache digest from the bytes of its toString in Key's CHARSET.
 */
package app.signature;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    private final Object o;

    public ObjectKey(Object object) {
        // checkNotNull rejects null up front, so equals, hashCode and updateDiskCacheKey can
        // dereference o without checks.
        this.o = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // Two keys whose objects print the same add the same bytes, even when their equals says
        // they differ.
        md.update(o.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o1) {
        if (o1 instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o1;
            return o.equals(other.o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return o.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + o +
                '}';
    }
}
