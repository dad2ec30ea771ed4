package pool;

/**
 * Stands in, in this package, for Glide's util.pool.StateVerifier, whose setRecycled is
 * package-private there: records whether a pooled object currently sits in its pool.
 */
public final class StateVerifier {
    private volatile boolean isReleased;

    void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }
}
