package util

object TimeUtils {
    /** Whether the moment timeMs lies more than the given number of hours back. */
    @JvmStatic
    fun isOlderThan(timeMs: Long, hours: Int): Boolean = System.currentTimeMillis() - timeMs > hours * 3_600_000L
}
