package com.dalnonex.scripting.v1;

/**
 * Exposes cross-composition custom types. 'Custom properties' are implemented
 * on top of global properties and are used to store formatted values in a
 * structured manner.
 */

public interface CustomProperties

{

	/**
	 * Sets a custom property value.
	 * 
	 * @param propertyType
	 *            The custom property type name to set.
	 * @param propertyID
	 *            The property identifier to set.
	 * @param value
	 *            The value with which to set the property.
	 */
	public abstract void setPropertyValue(final String propertyType, final String propertyID, final Object value)
			throws ScriptEnvironmentException;

	/**
	 * Retrieves a custom property value.
	 * 
	 * @param propertyType
	 *            The custom property type name from which to retrieve a value.
	 * @param propertyID
	 *            The property identifier from which to retrieve a value.
	 * @returns The property's value (may be null).
	 */
	public abstract Object getPropertyValue(final String propertyType, final String propertyID)
			throws ScriptEnvironmentException;

}
