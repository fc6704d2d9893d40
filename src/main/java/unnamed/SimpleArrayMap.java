/*
 * Keeps keys and values interleaved in one Object array and finds keys by linear scan, so get, put
 * and remove take time proportional to the number of entries. put appends new keys at the end and
 * grows the array when it is full. removeAt shifts later entries down by one pair and nulls the
 * freed tail. mSize counts entries, not slots, and every slot index comes from doubling an entry
 * index.
 */
package unnamed;

import java.util.Arrays;

/**
 * A small map kept in one array: entry i has its key at mArray[2i] and its value at
 * mArray[2i+1], in insertion order; keys are found by equality (null allowed).
 */
public class SimpleArrayMap<K, V> {
    /**
     * The length is always at least 2 * mSize.
     */
    Object[] mArray;
    /**
     * Number of entries, which is half the number of slots in use.
     */
    int mSize;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        // Capacity counts entries, and the array gets two slots for each. A negative capacity is
        // treated as 0.
        mArray = new Object[Math.max(capacity, 0) << 1];
    }

    /**
     * Copies only the used slots of the other map, keeping their order. The keys and values are
     * shared references, not clones. A null map gives an empty map.
     */
    public SimpleArrayMap(SimpleArrayMap map) {
        this(map == null ? 0 : map.mSize);
        if (map != null) {
            System.arraycopy(map.mArray, 0, mArray, 0, map.mSize << 1);
            mSize = map.mSize;
        }
    }

    /**
     * Grows to exactly 2 * minimumCapacity slots and never shrinks. Arrays.copyOf pads the new
     * slots with null.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (mArray.length < minimumCapacity << 1) {
            mArray = Arrays.copyOf(mArray, minimumCapacity << 1);
        }
    }

    /**
     * Returns the first match in insertion order, comparing with equals; null matches only null.
     * Returns -1 when the key is absent.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < mSize; i++) {
            Object k = mArray[i << 1];
            if (key == null ? k == null : key.equals(k)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With duplicate values, the lowest index wins.
     */
    public int indexOfValue(Object value) {
        for (int i = 0; i < mSize; i++) {
            Object v = mArray[(i << 1) + 1];
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return mSize;
    }

    public boolean isEmpty() {
        return mSize <= 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        // A missing key and a key mapped to null both give null. containsKey tells the two cases
        // apart.
        return index >= 0 ? (V) mArray[(index << 1) + 1] : null;
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        // There is no bounds check against mSize, so callers must pass 0 <= index < size().
        int at = (index << 1) + 1;
        V old = (V) mArray[at];
        mArray[at] = value;
        return old;
    }

    /** Replaces the value of a key already present (returning the old one), else appends. */
    public V put(K key, V value) {
        // For a key that already exists, the value is replaced in place and the entry keeps its
        // position.
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        // Growth doubles the entry count, starting at 4. For example, a full map of 4 entries (8
        // slots) grows to room for 8 entries (16 slots), and an empty map gets room for 4.
        if (mArray.length < (mSize + 1) << 1) {
            ensureCapacity(Math.max(4, mSize * 2));
        }
        mArray[mSize << 1] = key;
        mArray[(mSize << 1) + 1] = value;
        mSize++;
        return null;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) mArray[(index << 1) + 1];
        // Keeps insertion order. For example, removing index 1 of 3 entries copies slots 4 and 5
        // down to slots 2 and 3.
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, (mSize - index - 1) << 1);
        mSize--;
        // The old last pair is nulled so the array keeps no reference to removed objects.
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    public void clear() {
        // Nulls every slot, not just the used ones, and keeps the array length.
        Arrays.fill(mArray, null);
        mSize = 0;
    }
}
