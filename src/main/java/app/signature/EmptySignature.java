/*
 * A singleton Glide Key that adds nothing to the disk cache digest. equals is not overridden, so
 * equality is by identity, which the single instance keeps consistent.
 */
package app.signature;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    private static final EmptySignature EMPTY = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return EMPTY;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
