/*
 * Stand-in for the composition runtime, not the runtime: a plain host that hands a script its
 * context, results system and property stores, and writes each result as one line of text.
 */
package com.dalnonex.scripting.stubs;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import com.dalnonex.scripting.v1.Composition;
import com.dalnonex.scripting.v1.Context;
import com.dalnonex.scripting.v1.CustomProperties;
import com.dalnonex.scripting.v1.GlobalProperties;
import com.dalnonex.scripting.v1.Result;
import com.dalnonex.scripting.v1.ResultLevel;
import com.dalnonex.scripting.v1.ScriptEnvironment;
import com.dalnonex.scripting.v1.ScriptEnvironmentException;
import com.dalnonex.scripting.v1.SimulatedActionInfo;
import com.dalnonex.scripting.v1.SimulatedTargetInfo;
import com.dalnonex.scripting.v1.SimulatedTransactionInfo;
import com.dalnonex.scripting.v1.SystemProperties;

/**
 * Stand-in for the composition runtime that a script runs in.
 */
public class StandInEnvironment implements ScriptEnvironment, Context, Composition, Result, GlobalProperties,
		SystemProperties

{

	private final PrintStream				out;
	private final Map<String, Object>		persisted;
	private final Map<String, Object>		globals		= new HashMap<String, Object>();
	private final Map<String, Object>		system		= new HashMap<String, Object>();
	private final CustomProperties			custom		= new CustomProperties()
	{
		@Override
		public void setPropertyValue(final String propertyType, final String propertyID, final Object value)
		{
			globals.put(customName(propertyType, propertyID), value);
		}

		@Override
		public Object getPropertyValue(final String propertyType, final String propertyID)
		{
			return globals.get(customName(propertyType, propertyID));
		}
	};
	private SimulatedTransactionInfo		current;
	private boolean							aborting;
	private boolean							ending;

	/**
	 * Creates the stand-in runtime.
	 * 
	 * @param out
	 *            Where the results system writes its lines.
	 * @param persisted
	 *            The global property values kept from earlier compositions.
	 */
	public StandInEnvironment(final PrintStream out, final Map<String, Object> persisted)
	{
		this.out = out;
		this.persisted = persisted;
	}

	/**
	 * Asks the composition to abort, as the host does.
	 */
	public void abort()
	{
		aborting = true;
	}

	/**
	 * Asks the composition to end, as the host does.
	 */
	public void end()
	{
		ending = true;
	}

	private static String customName(final String propertyType, final String propertyID)
	{
		return "custom:" + propertyType + ":" + propertyID;
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
	public GlobalProperties getGlobalProperties()
	{
		return this;
	}

	@Override
	public CustomProperties getCustomProperties()
	{
		return custom;
	}

	@Override
	public SystemProperties getSystemProperties()
	{
		return this;
	}

	@Override
	public Result getResult()
	{
		return this;
	}

	@Override
	public Composition getComposition()
	{
		return this;
	}

	@Override
	public boolean isAborting()
	{
		return aborting;
	}

	@Override
	public boolean isEnding()
	{
		return ending;
	}

	@Override
	public void postMessage(final ResultLevel level, final String message)
	{
		out.println(level + (current == null ? "" : " [" + current.name + "]") + " " + message);
	}

	@Override
	public void postMessage(final ResultLevel level, final String description, final String details)
	{
		if (description.indexOf('\n') >= 0 || description.indexOf('\r') >= 0)
		{
			throw new ScriptEnvironmentException("The description may not contain line breaks");
		}
		postMessage(level, description + ": " + details);
	}

	@Override
	public SimulatedTargetInfo createSimulatedTargetInfo()
	{
		return new SimulatedTargetInfo();
	}

	@Override
	public SimulatedActionInfo createSimulatedActionInfo()
	{
		return new SimulatedActionInfo();
	}

	@Override
	public SimulatedTransactionInfo createSimulatedTransactionInfo()
	{
		return new SimulatedTransactionInfo();
	}

	@Override
	public void recordActionCompletion(final SimulatedTargetInfo targetInfo, final SimulatedActionInfo actionInfo)
	{
		out.println("ACTION " + targetInfo.name + " " + actionInfo.name + " #" + actionInfo.repeatIndex + " "
				+ actionInfo.operation + " duration=" + actionInfo.duration + "ms sent=" + actionInfo.bytesSent
				+ " received=" + actionInfo.bytesReceived + " "
				+ (actionInfo.failureText == null ? "passed" : "failed: " + actionInfo.failureText));
	}

	@Override
	public void recordTransactionStart(final SimulatedTransactionInfo transactionInfo)
	{
		if (transactionInfo.startTime == -1)
		{
			throw new ScriptEnvironmentException("startTime must be set before the transaction starts");
		}
		current = transactionInfo;
		out.println("TRANSACTION START " + transactionInfo.name + " delta=" + transactionInfo.deltaFromScheduledStart
				+ "ms");
	}

	@Override
	public void recordTransactionCompletion(final SimulatedTransactionInfo transactionInfo)
	{
		if (transactionInfo.actualDuration == -1)
		{
			transactionInfo.actualDuration = System.currentTimeMillis() - transactionInfo.startTime;
		}
		if (transactionInfo.effectiveDuration == -1)
		{
			transactionInfo.effectiveDuration = transactionInfo.actualDuration;
		}
		out.println("TRANSACTION END " + transactionInfo.name + " actual=" + transactionInfo.actualDuration
				+ "ms effective=" + transactionInfo.effectiveDuration + "ms"
				+ (transactionInfo.failureText == null ? "" : " failed: " + transactionInfo.failureText));
		current = null;
	}

	@Override
	public void setPropertyValue(final String name, final Object value)
	{
		globals.put(name, value);
	}

	@Override
	public Object getPropertyValue(final String name, final boolean retrievePersistedValue)
	{
		final Object value = globals.get(name);
		return value == null && retrievePersistedValue ? persisted.get(name) : value;
	}

	@Override
	public void setPropertyValue(final String propertyType, final String propertyID, final Object value)
	{
		system.put(propertyType + ":" + propertyID, value);
	}

	@Override
	public Object getPropertyValue(final String propertyType, final String propertyID)
	{
		return system.get(propertyType + ":" + propertyID);
	}

}
