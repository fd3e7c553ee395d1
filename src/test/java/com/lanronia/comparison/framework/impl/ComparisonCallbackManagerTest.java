/*
 * Checks that ComparisonCallbackManager passes notifyProgress to each registered callback in the
 * order they were registered, and stops calling a callback once it is unregistered.
 */
package com.lanronia.comparison.framework.impl;

import static org.junit.Assert.assertEquals;

import com.lanronia.comparison.framework.api.ComparisonCallbackAdapter;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComparisonCallbackManagerTest {

	@Test
	public void notifyProgressReachesEachRegisteredCallback() {
		List<String> received = new ArrayList<String>();
		IComparisonCallback first = new ComparisonCallbackAdapter() {
			@Override
			public void notifyProgress(IComparisonEvent event) {
				received.add("first");
			}
		};
		IComparisonCallback second = new ComparisonCallbackAdapter() {
			@Override
			public void notifyProgress(IComparisonEvent event) {
				received.add("second");
			}
		};
		ComparisonCallbackManager manager = new ComparisonCallbackManager();
		manager.register(first);
		manager.register(second);
		// A null event is enough, as both callbacks ignore it.
		manager.notifyProgress(null);
		manager.unregister(first);
		manager.notifyProgress(null);

		// The first call reaches both callbacks in order; the second, after first is unregistered,
		// reaches only second.
		assertEquals(List.of("first", "second", "second"), received);
	}
}
