package com.dalnonex.scripting.v1;

/**
 * Exposes general information about the current running context.
 */

public interface Context

{

	/**
	 * Retrieves the current result interface.
	 * 
	 * @returns The current result interface.
	 */
	public abstract Result getResult() throws ScriptEnvironmentException;

	/**
	 * Retrieves the current composition interface.
	 * 
	 * @returns The current composition interface.
	 */
	public abstract Composition getComposition() throws ScriptEnvironmentException;

}
