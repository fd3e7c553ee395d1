/*
 * Base for comparators that run a change job comparison. compare() stamps the job's run date,
 * takes the algorithm a subclass supplies, and brackets its run with before and after
 * notifications to every registered callback. isValid() checks the job's source and targets for
 * consistency and licensing, then optionally runs a broader error checker. Callbacks, messages and
 * the progress monitor sit in fields that subclasses can reach, and the consistency helper is
 * created on first use.
 */
package com.lanronia.comparison.framework.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeJobConsistencyUtil;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.common.ui.errorchecking.ErrorChecker;
import com.lanronia.change.common.ui.errorchecking.ErrorCheckerFactory;
import com.lanronia.comparison.framework.api.IComparator;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public abstract class AbstractChangeComparator<T> implements IComparator<T> {

	protected ChangeJob comparison;
	protected IProgressMonitor monitor;
	protected ComparisonCallbackManager comparisonCallback;
	/**
	 * Cleared at the start of each compare() and passed to afterCompare; subclasses can add
	 * statuses to it during the run.
	 */
	protected List<Status> comparisonMessages;
	/**
	 * Replaced with a fresh value from getComparisonAlgorithm() on each compare().
	 */
	protected IComparisonAlgorithm<T> alg;

	/**
	 * On by default, so isValid() runs the error checker unless a caller turns it off.
	 */
	protected boolean useErrorChecker = true;
	protected IChangeJobConsistencyUtil consistencyUtil;

	/**
	 * Fetched once at construction and used for the license check on each server-backed item.
	 */
	private final CMLicenseManager mgr;

	public AbstractChangeComparator(ChangeJob comparison, IProgressMonitor monitor) {
		this.comparison = comparison;
		this.monitor = monitor;
		this.comparisonCallback = new ComparisonCallbackManager();
		this.comparisonMessages = new ArrayList<Status>();
		this.mgr = CMLicenseManager.get();
	}

	public T compare() {
		// Clearing first keeps statuses from an earlier run out of this run's afterCompare.
		this.comparisonMessages.clear();
		T result = null;
		try {
			if (comparison != null)
				comparison.setRunDate(new Date()); // set the run date for this comparison
			this.alg = getComparisonAlgorithm();
			// Callbacks hear beforeCompare only after the algorithm is obtained; if alg.compare
			// throws, afterCompare is skipped and the exception reaches the caller once the
			// finally block has run.
			this.comparisonCallback.beforeCompare();

			result = alg.compare();
			this.comparisonCallback.afterCompare(comparisonMessages);
		} finally {
			// if the comparison threw or produced no result, cancel the caller's progress monitor
			if (result == null && monitor != null)
				monitor.setCanceled(true);
		}

		return result;
	}

	public void registerComparisonCallback(IComparisonCallback callBack) {
		comparisonCallback.register(callBack);
	}

	/**
	 * Check to make sure the source and target items have enough information to perform a comparison 
	 *
	 * @return an empty list if valid
	 */
	public List<Status> isValid() {
		List<Status> errorMessages = new ArrayList<Status>();

		ChangeJobItem<?> source = comparison.getSourceItem();
		EList<ChangeJobItem<?>> targets = comparison.getTargetItems();

		// Generic check for existence of source and target items
		if (source == null) {
			errorMessages.add(new Status(IStatus.ERROR, "com.lanronia.comparison.framework", -1, Messages.AbstractComparator_MissingSource, null));
		}
		else {
			// The source is checked only when present, so a missing source gives exactly one
			// status.
			Status status = getStatusError(source);
			if (status != null)
				errorMessages.add(status);
		}
		// A null target list and an empty one give the same single error; otherwise each target
		// adds at most one status.
		if (targets == null || targets.isEmpty()) {
			errorMessages.add(new Status(IStatus.ERROR, "com.lanronia.comparison.framework", -1, Messages.AbstractComparator_MissingTargets, null));
		} else {
			for (ChangeJobItem<?> target: targets) {
				Status status = getStatusError(target);
				if (status != null)
					errorMessages.add(status);
			}
		}

		// The error checker runs only when the earlier checks found nothing; for example, a
		// consistent source with two targets, one lacking a license, yields one status and skips
		// it.
		if (getUseErrorChecking() && errorMessages.isEmpty()) {
			ErrorChecker errorChecker = ErrorCheckerFactory.INSTANCE.createErrorChecker();
			errorChecker.checkErrors(comparison);
			String msg = errorChecker.getErrors();
			if (msg != null) {
				errorMessages.add(new Status(IStatus.ERROR, "com.lanronia.comparison.framework", -1, msg, null));
			}
		}

		return errorMessages;
	}

	protected ChangeJob getComparison() {
		return comparison;
	}

	protected abstract int getComparisonType();

	protected Status getStatusError(final ChangeJobItem<?> item) {
		// A consistency error is returned at once, so the license check runs only on consistent
		// items.
		Status consistencyErrors = getConsistencyUtility().validateConsistency(item);
		if (consistencyErrors != null)
			return consistencyErrors;

		// Only items that can adapt to a server identifier get a license check; any other
		// consistent item passes with null.
		if (item.getSupportedTypes().contains(ServerIdentifier.class)) {
			ServerIdentifier sId = (ServerIdentifier) item.adapt(ServerIdentifier.class);
			return getSystemStatusError(sId);
		}

		return null;
	}

	protected Status getSystemStatusError(final ServerIdentifier serverId) {
		// An unlicensed server counts as an error only if the attempt to license it also fails;
		// the error names the server by its alias.
		if (!mgr.isLicensed(serverId)) {
			// tread very lightly with this code, it's getting closer and closer to recursion on the main UI thread
			// attempt to license the datasource programmatically
			if (!mgr.licenseDatasource(serverId)) {
				return new Status(IStatus.ERROR, "com.lanronia.comparison.framework", -1, 
						Messages.bind(Messages.AbstractComparator_NoLicense, serverId.getAlias()), null);
			}
		}
		return null;
	}

	protected IChangeJobConsistencyUtil getConsistencyUtility() {
		// Created on first use; a subclass can assign consistencyUtil beforehand to supply its
		// own.
		if (consistencyUtil == null)
			consistencyUtil = new ChangeJobConsistencyUtil();

		return consistencyUtil;
	}

	public boolean getUseErrorChecking() {
		return useErrorChecker;
	}

	public void setUseErrorChecking(boolean useErrorChecking) {
		useErrorChecker = useErrorChecking;
	}

}
