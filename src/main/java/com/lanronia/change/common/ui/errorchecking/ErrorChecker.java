package com.lanronia.change.common.ui.errorchecking;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;

/**
 * Finds the errors in a job's items as a whole: each target that is the same as the source.
 */
public class ErrorChecker {

	/**
	 * Errors build up across calls, so each job needs a fresh checker.
	 */
	private final StringBuilder errors = new StringBuilder();

	public void checkErrors(ChangeJob job) {
		ChangeJobItem<?> source = job.getSourceItem();
		for (ChangeJobItem<?> target : job.getTargetItems()) {
			for (Class<?> type : source.getSupportedTypes()) {
				Object sourceObject = source.adapt(type);
				// A null source object is skipped, and a null target never equals the source.
				// Source "a" with targets "b" and "a" gives one error.
				if (sourceObject != null && sourceObject.equals(target.adapt(type))) {
					// Errors after the first go on new lines.
					if (errors.length() > 0)
						errors.append('\n');
					errors.append("The target " + sourceObject + " is the same as the source");
				}
			}
		}
	}

	/**
	 * @return the errors found, null when there are none
	 */
	public String getErrors() {
		return errors.length() == 0 ? null : errors.toString();
	}
}
