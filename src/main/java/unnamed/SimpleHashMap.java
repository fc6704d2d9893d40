/*
 * Makes the array-backed SimpleArrayMap usable as a java.util.Map by adding putAll and entry, key
 * and value views. The views come from one MapCollections adapter built on first use and cached in
 * collectionView. Its callbacks read this map's mSize and mArray, where each entry spans two
 * consecutive slots. Writes go back through put, setValueAt, removeAt and clear, so a change made
 * through a view changes this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * {@link Map} view over the storage of {@link SimpleArrayMap}.
 */
public class SimpleHashMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    /**
     * Null until the first entrySet, keySet or values call creates it.
     */
    MapCollections<K, V> collectionView;

    public SimpleHashMap() {
        super();
    }


    public SimpleHashMap(int capacity) {
        super(capacity);
    }


    public SimpleHashMap(SimpleArrayMap map) {
        super(map);
    }

    private MapCollections<K, V> getCollectionView() {
        if (collectionView == null) {
            collectionView = new MapCollections<K, V>() {
                @Override
                protected int colGetSize() {
                    return SimpleHashMap.this.mSize;
                }

                @Override
                protected Object colGetEntry(int index, int offset) {
                    // Entry index doubled plus the offset: index 3 with offset 1 reads mArray[7],
                    // and with offset 0 reads mArray[6].
                    return SimpleHashMap.this.mArray[(index << 1) + offset];
                }

                @Override
                protected int colIndexOfKey(Object key) {
                    return SimpleHashMap.this.indexOfKey(key);
                }

                @Override
                protected int colIndexOfValue(Object value) {
                    return SimpleHashMap.this.indexOfValue(value);
                }

                @Override
                protected Map<K, V> colGetMap() {
                    return SimpleHashMap.this;
                }

                @Override
                protected void colPut(K key, V value) {
                    SimpleHashMap.this.put(key, value);
                }

                @Override
                protected V colSetValue(int index, V value) {
                    return SimpleHashMap.this.setValueAt(index, value);
                }

                @Override
                protected void colRemoveAt(int index) {
                    SimpleHashMap.this.removeAt(index);
                }

                @Override
                protected void colClear() {
                    SimpleHashMap.this.clear();
                }
            };
        }
        return collectionView;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room for the case where every incoming key is new. Keys that are already
        // present leave that capacity spare.
        ensureCapacity(mSize + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns whatever MapCollections.removeAllHelper reports for this map and the given
     * collection.
     */
    public boolean removeAllFrom(Collection<?> collection) {
        return MapCollections.removeAllHelper(this, collection);
    }


    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollectionView().getEntrySet();
    }


    @Override
    public Set<K> keySet() {
        return getCollectionView().getKeySet();
    }


    @Override
    public Collection<V> values() {
        return getCollectionView().getValues();
    }

}
