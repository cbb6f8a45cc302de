package com.dalnonex.scripting.v1;

/**
 * Information about the current composition.
 */

public interface Composition

{

	/**
	 * Determines whether the composition is aborting.
	 * 
	 * @returns 'true' if the composition is aborting; 'false' otherwise.
	 */
	public abstract boolean isAborting() throws ScriptEnvironmentException;

	/**
	 * Determines whether the composition has been requested to end.
	 * 
	 * @returns 'true' if the composition has been requested to end; 'false'
	 *          otherwise.
	 */
	public abstract boolean isEnding() throws ScriptEnvironmentException;

}
