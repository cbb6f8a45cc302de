package com.dalnonex.scripting.v1;

/**
 * Exposes cross-composition global properties with persistence capability.
 */

public interface GlobalProperties

{

	/**
	 * Sets a global property value.
	 * 
	 * @param name
	 *            The property name to set.
	 * @param value
	 *            The property value.
	 */
	public abstract void setPropertyValue(final String name, final Object value) throws ScriptEnvironmentException;

	/**
	 * Retrieves a global property. Persisted values will be returned if no value
	 * is set for a given property and the requested property has been configured
	 * to be persisted.
	 * 
	 * @param name
	 *            The property name to retrieve.
	 * @param retrievePersistedValue
	 *            If 'true', then a persisted value will be retrieved if no value
	 *            is set for this property and the property has been configured to
	 *            be persisted.
	 * @returns The global property's value (may be null), or null if no value
	 *          could be found.
	 */
	public abstract Object getPropertyValue(final String name, final boolean retrievePersistedValue)
			throws ScriptEnvironmentException;

}
