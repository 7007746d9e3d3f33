/*
 * Provides binary search over sorted primitive arrays, shared empty arrays, null-tolerant equality
 * and rounding of array capacities; none of the functions share state.
 */
package util

object ArrayUtils {

    // Returns the index of value, or the bitwise complement of the insertion point if absent
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        // Only the first size elements are searched, and they must be sorted ascending; with size
        // 0 the loop is skipped and -1 is returned.
        var low = 0
        var high = size - 1
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> low = mid + 1
                midVal > value -> high = mid - 1
                else -> return mid
            }
        }
        // e.g. [1,3,5] searching 4: mid 1 sets low 2, mid 2 sets high 1, so the result is inv(2) =
        // -3; callers recover the insertion point with inv().
        return low.inv()
    }

    /**
     * Same algorithm as binarySearchInts over a LongArray.
     */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> low = mid + 1
                midVal > value -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }

    /**
     * Shared zero-length instances spare callers a new allocation for each empty array.
     */
    val EMPTY_INT_ARRAY = IntArray(0)

    val EMPTY_LONG_ARRAY = LongArray(0)

    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    fun areEqual(a: Any?, b: Any?): Boolean {
        // Kotlin == treats two nulls as equal and a single null as unequal; otherwise it calls
        // equals().
        return a == b
    }

    // Smallest size of the form 2^n - 12 that fits the requested byte count
    fun idealByteArraySize(size: Int): Int {
        // e.g. size 20: i=4 gives 4, i=5 gives 20, so 20 is returned; size 100 returns 116.
        for (i in 4..31) {
            val idealSize = (1 shl i) - 12
            if (size <= idealSize) {
                return idealSize
            }
        }
        // A request larger than every candidate is returned unchanged.
        return size
    }

    fun idealIntArraySize(size: Int): Int {
        // Converts elements to bytes and back, rounding down, e.g. 10 ints give 40 bytes, which
        // round to 52, so 13 is returned.
        return idealByteArraySize(size * 4) / 4
    }

    fun idealLongArraySize(size: Int): Int {
        // e.g. 10 longs give 80 bytes, which round to 116, so 14 is returned.
        return idealByteArraySize(size * 8) / 8
    }

}
