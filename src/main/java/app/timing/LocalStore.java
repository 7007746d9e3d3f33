/*
 * Keeps a static flag fixed at false, which isEnabled reports, and four per-thread slots created
 * once when the class loads.
 */
package app.timing;

public abstract class LocalStore {

	private static final boolean enabled;
	private static final ThreadLocal[] locals;

	static {
		enabled = false;
		ThreadLocal[] l = new ThreadLocal[4];
		for (int i = 0; i < l.length; i++) {
			l[i] = new ThreadLocal<>();
		}
		locals = l;
	}

	public static final boolean isEnabled() {
		return enabled; 
	}
}
