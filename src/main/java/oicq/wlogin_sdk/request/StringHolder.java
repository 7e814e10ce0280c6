package oicq.wlogin_sdk.request;

import java.io.Serializable;

/**
 * A mutable object that contains a string
 * 
 */
public final class StringHolder implements Serializable {


	/**
	 * Public and mutable. Callers may later set it to null.
	 */
	public String value;  

	/**
	 * Creates a holder, value is empty
	 */
	public StringHolder() {
		value = new String();
		value = "";
	}
}
