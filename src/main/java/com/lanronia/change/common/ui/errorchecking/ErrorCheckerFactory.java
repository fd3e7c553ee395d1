/*
 * Gives out a new ErrorChecker on each call, through its single instance.
 */
package com.lanronia.change.common.ui.errorchecking;

public enum ErrorCheckerFactory {
	INSTANCE;

	public ErrorChecker createErrorChecker() {
		return new ErrorChecker();
	}
}
