package com.dalnonex.scripting.v1;

/**
 * Timing and outcome of one simulated action, passed with its target to
 * Result.recordActionCompletion. No field has an initializer, so numbers start at 0 and strings at
 * null until a caller sets them.
 */
public class SimulatedActionInfo

{

	/** The path of the transaction (if any) in which this action appears. */
	public String	parentPathType;
	/**
	 * Set together with parentPathType; the comment above covers both fields.
	 */
	public String	parentPath;

	/** Action name. */
	public String	name;

	/** Action repeat index. */
	public int		repeatIndex;

	/**
	 * The type of operation this action represents (note: may change the units of
	 * fields values).
	 */
	public String	operation;

	/**
	 * The URL related to this action. Included some or all URL parameters,
	 * depending on the operation. Never includes the auth string or port.
	 */
	public String	url;

	/** Action failure string, or null if the action was successful. */
	public String	failureText;

	/** True if the operation succeeded and its validation step also passed. */
	public boolean	validationPassed;

	/**
	 * Format depends on the results of the operation. For HTTP transactions, it's
	 * often an empty string.
	 */
	public String	textSent;

	/** Text received by the action. */
	public String	textReceived;

	/** Action finish type constant */
	public String	completionType;

	/** The duration of this action, 0 or valid */
	public long		duration;

	/** The delta between the scheduled and actual duration, may be negative */
	public long		deltaFromScheduledStart;

	/** Number of bytes sent. */
	public long		bytesSent;

	/**
	 * Number of bytes received. If the operation is HTTP, then this excludes
	 * additional fields such as the HTTP headers.
	 */
	public long		bytesReceived;

	/**
	 * Type-specific fields (socket and UDP actions):
	 */

	/** For socket actions: Sum of timeouts and waits for a socket port to free. */
	public long		totalPortRetryCount;
	/**
	 * Companion to totalPortRetryCount; the socket comment above applies to both port-retry
	 * fields.
	 */
	public long		totalPortRetryTime;

	/** For socket actions: Time to connect. */
	public long		connectionEstablishTime;

	/** For socket actions: Time from connection to when all data was sent. */
	public long		sendTime;

	/**
	 * For socket actions: Time from connection to when all data was received (may
	 * be missing data).
	 */
	public long		receiveTime;

	/**
	 * For socket actions: Time from connection to when the start of the receive
	 * event occurs (may be interleaved with the send event).
	 */
	public long		totalTime;

	/**
	 * Type-specific fields (HTTP actions):
	 */

	/**
	 * For HTTP actions: Time from the end of the send command to the start of the
	 * receive command.
	 */
	public long		ttfb;

	/** For HTTP actions: Time from the start of the send to the start of the recv. */
	public long		ttlb;

	/** For HTTP actions: Time for the DNS lookup. */
	public long		dnsLookupDuration;

	/** For HTTP actions: Time to receive a connection from the HTTP connection pool. */
	public long		waitForConnectionPoolTime;

}
