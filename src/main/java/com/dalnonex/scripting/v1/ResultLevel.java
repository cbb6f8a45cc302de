package com.dalnonex.scripting.v1;

/**
 * Defines different levels at which to log results.
 */

public enum ResultLevel
{
	/** An error has occurred. */
	ERROR,
	/** An informational message. */
	INFO,
	/** A statistics category. */
	STATISTICS,
	/** A verbose message, primarily for development purposes. */
	VERBOSE
}
