/*
 * Holds one value that expires once more than ttlMillis pass after put; getValue reads it, take
 * reads and clears it, and an expired read clears it.
 */
package app.binding.util;

public class ExpiringHolder<T> {

	private T value;
	private long timestamp;
	private long ttlMillis; /* TTL in milliseconds, 0 means no expiration */

	public ExpiringHolder(long ttlMillis) {
		if (ttlMillis <= 0)
			ttlMillis = 0;
		this.ttlMillis = ttlMillis;
	}

	public final T take() {
		if (!isExpired()) {
			T holding = value;
			value = null;
			return holding;
		} else {
			value = null;
			return null;
		}
	}

	public final T getValue() {
		if (isExpired()) {
			value = null;
			return null;
		} else
			return value;
	}

	public boolean isExpired() {
		if (ttlMillis == 0L) {
			return false;
		}
		// Strictly greater: with ttl 5000 and put at 1000, it is still fresh at 6000 and expired
		// at 6001.
		return Math.abs(System.currentTimeMillis() - timestamp) > ttlMillis;
	}

	public final void put(T newValue) {
		value = newValue;
		timestamp = System.currentTimeMillis();
	}
}
