package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

import org.eclipse.core.runtime.Status;

/**
 * Callers tell a consistent item by a null result, not by a severity.
 */
public interface IChangeJobConsistencyUtil {

	/**
	 * @param item the item to check
	 * @return an error status when the item no longer holds what it refers to, null when it is consistent
	 */
	Status validateConsistency(ChangeJobItem<?> item);
}
