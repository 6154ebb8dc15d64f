/*
 * Holds one compile-time switch, DEBUG_MODE, which is set to false.
 */
package com.talvovex.fish;

public final class Flags
{

	public static final boolean DEBUG_MODE = false;
	
}
