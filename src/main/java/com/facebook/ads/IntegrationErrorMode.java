/*
 * Two-constant enum whose a() returns a copy of values().
 */
package com.facebook.ads;

public enum IntegrationErrorMode {
	INTEGRATION_ERROR_CRASH_DEBUG_MODE,
	INTEGRATION_ERROR_CALLBACK_MODE;
	
	public static IntegrationErrorMode[] a() {
		return values().clone();
	}
}
