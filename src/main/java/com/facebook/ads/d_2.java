package com.facebook.ads;

public enum d_2 {
	INTEGRATION_ERROR_CRASH_DEBUG_MODE,
	INTEGRATION_ERROR_CALLBACK_MODE;
	
	/**
	 * Returns a copy so callers cannot alter the shared values array.
	 */
	public static d_2[] a() {
		return values().clone();
	}
}
