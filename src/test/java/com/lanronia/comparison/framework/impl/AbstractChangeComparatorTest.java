/*
 * Tests AbstractChangeComparator through Comparator, a subclass that runs whatever algorithm it is
 * given, on jobs built from text items. compare must call the algorithm between the before and
 * after callbacks and stamp the job's run date. It must cancel the monitor when the algorithm
 * returns null or throws. isValid must report a missing source or target, a null object, an
 * unlicensed datasource and a target equal to the source, unless error checking is off.
 */
package com.lanronia.comparison.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.comparison.framework.api.ComparisonCallbackAdapter;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.junit.Test;

public class AbstractChangeComparatorTest {

	/** The caller's part: a comparator running the given algorithm. */
	private static class Comparator extends AbstractChangeComparator<String> {
		private final IComparisonAlgorithm<String> algorithm;

		Comparator(ChangeJob job, IProgressMonitor monitor, IComparisonAlgorithm<String> algorithm) {
			super(job, monitor);
			this.algorithm = algorithm;
		}

		@Override
		protected int getComparisonType() {
			return 0;
		}

		@Override
		public IComparisonAlgorithm<String> getComparisonAlgorithm() {
			return algorithm;
		}
	}

	private static ChangeJob job(ChangeJobItem<?> source, ChangeJobItem<?>... targets) {
		ChangeJob job = new ChangeJob();
		job.setSourceItem(source);
		for (ChangeJobItem<?> target : targets)
			job.getTargetItems().add(target);
		return job;
	}

	private static ChangeJobItem<String> text(String text) {
		return new ChangeJobItem<String>(text, String.class);
	}

	private static List<String> messages(ChangeJob job) {
		List<String> messages = new ArrayList<String>();
		// Passes no monitor or algorithm; only isValid is called, and only its status messages are
		// kept, in order.
		for (Status status : new Comparator(job, null, null).isValid())
			messages.add(status.getMessage());
		return messages;
	}

	@Test
	public void compareRunsTheAlgorithmBetweenTheCallbacksAndStampsTheJob() {
		List<String> calls = new ArrayList<String>();
		ChangeJob job = job(text("a"), text("b"));
		NullProgressMonitor monitor = new NullProgressMonitor();
		Comparator comparator = new Comparator(job, monitor, () -> {
			calls.add("compare");
			return "difference";
		});
		comparator.registerComparisonCallback(new ComparisonCallbackAdapter() {
			@Override
			public void beforeCompare() {
				calls.add("before");
			}

			@Override
			public void afterCompare(List<Status> messages) {
				calls.add("after");
			}
		});

		assertEquals("difference", comparator.compare());
		// The order of this list shows beforeCompare runs before the algorithm and afterCompare
		// after it.
		assertEquals(List.of("before", "compare", "after"), calls);
		assertNotNull(job.getRunDate());
		// A non-null result must leave the monitor uncancelled, unlike the cases in the next test.
		assertFalse(monitor.isCanceled());
	}

	@Test
	public void compareCancelsTheMonitorWhenThereIsNoResult() {
		NullProgressMonitor monitor = new NullProgressMonitor();
		// A null result from the algorithm must cancel the monitor.
		new Comparator(job(text("a"), text("b")), monitor, () -> null).compare();
		assertTrue(monitor.isCanceled());

		NullProgressMonitor thrown = new NullProgressMonitor();
		IllegalStateException failure = new IllegalStateException();
		try {
			new Comparator(job(text("a"), text("b")), thrown, () -> {
				// The same exception object must come out of compare, checked with assertSame, and
				// the monitor must still be cancelled.
				throw failure;
			}).compare();
			fail();
		} catch (IllegalStateException e) {
			assertSame(failure, e);
		}
		assertTrue(thrown.isCanceled());
	}

	@Test
	public void isValidReportsMissingAndInconsistentItems() {
		assertEquals(List.of(), messages(job(text("a"), text("b"))));
		// job(null) gives a null source and, through the varargs, no targets, so both messages are
		// expected, source first.
		assertEquals(List.of(Messages.AbstractComparator_MissingSource, Messages.AbstractComparator_MissingTargets),
				messages(job(null)));
		// text(null) wraps a null String, so adapt(String.class) returns null, giving the message
		// ChangeJobConsistencyUtil builds for the String type.
		assertEquals(List.of("The String of the job item no longer exists"), messages(job(text("a"), text(null))));
	}

	@Test
	public void isValidRefusesAnUnlicensedDatasource() {
		ChangeJobItem<ServerIdentifier> datasource = new ChangeJobItem<ServerIdentifier>(
				new ServerIdentifier("production"), ServerIdentifier.class);
		// The source is a ServerIdentifier item with alias "production", and the message names
		// that alias.
		assertEquals(List.of("The datasource production is not licensed"), messages(job(datasource, text("b"))));
	}

	@Test
	public void isValidChecksJobErrorsUnlessErrorCheckingIsOff() {
		// The third target equals the source "a", so a single message is expected; target "b"
		// differs.
		ChangeJob job = job(text("a"), text("b"), text("a"));
		assertEquals(List.of("The target a is the same as the source"), messages(job));

		Comparator comparator = new Comparator(job, null, null);
		// The same job with error checking off gives an empty list, so the repeated target was the
		// only problem isValid found.
		comparator.setUseErrorChecking(false);
		assertEquals(List.of(), comparator.isValid());
	}
}
