package com.dalnonex.scripting.example;

import java.util.Collections;

import com.dalnonex.scripting.stubs.StandInEnvironment;
import com.dalnonex.scripting.v1.Composition;
import com.dalnonex.scripting.v1.Result;
import com.dalnonex.scripting.v1.ResultLevel;
import com.dalnonex.scripting.v1.ScriptEnvironment;
import com.dalnonex.scripting.v1.SimulatedActionInfo;
import com.dalnonex.scripting.v1.SimulatedTargetInfo;
import com.dalnonex.scripting.v1.SimulatedTransactionInfo;

/**
 * Plays the host and a script against the stand-in composition runtime.
 */
public class Example

{

	/**
	 * Runs the example.
	 * 
	 * @param args
	 *            Unused.
	 * @throws InterruptedException
	 *             If the script's pauses are interrupted.
	 */
	public static void main(final String[] args) throws InterruptedException
	{
		// The host: a runtime that kept one global property from an earlier composition.
		final StandInEnvironment host = new StandInEnvironment(System.out,
				Collections.<String, Object> singletonMap("runCount", 4));
		// The script part only goes through this ScriptEnvironment view, while end() stays on the
		// concrete host.
		final ScriptEnvironment env = host;

		// The script.
		final Integer runCount = (Integer) env.getGlobalProperties().getPropertyValue("runCount", true);
		// Passing true falls back to the persisted 4, so this stores 5. If neither store held the
		// name, the cast would give null and the +1 would throw a NullPointerException.
		env.getGlobalProperties().setPropertyValue("runCount", runCount + 1);
		env.getCustomProperties().setPropertyValue("tier", "alice", "gold");
		env.getSystemProperties().setPropertyValue("agent", "id", "agent-7");
		final Result result = env.getContext().getResult();
		final Composition composition = env.getContext().getComposition();
		// Asking with false still gives 5, because the value was set in this composition. No
		// transaction is open yet, so the line has no bracketed name.
		result.postMessage(ResultLevel.INFO, "Run " + env.getGlobalProperties().getPropertyValue("runCount", false)
				+ " as " + env.getSystemProperties().getPropertyValue("agent", "id") + ", alice's tier: "
				+ env.getCustomProperties().getPropertyValue("tier", "alice"));
		final SimulatedTargetInfo target = result.createSimulatedTargetInfo();
		target.name = "shop";
		for (int repeat = 0; !composition.isEnding(); repeat++)
		{
			final SimulatedTransactionInfo transaction = result.createSimulatedTransactionInfo();
			transaction.name = "checkout";
			transaction.repeatIndex = repeat;
			transaction.startTime = System.currentTimeMillis();
			// startTime must be set before this call, or the start is rejected.
			result.recordTransactionStart(transaction);
			for (final String name : new String[] { "view cart", "pay" })
			{
				final SimulatedActionInfo action = result.createSimulatedActionInfo();
				final long start = System.currentTimeMillis();
				// Pauses of 10, 15 and 20 ms for repeats 0 to 2, so each measured duration is at
				// least that.
				Thread.sleep(10 + 5 * repeat);
				action.name = name;
				action.repeatIndex = repeat;
				action.operation = "HTTP POST";
				action.duration = System.currentTimeMillis() - start;
				action.bytesSent = 120;
				action.bytesReceived = 2048;
				action.failureText = repeat == 1 && name.equals("pay") ? "card declined" : null;
				result.recordActionCompletion(target, action);
				if (action.failureText != null)
				{
					// Copies the failure onto the transaction so that its END line reports
					// "failed: card declined" for repeat 1.
					transaction.failureText = action.failureText;
				}
			}
			// Posted while the transaction is open, so it prints as "STATISTICS [checkout] cart: 2
			// items".
			result.postMessage(ResultLevel.STATISTICS, "cart", "2 items");
			// The durations were never set, so completion computes them from startTime.
			result.recordTransactionCompletion(transaction);
			if (repeat == 2)
			{
				// The host's part: the composition is asked to end.
				host.end();
			}
		}
	}

}
