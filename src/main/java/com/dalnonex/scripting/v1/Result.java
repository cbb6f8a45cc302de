package com.dalnonex.scripting.v1;

/**
 * Entry point for interacting with the results system.
 */

public interface Result

{

	/**
	 * Post a message to the results system. The message will be annotated with
	 * the details of the current transaction or target of interaction, depending
	 * on the current context.
	 * 
	 * @param level
	 *            What type of message this is (error, informational, statistics).
	 * @param message
	 *            The message text.
	 */

	public abstract void postMessage(final ResultLevel level, final String message)
			throws ScriptEnvironmentException;

	/**
	 * Post a message to the results system with additional detail. The message
	 * will be annotated with the details of the current transaction or target of
	 * interaction, depending on the current context.
	 * 
	 * @param level
	 *            What type of message this is (error, informational, statistics).
	 * @param description
	 *            A very brief description. May not contain line breaks.
	 * @param details
	 *            The detailed message text.
	 */
	public abstract void postMessage(final ResultLevel level, final String description, final String details)
			throws ScriptEnvironmentException;

	/**
	 * Creates an empty simulated target info.
	 * 
	 * @returns An empty simulated target info.
	 */
	public abstract SimulatedTargetInfo createSimulatedTargetInfo();

	/**
	 * Creates an empty simulated action info.
	 * 
	 * @returns An empty simulated action info.
	 */
	public abstract SimulatedActionInfo createSimulatedActionInfo();

	/**
	 * Creates an empty simulated transaction info.
	 * 
	 * @returns An empty simulated transaction info.
	 */
	public abstract SimulatedTransactionInfo createSimulatedTransactionInfo();

	/**
	 * Computes and records the completion of the provided simulated action based
	 * on its current timing.
	 * 
	 * @param targetInfo
	 *            The target for the provided action.
	 * @param actionInfo
	 *            The simulated action which just completed.
	 */
	public abstract void recordActionCompletion(final SimulatedTargetInfo targetInfo,
			final SimulatedActionInfo actionInfo) throws ScriptEnvironmentException;

	/**
	 * Notifies the results system that the provided simulated transaction is
	 * starting. The transaction's start time and deltaFromScheduledStart fields
	 * must be populated before calling this method.
	 * 
	 * @param transactionInfo
	 *            The transaction starting info.
	 */
	public abstract void recordTransactionStart(final SimulatedTransactionInfo transactionInfo)
			throws ScriptEnvironmentException;

	/**
	 * Computes and records the completion of the provided simulated transaction
	 * based on its current timing.
	 * 
	 * @param transactionInfo
	 *            The simulated transaction which just completed.
	 */
	public abstract void recordTransactionCompletion(final SimulatedTransactionInfo transactionInfo)
			throws ScriptEnvironmentException;

}
