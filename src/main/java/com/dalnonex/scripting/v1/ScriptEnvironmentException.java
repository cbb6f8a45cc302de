package com.dalnonex.scripting.v1;

/**
 * Unchecked, so the throws clauses on the environment interfaces never force callers to catch it.
 */
public class ScriptEnvironmentException extends RuntimeException

{

	private static final long	serialVersionUID	= 1L;

	/**
	 * A general exception thrown by the scripting environment. When this error is
	 * generated, it usually indicates (but may not always be) a non-recoverable
	 * programmatic error that would need to be corrected to continue running.
	 * 
	 * @param message
	 *            Why this exception was thrown.
	 */
	public ScriptEnvironmentException(final String message)
	{
		super(message);
	}
}
