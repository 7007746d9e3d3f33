/*
 * Reports time as nanoseconds since this class loaded, read from System.nanoTime through one
 * shared instance, and hands differences and readings to DurationMath, with a nanosecond scale,
 * and to ElapsedMark.Factory.
 */
package app.timing;

public final class TimeSource {

	public static final TimeSource INSTANCE = new TimeSource();

	private static final long startNanos;

	static {
		startNanos = System.nanoTime();
	}

	private TimeSource() {
	}

	/**
	 * Subtracts the load-time reading because System.nanoTime has no fixed origin and is only
	 * meaningful as a difference.
	 */
	private final long elapsedNanos() {
		return System.nanoTime() - startNanos;
	}

	public final long durationBetween(long start, long end) {
		return DurationMath.diffBetween(start, end, TimeScale.NANOSECONDS);
	}

	public final long elapsedSince(long start) {
		return DurationMath.diffSince(this.elapsedNanos(), start, TimeScale.NANOSECONDS);
	}

	public long readMillis() {
		return ElapsedMark.Factory.of(this.elapsedNanos());
	}

	@Override
	public String toString() {
		return "TimeSource(System.nanoTime())";
	}
}
