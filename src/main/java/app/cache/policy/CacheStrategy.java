package app.cache.policy;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * Strategies for deciding what is written to the disk cache and which cached entries may be decoded.
 */
public abstract class CacheStrategy {

    /**
     * Caches remote original data and every resource that was not itself read from a resource or memory cache.
     */
    public static final CacheStrategy ALL = new CacheStrategy() {
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy
                encodeStrategy) {
            // Skips results just read from the resource disk cache or memory, so a hit is never
            // written back. Data read from the data disk cache still yields a resource entry.
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Only network data is stored as original data. Local and already-cached data never
            // are.
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return true;
        }

        @Override
        public boolean canDecodeCachedData() {
            return true;
        }
    };
    /**
     * Writes only the original data into the disk cache.
     */
    public static final CacheStrategy DATA = new CacheStrategy() {
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy
                encodeStrategy) {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Everything except data just read from the data disk cache or memory is stored.
            // Unlike ALL, this includes LOCAL data.
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return false;
        }

        @Override
        public boolean canDecodeCachedData() {
            return true;
        }
    };
    /**
     * Writes nothing into the disk cache.
     */
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy
                encodeStrategy) {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return false;
        }

        @Override
        public boolean canDecodeCachedData() {
            return false;
        }
    };
    /**
     * Writes only resources in the disk cache.
     */
    public static final CacheStrategy RESOURCE = new CacheStrategy() {
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy
                encodeStrategy) {
            // Same rule as ALL: a resource read from disk or memory is never rewritten.
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return true;
        }

        @Override
        public boolean canDecodeCachedData() {
            return false;
        }
    };
    /**
     * Uses the {@link DataSource} and {@link EncodeStrategy} to decide.
     *
     * <p> Original data is cached only for {@link DataSource#REMOTE}. Resources are cached only when they are
     * {@link EncodeStrategy#TRANSFORMED} and come from {@link DataSource#LOCAL}, or from
     * {@link DataSource#DATA_DISK_CACHE} under an alternate cache key. </p>
     */
    public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
                                           EncodeStrategy encodeStrategy) {
            // Example: LOCAL with TRANSFORMED is cached. DATA_DISK_CACHE with TRANSFORMED is
            // cached only under an alternate key. REMOTE, or any strategy other than TRANSFORMED,
            // is never cached as a resource.
            return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
                    || dataSource == DataSource.LOCAL)
                    && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Remote results are kept as original data, while the rule above keeps them out of the
            // resource cache.
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean canDecodeCachedResource() {
            return true;
        }

        @Override
        public boolean canDecodeCachedData() {
            return true;
        }
    };

    /**
     * Returns true if the given {@link DataSource} should be cached.
     */
    public abstract boolean isDataCacheable(DataSource dataSource);

    /**
     * Returns true if the given {@link DataSource} and {@link EncodeStrategy} should be cached.
     */
    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
                                                EncodeStrategy encodeStrategy);

    /**
     * Returns true if resources from the disk cache should be decoded.
     */
    public abstract boolean canDecodeCachedResource();

    /**
     * Returns true if data from the disk cache should be decoded.
     */
    public abstract boolean canDecodeCachedData();

}
