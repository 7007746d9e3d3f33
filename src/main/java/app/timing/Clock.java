package app.timing;

/**
 * A single-method source of long time readings, named in nanoseconds.
 */
public interface Clock {
	/**
	 * Reads the current time value.
	 */
	long nanoTime();
}
