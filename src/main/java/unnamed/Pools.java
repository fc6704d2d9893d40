/*
 * Bounded last-in-first-out pools: release pushes an object onto an array stack, and acquire
 * returns the most recently released object, or null when the stack is empty.
 */
package unnamed;

/**
 * Fixed-size object pools of the constraint-solver copy.
 */
final class Pools {

    interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    static class SimplePool<T> implements Pool<T> {
        private final Object[] mPool;
        private int mPoolSize;

        SimplePool(int maxPoolSize) {
            // A size of zero or less is refused, so the array always has room for at least one
            // object.
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            mPool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (mPoolSize > 0) {
                final int lastPooledIndex = mPoolSize - 1;
                T instance = (T) mPool[lastPooledIndex];
                // The slot is cleared so the array no longer refers to an object it has handed
                // out.
                mPool[lastPooledIndex] = null;
                mPoolSize--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(T instance) {
            // When the pool is full, the instance is not kept, and false tells the caller it was
            // dropped. Releasing the same object twice stores it twice.
            if (mPoolSize < mPool.length) {
                mPool[mPoolSize] = instance;
                mPoolSize++;
                return true;
            }
            return false;
        }
    }
}
