/*
 * Maps int keys to objects using two parallel arrays sorted by key, so lookups are binary searches
 * over the first size slots. Removing an entry only marks its slot with a shared marker object.
 * compact() squeezes the marked slots out and runs before count() and every index-based accessor.
 * put() reuses a marked slot when the new key falls at that position, and the arrays grow by
 * copying into larger ones.
 */
package unnamed;

public class SparseIntMap<E> implements Cloneable{
    // Placeholder stored in slots whose entries were removed
    private static final Object deletedMarker = new Object();
    /**
     * Set by remove(); while it is true, slots below size may hold the marker.
     */
    private boolean needsCompaction = false;
    private int[] keys;
    private Object[] values;
    private int size;

    /**
     * Delegates to copy(), so the clone gets its own key and value arrays but shares the stored
     * values.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public SparseIntMap(int initialCapacity) {
        if(initialCapacity == 0){
            keys = ArrayHelpers.EMPTY_INTS;
            values = ArrayHelpers.EMPTY_OBJECTS;
        }else {
            int n = ArrayHelpers.idealIntArraySize(initialCapacity);
            keys = new int[n];
            values = new Object[n];
        }
    }

    public SparseIntMap(){
        this(10);
    }

    @SuppressWarnings("unchecked")
    public SparseIntMap<E> copy(){
        SparseIntMap<E> clone = null;
        try {
            clone = (SparseIntMap<E>) super.clone();
            clone.keys = (int[])keys.clone();
            clone.values = (Object[])values.clone();

            return clone;
        }catch (CloneNotSupportedException e){
            throw new AssertionError(e);
        }
    }

    public E get(int key){
        return getOrDefault(key,null);
    }

    @SuppressWarnings("unchecked")
    public E getOrDefault(int key, E defaultValue){
        // The search still finds a removed key, so the marker check is what makes it read as
        // absent.
        int i = ArrayHelpers.binarySearch(keys,size,key);
        if(i<0 || values[i]==deletedMarker)
            return defaultValue;
        else
            return (E)values[i];
    }

    public void remove(int key){
        int i = ArrayHelpers.binarySearch(keys,size,key);

        // Marks the slot without shifting anything, which keeps removal cheap. A missing or
        // already-removed key changes nothing.
        if(i >= 0 && values[i]!=deletedMarker){
            values[i] = deletedMarker;
            needsCompaction = true;
        }
    }

    /**
     * Slides live entries left over marked ones and nulls the slots they leave. For example, keys
     * [1,3,5] with 3 removed become [1,5] with size 2.
     */
    private void compact(){
        int n = size;
        int[] keys = this.keys;
        Object[] values = this.values;
        int i=0;

        for (int j=0;j<n;j++){
            Object val = values[j];
            if(val!=deletedMarker){
                if(j!=i){
                    keys[i] = keys[j];
                    values[i] = val;
                    values[j] = null;
                }

                i++;
            }
        }

        needsCompaction = false;
        size = i;
    }

    public void put(int key, E value){
        int i = ArrayHelpers.binarySearch(keys,size,key);

        if(i>=0){
            values[i] = value;
        }else {
            // A miss returns the complement of the insertion point; for example, keys [2,5,9] and
            // key 7 give i = 2.
            i = ~i;

            // A removed entry in that slot can be reused in place, because the new key still fits
            // between its neighbours. For example, with 5 removed from [2,5,9], key 4 lands at
            // index 1.
            if(i<size && values[i] == deletedMarker){
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacting only when the arrays are full may free room without growing them. The
            // insertion point is searched again because compaction shifted the indices.
            if(needsCompaction && size >= keys.length){
                compact();
                i = ~ArrayHelpers.binarySearch(keys,size,key);
            }

            if(size >= keys.length){
                int n = ArrayHelpers.idealIntArraySize(size + 1);
                int[] nKeys = new int[n];
                Object[] nValues = new Object[n];

                System.arraycopy(keys,0,nKeys,0,keys.length);
                System.arraycopy(values,0,nValues,0,values.length);

                keys = nKeys;
                values = nValues;
            }

            // Shifts the tail right to open index i; for example, [2,5,9] becomes [2,5,9,9] before
            // 7 is written at index 2.
            if(size - i !=0){
                System.arraycopy(keys,i,keys,i+1,size-i);
                System.arraycopy(values,i,values,i+1,size-i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    public int count(){
        if(needsCompaction){
            compact();
        }

        return size;
    }

    /**
     * Indices count only live entries, which is why compaction runs first.
     */
    public int keyAt(int index){
        if (needsCompaction)
            compact();
        return keys[index];
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index){
        if(needsCompaction)
            compact();
        return (E)values[index];
    }

    public int indexOfKey(int key){
        if(needsCompaction)
            compact();
        return ArrayHelpers.binarySearch(keys,size,key);
    }

    /**
     * Matches by identity, not equals(), and returns the first matching index or -1.
     */
    public int indexOfValue(E value){
        if(needsCompaction)
            compact();

        for (int i=0;i<size;++i){
            if(values[i] == value)
                return i;
        }
        return -1;
    }

    /**
     * Keeps the arrays for reuse. Values are nulled so they can be collected; keys are left as
     * they are.
     */
    public void clear(){
        int n = size;
        Object[] values = this.values;

        for (int i=0;i<n;i++){
            values[i] = null;
        }
        size = 0;
        needsCompaction = false;
    }

    /**
     * Fast path for a key larger than the last one, written at the end without a search; any other
     * key goes through put().
     */
    public void append(int key, E value){
        if(size!=0 && key<=keys[size-1]){
            put(key, value);
            return;
        }
        if(needsCompaction && size >= keys.length){
            compact();
        }

        int pos = size;
        if(pos >= keys.length){
            int n = ArrayHelpers.idealIntArraySize(size+1);

            int[] nKeys = new int[n];
            Object[] nValues = new Object[n];

            System.arraycopy(keys,0,nKeys,0,keys.length);
            System.arraycopy(values,0,nValues,0,values.length);

            keys = nKeys;
            values = nValues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    @Override
    public String toString(){
        if(count()<=0){
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');

        for (int i=0;i<size; i++){
            if(i > 0){
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);

            // A map stored in itself is printed as a label instead of recursing without end.
            if(value != this) {
                buffer.append(value);
            }else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');

        return buffer.toString();
    }
}
