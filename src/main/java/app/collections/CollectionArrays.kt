@file:JvmName("CollectionArrays")

package app.collections

import java.util.Arrays
import java.lang.reflect.Array as ReflectArray

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

// Copies the elements into a new array, trusting the iterator over the reported size:
// the array grows when more elements come and is trimmed when fewer do.
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // The size was nonzero but the iterator yields nothing, so the result is empty.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about half, so 10 becomes 15; if that does not exceed i, the size is capped
            // at Int.MAX_VALUE - 2.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Trimmed to the number of elements actually returned.
            return Arrays.copyOf(result, i)
        }
    }
}

// Same as above, but fills the given array when it is large enough, marking the end
// with a null, and otherwise allocates an array of the same component type.
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // The caller's array is reused when it fits; otherwise a new array keeps its component type.
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) array
    else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // A null after the last element marks the end; later slots are left untouched.
            if (result === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
