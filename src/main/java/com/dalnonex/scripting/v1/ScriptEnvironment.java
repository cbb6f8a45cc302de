package com.dalnonex.scripting.v1;

/**
 * Defines interaction with the current environment during script execution.
 */
public interface ScriptEnvironment

{

	/**
	 * Retrieves the current context interface.
	 * 
	 * @returns The current context interface.
	 */
	public abstract Context getContext() throws ScriptEnvironmentException;

	/**
	 * Retrieves the global properties management interface.
	 * 
	 * @returns The global properties management interface.
	 */
	public abstract GlobalProperties getGlobalProperties() throws ScriptEnvironmentException;

	/**
	 * Retrieves the custom types management interface.
	 * 
	 * @returns The custom types management interface.
	 */
	public abstract CustomProperties getCustomProperties() throws ScriptEnvironmentException;

	/**
	 * Retrieves the system types management interface.
	 * 
	 * @returns The system types management interface.
	 */

	public abstract SystemProperties getSystemProperties() throws ScriptEnvironmentException;

}
