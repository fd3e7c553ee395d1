package com.lanronia.comparison.framework.api;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * This interface provides an API contract to communicate the status of comparison
 * execution for consumers of the ChangeCompare comparison framework.  It will never
 * be invoked directly, but can be utilized by a consumer of the
 * {@link IComparator} interface.
 * 
 * @see IComparator
 * 
 */
public interface IComparisonCallback {

	/**
	 * This method is called before the {@link IComparator} performs the actual comparison algorithm.
	 */
	void beforeCompare();

	/**
	 * This method is called to notify a global callback or registered {@link IComparisonCallback}s
	 * of the progress of a comparison.  It will provide some implementation of the {@link IComparisonEvent} 
	 * interface to the caller.  If the event is an error message, the registered callback may throw the
	 * event or perform other error handling functionality.
	 * 
	 * @param event the {@link IComparisonEvent} representing this communication of comparison progress or a problem 
	 */
	void notifyProgress(IComparisonEvent event);
	
	/**
	 * This method is called after the {@link IComparator} performs the actual comparison algorithm and returns to the caller so
	 * {@link IComparisonCallback}s can handle any necessary after-the-fact activities, such as logging, informing the user, etc.
	 * 
	 * @param consistencyErrorMessage message(s) including problems with the comparison, if available
	 */
	void afterCompare(List<Status> consistencyErrorMessage);
}
