package util

/**
 * There is no capacity limit, and nothing is evicted unless a caller removes it.
 */
class LruCache(initialCapacity: Int, loadFactor: Float) {
    // Access-ordered map: iteration starts with the least recently used entry
    private val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)
    /**
     * A read counts as use and moves the key to the end of entries().
     */
    operator fun get(key: Any) = map[key]
    fun entries() = map.entries
    val isEmpty get() = map.isEmpty()
    fun put(key: Any, value: Any) = map.put(key, value)
    fun remove(key: Any) = map.remove(key)
}
