/*
 * Supplies Set and Collection views over a map whose entries sit at indexes 0 to colGetSize()-1,
 * so a subclass only implements the col* primitives. Each view is built once and cached. Its
 * iterator walks indexes and rereads the size on every step. Removals, clears and entry writes go
 * back through colRemoveAt, colClear and colSetValue, so the views and the map show the same
 * contents.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The entry, key and value views of an array-backed map: each view reads and writes through the
 * col* methods, entry i being found by index (offset 0: key, 1: value).
 */
public abstract class MapCollections<K, V> {
    /**
     * Each view is created on first request and then reused, so each getter returns the same
     * object every time.
     */
    private Set<Map.Entry<K, V>> entrySet;
    private Set<K> keySet;
    private Collection<V> values;

    protected abstract int colGetSize();

    protected abstract Object colGetEntry(int index, int offset);

    protected abstract int colIndexOfKey(Object key);

    protected abstract int colIndexOfValue(Object value);

    protected abstract Map<K, V> colGetMap();

    protected abstract void colPut(K key, V value);

    protected abstract V colSetValue(int index, V value);

    protected abstract void colRemoveAt(int index);

    protected abstract void colClear();

    /** Removes every key of the collection from the map; true when the map changed. */
    public static <K, V> boolean removeAllHelper(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        // A key listed twice is removed once. The result compares sizes, so keys absent from the
        // map leave it false.
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    /** Iterates over the entries by index; offset picks what next() returns (-1: the entry). */
    private final class IndexIterator<T> implements Iterator<T> {
        private final int offset;
        private int index;
        /**
         * next sets canRemove and remove clears it, so a remove with no next before it, or two
         * removes in a row, throws IllegalStateException.
         */
        private boolean canRemove;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            // The size is read each time, so removals made through this iterator shorten the walk.
            return index < colGetSize();
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // at is captured so that the entry's setValue later writes back to this same index.
            final int at = index++;
            canRemove = true;
            if (offset >= 0) {
                return (T) colGetEntry(at, offset);
            }
            // Key and value are copied into a new entry when next runs, so later changes at that
            // index do not show in it.
            return (T) new AbstractMap.SimpleEntry<K, V>((K) colGetEntry(at, 0), (V) colGetEntry(at, 1)) {
                @Override
                public V setValue(V value) {
                    // The entry's own copy is updated as well as the map, and colSetValue's answer
                    // is returned.
                    super.setValue(value);
                    return colSetValue(at, value);
                }
            };
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Removing at index shifts later entries down by one, so index steps back first. For
            // example, after next returns entry 3, remove deletes it, and the next call reads the
            // former entry 4, now at index 3.
            index--;
            colRemoveAt(index);
            canRemove = false;
        }
    }

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    return new IndexIterator<>(-1);
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new AbstractSet<K>() {
                @Override
                public Iterator<K> iterator() {
                    return new IndexIterator<>(0);
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean contains(Object o) {
                    return colIndexOfKey(o) >= 0;
                }

                @Override
                public boolean remove(Object o) {
                    // A key not in the map leaves the map unchanged and returns false.
                    int index = colIndexOfKey(o);
                    if (index < 0) {
                        return false;
                    }
                    colRemoveAt(index);
                    return true;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            // There is no remove override, so AbstractCollection.remove finds the value by
            // iterating and deletes it through the iterator's remove.
            values = new AbstractCollection<V>() {
                @Override
                public Iterator<V> iterator() {
                    return new IndexIterator<>(1);
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean contains(Object o) {
                    return colIndexOfValue(o) >= 0;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return values;
    }
}
