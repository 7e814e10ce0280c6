package oicq.wlogin_sdk.request;

import java.io.Serializable;

/**
 * Holds a <tt>Long</tt> key together with a counter.
 */
public final class LongHolder implements Serializable {
	
	public Long key;

	public long counter;

	/**
	 * Creates a holder of <tt>key</tt>
	 */
	public LongHolder(Long key) {
		// The counter starts at zero. The key is a boxed Long and may be null.
		counter = 0;
		this.key = key;
	}
}
