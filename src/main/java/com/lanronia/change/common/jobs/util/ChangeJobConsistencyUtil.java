/*
 * Checks a job item for an object that no longer exists: it returns an error status for the first
 * supported type the item cannot adapt to, and null when every type adapts.
 */
package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ChangeJobConsistencyUtil implements IChangeJobConsistencyUtil {

	@Override
	public Status validateConsistency(ChangeJobItem<?> item) {
		for (Class<?> type : item.getSupportedTypes()) {
			if (item.adapt(type) == null) {
				return new Status(IStatus.ERROR, "com.lanronia.change.common", -1,
						"The " + type.getSimpleName() + " of the job item no longer exists", null);
			}
		}
		return null;
	}
}
