/*
 * Builds androidx object pools. A ResettingPool wraps a Pools.Pool, creates an instance through
 * its Factory when that pool is empty, and runs its Resetter on each release. Poolable instances
 * also have their StateVerifier marked recycled on release and unmarked on acquire. createPool
 * puts a no-op resetter over a synchronized pool, while the list pools clear each list on release.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import pool.StateVerifier;

public final class ObjectPools {
    /**
     * One no-op instance serves every type; the unchecked cast in emptyResetter holds because
     * reset ignores its argument.
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        StateVerifier getPoolState();
    }

    private static final class ResettingPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> delegate;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Acquires an instance, creating a new one when the pool is empty.
        @Override
        public T acquire() {
            // Pools.Pool.acquire returns null on an empty pool, so the factory fills in; the
            // creation is logged only when verbose (level 2) logging is enabled.
            T result = this.delegate.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (!(result instanceof Poolable)) {
                return result;
            }
            ((Poolable) result).getPoolState().setRecycled(false);
            return result;
        }

        // Resets the instance and hands it back to the pool.
        @Override
        public boolean release(T instance) {
            // Flagging and resetting happen before the delegate sees the instance, so both apply
            // even when release returns false because the pool is full.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setRecycled(true);
            }
            this.resetter.reset(instance);
            return this.delegate.release(instance);
        }
    }

    private static <T extends Poolable> Pools.Pool<T> withEmptyResetter(Pools.Pool<T> pool, Factory<T> factory) {
        return newResettingPool(pool, factory, emptyResetter());
    }

    private static <T> Pools.Pool<T> newResettingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> emptyResetter() {
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * size caps how many idle instances are kept and must be positive.
     */
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        return withEmptyResetter(new Pools.SynchronizedPool<>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {
        return createSizedListPool(20);
    }

    /**
     * Each list is a new ArrayList and is cleared when released.
     */
    public static <T> Pools.Pool<List<T>> createSizedListPool(int size) {
        return newResettingPool(new Pools.SynchronizedPool<>(size), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                object.clear();
            }
        });
    }
}
