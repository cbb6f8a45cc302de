/*
 * Checks each script-facing job of StandInEnvironment through the ScriptEnvironment interface:
 * messages, action and transaction records, composition flags, and the three property stores.
 * Every result is printed into an in-memory buffer. Tests read it back split into lines and
 * compare the exact text and the line positions.
 */
package com.dalnonex.scripting.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.Test;

import com.dalnonex.scripting.stubs.StandInEnvironment;

/**
 * Plays each job as a script does, through ScriptEnvironment.
 */
public class ScriptEnvironmentTest

{

	/**
	 * JUnit creates a new instance for each test, so the buffer, the host and its stores start
	 * empty every time.
	 */
	private final ByteArrayOutputStream	written	= new ByteArrayOutputStream();
	/**
	 * The stream flushes on each println, and the persisted value runs=3 is what the
	 * global-property test falls back to.
	 */
	private final StandInEnvironment	host	= new StandInEnvironment(new PrintStream(written, true),
			Collections.<String, Object> singletonMap("runs", 3));
	private final ScriptEnvironment		env		= host;
	private final Result				result	= env.getContext().getResult();

	private String[] lines()
	{
		// \R matches any line break, so the split holds whatever line separator println uses.
		return written.toString().split("\\R");
	}

	private SimulatedTransactionInfo startTransaction(final String name, final long startTime)
	{
		final SimulatedTransactionInfo transaction = result.createSimulatedTransactionInfo();
		transaction.name = name;
		transaction.startTime = startTime;
		// A fixed offset, so the START line reads "delta=7ms".
		transaction.deltaFromScheduledStart = 7;
		result.recordTransactionStart(transaction);
		return transaction;
	}

	@Test
	public void postsMessagesNamingTheTransactionInProgress()
	{
		result.postMessage(ResultLevel.INFO, "before");
		final SimulatedTransactionInfo transaction = startTransaction("login", System.currentTimeMillis());
		result.postMessage(ResultLevel.ERROR, "timeout", "no answer in 5s");
		result.recordTransactionCompletion(transaction);
		result.postMessage(ResultLevel.INFO, "after");
		final String[] lines = lines();
		assertEquals("INFO before", lines[0]);
		// The line order is INFO before, START, this ERROR, END, then INFO after. Only messages
		// posted between start and completion carry the "[login]" prefix.
		assertEquals("ERROR [login] timeout: no answer in 5s", lines[2]);
		assertEquals("INFO after", lines[4]);
		try
		{
			result.postMessage(ResultLevel.INFO, "two\nlines", "details");
			fail("a description holding a line break was posted");
		}
		catch (final ScriptEnvironmentException expected)
		{
			// Still five lines, so the rejected message wrote nothing.
			assertEquals(5, lines().length);
		}
	}

	@Test
	public void recordsActionCompletion()
	{
		final SimulatedTargetInfo target = result.createSimulatedTargetInfo();
		target.name = "shop";
		final SimulatedActionInfo action = result.createSimulatedActionInfo();
		action.name = "pay";
		action.repeatIndex = 2;
		action.operation = "HTTP POST";
		action.duration = 40;
		action.bytesSent = 10;
		action.bytesReceived = 200;
		result.recordActionCompletion(target, action);
		action.failureText = "declined";
		// The same action is recorded again with a failure text, so the second line ends in
		// "failed:" instead of "passed".
		result.recordActionCompletion(target, action);
		final String[] lines = lines();
		assertEquals("ACTION shop pay #2 HTTP POST duration=40ms sent=10 received=200 passed", lines[0]);
		assertTrue(lines[1], lines[1].endsWith("received=200 failed: declined"));
	}

	@Test
	public void recordsTransactionWithComputedDurations()
	{
		final SimulatedTransactionInfo unstarted = result.createSimulatedTransactionInfo();
		try
		{
			result.recordTransactionStart(unstarted);
			fail("a transaction without startTime was started");
		}
		catch (final ScriptEnvironmentException expected)
		{
			// The check runs before anything is printed, so a rejected start leaves the buffer
			// empty.
			assertEquals(0, written.size());
		}
		final SimulatedTransactionInfo transaction = startTransaction("search", System.currentTimeMillis() - 50);
		transaction.failureText = "slow";
		result.recordTransactionCompletion(transaction);
		// The start time is 50 ms in the past and actualDuration was unset, so the computed value
		// is at least 50. effectiveDuration was also unset and copies it.
		assertTrue(transaction.actualDuration >= 50);
		assertEquals(transaction.actualDuration, transaction.effectiveDuration);
		assertEquals("TRANSACTION START search delta=7ms", lines()[0]);
		assertEquals("TRANSACTION END search actual=" + transaction.actualDuration + "ms effective="
				+ transaction.actualDuration + "ms failed: slow", lines()[1]);
	}

	@Test
	public void compositionEndsAndAbortsWhenTheHostAsks()
	{
		final Composition composition = env.getContext().getComposition();
		assertFalse(composition.isEnding());
		assertFalse(composition.isAborting());
		host.end();
		host.abort();
		// The two flags are set independently, so both are true after both calls.
		assertTrue(composition.isEnding());
		assertTrue(composition.isAborting());
	}

	@Test
	public void globalPropertiesFallBackToPersistedValuesOnlyWhenAsked()
	{
		final GlobalProperties globals = env.getGlobalProperties();
		assertEquals(3, globals.getPropertyValue("runs", true));
		// Without the fallback, a name with no value set in this composition gives null.
		assertNull(globals.getPropertyValue("runs", false));
		globals.setPropertyValue("runs", 4);
		// Once a value is set, it wins over the persisted one.
		assertEquals(4, globals.getPropertyValue("runs", true));
	}

	@Test
	public void customPropertiesKeepTypesApart()
	{
		final CustomProperties custom = env.getCustomProperties();
		custom.setPropertyValue("user", "1", "alice");
		custom.setPropertyValue("order", "1", 99);
		assertEquals("alice", custom.getPropertyValue("user", "1"));
		// The same ID under two types keeps two separate values.
		assertEquals(99, custom.getPropertyValue("order", "1"));
	}

	@Test
	public void systemPropertiesHaveAStoreOfTheirOwn()
	{
		env.getCustomProperties().setPropertyValue("agent", "id", "custom");
		env.getSystemProperties().setPropertyValue("agent", "id", "agent-7");
		assertEquals("agent-7", env.getSystemProperties().getPropertyValue("agent", "id"));
		// System and custom stores each keep their own value for the same type and ID.
		assertEquals("custom", env.getCustomProperties().getPropertyValue("agent", "id"));
	}

}
