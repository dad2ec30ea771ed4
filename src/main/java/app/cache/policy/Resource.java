package app.cache.policy;

/**
 * Wraps one value of type Z together with the byte size the memory cache counts for it.
 */
public interface Resource<Z> {
    /**
     * Returns the {@link Class} of the wrapped resource.
     */
    Class<Z> getResourceClass();

    /**
     * Returns the wrapped resource.
     */
    Z get();

    /**
     * Returns the size in bytes of the wrapped resource to use to determine how much of the memory
     * cache this resource uses.
     */
    int getSize();

    /**
     * Cleans up and recycles internal resources.
     */
    void recycle();
}
