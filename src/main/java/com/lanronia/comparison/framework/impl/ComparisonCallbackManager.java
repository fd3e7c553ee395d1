/*
 * Fans each callback event out to every registered callback in registration order, so a comparator
 * holds one callback while clients add or remove their own.
 */
package com.lanronia.comparison.framework.impl;

import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;

public class ComparisonCallbackManager implements IComparisonCallback {

    /**
     * Duplicates are kept, so a callback registered twice is called twice per event.
     */
    private List<IComparisonCallback> callbacks = new ArrayList<IComparisonCallback>();

    @Override
    public void afterCompare(List<Status> messages) {
        // An exception from one callback ends the loop, so callbacks registered after it miss that
        // event.
        for (IComparisonCallback callback : callbacks) {
            callback.afterCompare(messages);
        }
    }

    @Override
    public void beforeCompare() {
        for (IComparisonCallback callback : callbacks) {
            callback.beforeCompare();
        }
    }

    @Override
    public void notifyProgress(IComparisonEvent event) {
        for (IComparisonCallback callback : callbacks) {
            callback.notifyProgress(event);
        }
    }

    public void register(IComparisonCallback callback) {
        callbacks.add(callback);
    }

    public void unregister(IComparisonCallback callback) {
        // Removes only the first matching entry; a callback that was never registered leaves the
        // list unchanged.
        callbacks.remove(callback);
    }

}
