package com.lanronia.comparison.framework.api;

/**
 * This interface provides an API contract for the implementor to specify more 
 * specific messages to the framework.  Implementors of {@link IComparisonCallback}
 * can attempt to interpret the receiving messages more qualitatively depending on it's type,
 * message content, etc.
 * 
 * @see IComparator
 * @see IComparisonCallback
 */
public interface IComparisonEvent {

	/**
	 * Gets the implementor-defined message on behalf of {@link IComparator}, normally 
	 * invoked while implementing {@link IComparisonCallback#notifyProgress(IComparisonEvent)}
	 * Implementors of {@link IComparisonCallback} may smartly interpret the resulting text
	 * using various heuristics, etc., to provide users with actionable messages.
	 * 
	 * @return an implementor-defined {@link Object} which the {@link IComparator} will send to a registered callback
	 */
	public Object getMessage();
	
	/**
	 * Sets the implementor-defined message on behalf of {@link IComparator}, normally 
	 * invoked while implementing {@link IComparisonCallback#notifyProgress(IComparisonEvent)}
	 * Implementors of {@link IComparisonCallback} may smartly interpret the resulting text
	 * using various heuristics, etc., to provide users with actionable messages.
	 * 
	 * @param message an implementor-defined Object which the {@link IComparator} will send to a registered callback
	 */
	public void setMessage(Object message);
	
	/**
	 * Tells the client whether this event is an error or not.  Similar to the {@link org.eclipse.core.runtime.IStatus}
	 * interface, an error is defined in terms of a boolean result
	 * 
	 * @return true if the event is an error, false otherwise
	 */
	boolean isErrorMessage();
}
