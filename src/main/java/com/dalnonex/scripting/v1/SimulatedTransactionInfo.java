package com.dalnonex.scripting.v1;

/**
 * startTime and both durations start at -1, not 0; startTime must be set before
 * Result.recordTransactionStart.
 */
public class SimulatedTransactionInfo

{

	/** The transaction path prior to this action. Empty if the top-level action. */
	public String	parentPathType;
	/**
	 * Set together with parentPathType; the comment above covers both.
	 */
	public String	parentPath;

	/** Transaction name. */
	public String	name;

	/** Transaction repeat index. */
	public int		repeatIndex;

	/** The transaction start time, in ms. UNIX timestamp. */
	public long		startTime		= -1;

	/** Positive if the transaction was late, negative otherwise. */
	public long		deltaFromScheduledStart;

	/** The transaction finish type. */
	public String	completionType;

	/** The failure string is non-NULL only if failed. */
	public String	failureText;

	/** The actual duration of the transaction. */
	public long		actualDuration	= -1;

	/** The duration after considering additional throttling. */
	public long		effectiveDuration	= -1;

}
