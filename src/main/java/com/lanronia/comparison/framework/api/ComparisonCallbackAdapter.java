package com.lanronia.comparison.framework.api;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * No-op implementation of the IComparisonCallback interface.  It is provided to
 * allow users to extend this class to implement a selected subset of the same methods:
 * <ul>
 * <li>{@link IComparisonCallback#beforeCompare()}</li>
 * <li>{@link IComparisonCallback#afterCompare(List)}</li>
 * <li>{@link IComparisonCallback#notifyProgress(IComparisonEvent)}</li>
 * </ul>
 *
 * @see IComparisonCallback
 * @see IComparator
 *
 */
public class ComparisonCallbackAdapter implements IComparisonCallback {

	/**
	 * This class provides a no-op implementation of this method.
	 */
	@Override
	public void afterCompare(List<Status> messages) {
	}

	/**
	 * This class provides a no-op implementation of this method.
	 */
	@Override
	public void beforeCompare() {
	}

	/**
	 * This class provides a no-op implementation of this method.
	 */
	@Override
	public void notifyProgress(IComparisonEvent event) {
	}

}
