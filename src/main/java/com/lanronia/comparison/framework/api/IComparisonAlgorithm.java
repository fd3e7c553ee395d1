package com.lanronia.comparison.framework.api;

/**
 * This interface defines the type contract for classes performing various ChangeCompare
 * comparison functionality.  It will never be invoked directly but may be
 * invoked by a class implementing {@link IComparator}.
 *
 * @param <T> The class of the object returned from {@link #compare()}
 * @see IComparator
 *
 */
public interface IComparisonAlgorithm<T> {

	/**
	 * Perform the comparison specified by the receiver.
	 * 
	 * @return A custom object reflecting the comparison type
	 */
	T compare();
}
