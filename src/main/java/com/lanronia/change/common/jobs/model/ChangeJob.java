package com.lanronia.change.common.jobs.model;

import java.util.Date;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A comparison job: one source item compared with one or more target items.
 */
public class ChangeJob {

	private ChangeJobItem<?> sourceItem;
	/**
	 * The one final list is never null; callers add to it through getTargetItems().
	 */
	private final EList<ChangeJobItem<?>> targetItems = new BasicEList<ChangeJobItem<?>>();
	/**
	 * Stays null until set, as compare() does when it runs.
	 */
	private Date runDate;

	public ChangeJobItem<?> getSourceItem() {
		return sourceItem;
	}

	public void setSourceItem(ChangeJobItem<?> sourceItem) {
		this.sourceItem = sourceItem;
	}

	/**
	 * @return the job's targets, to which a caller adds its target items
	 */
	public EList<ChangeJobItem<?>> getTargetItems() {
		return targetItems;
	}

	public Date getRunDate() {
		return runDate;
	}

	public void setRunDate(Date runDate) {
		this.runDate = runDate;
	}
}
