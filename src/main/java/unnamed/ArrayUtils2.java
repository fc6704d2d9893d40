/*
 * Growable-array helpers. Each append writes the element at index currentSize. When the array is
 * full, it first copies the first currentSize items into a larger array. Callers must keep using
 * the returned array, which may be a new one.
 */
package unnamed;

import java.lang.reflect.Array;

final class ArrayUtils2 {
    public static int[] append(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[idealCapacity(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static <T> T[] append(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            @SuppressWarnings("unchecked")
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(),
                    idealCapacity(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static int idealCapacity(int currentSize) {
        // Up to 4 items grows to 8 slots, and larger sizes double; for example, currentSize 3
        // gives 8 and currentSize 10 gives 20.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
