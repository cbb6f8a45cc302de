package com.dalnonex.scripting.v1;

/**
 * Exposes cross-composition system properties. These properties provide key
 * coordination information between the scripting engine and the composition
 * runtime.
 */

public interface SystemProperties

{

	/**
	 * Sets a system property value.
	 * 
	 * @param propertyType
	 *            The system property type name to set.
	 * @param propertyID
	 *            The property identifier to set.
	 * @param value
	 *            The value with which to set the property.
	 */
	public abstract void setPropertyValue(final String propertyType, final String propertyID, final Object value)
			throws ScriptEnvironmentException;

	/**
	 * Retrieves a system property value.
	 * 
	 * @param propertyType
	 *            The system property type name from which to retrieve a value.
	 * @param propertyID
	 *            The property identifier from which to retrieve a value.
	 * @returns The property's value (may be null).
	 */
	public abstract Object getPropertyValue(final String propertyType, final String propertyID)
			throws ScriptEnvironmentException;

}
