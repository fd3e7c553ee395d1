package com.lanronia.comparison.framework.api;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * This interface provides the contract for all classes performing a comparison.
 * <p>
 * Clients wishing to provide their own version of this interface should implement
 * this interface directly for maximum flexibility.
 * </p>
 *
 * @param <T> The class of the object returned from {@link #compare()}
 *
 */
public interface IComparator<T> {

	/**
	 * Ask the comparator if it is valid, i.e., it can source enough information
	 * to make a best faith effort to perform a comparison.
	 * <p>
	 * There are potentially multiple reasons why a comparison may be invalid. 
	 * Because of this, this method returns a List containing {@link Status} 
	 * objects, one for each problem found.
	 * </p>
	 *
	 * @return an empty list if valid, otherwise the statuses describing the problems
	 */
	List<Status> isValid();
			
	/**
	 * Perform the comparison specified by the receiver.
	 * 
	 * @return A custom object reflecting the comparison type
	 */
	T compare();

	/**
	 * Register an implementation of the {@link IComparisonCallback} interface to receive various comparison messages.
	 * 
	 * @param callBack the {@link IComparisonCallback} instance
	 */
	void registerComparisonCallback(IComparisonCallback callBack);

	/**
	 * Returns the {@link IComparisonAlgorithm} instance capable of comparing the underlying
	 * ChangeJob specified to the implementor of this interface.
	 * 
	 * @return some {@link IComparisonAlgorithm} instance ranging in functionality from data diff to DDL compare to create merge script generation
	 */
	IComparisonAlgorithm<T> getComparisonAlgorithm();

	/**
	 * Returns whether or not this {@link IComparator} will be performing error checking on
	 * source and target items as part of the contract provided by {@link #isValid()}.  If this error checking is true,
	 * then that method will automatically invoke appropriate error checking during its
	 * invocation.
	 * 
	 * @return true if errors should be checked, false otherwise
	 */
	boolean getUseErrorChecking();
	
	/**
	 * Toggles whether or not this {@link IComparator} will automatically perform error checking
	 * on source and target items as part of the contract provided by {@link #isValid()}.
	 * 
	 * @param useErrorChecking true if errors should be checked, false otherwise
	 */
	void setUseErrorChecking(boolean useErrorChecking);
}
