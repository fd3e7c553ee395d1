package com.lanronia.change.common.jobs.model;

import java.util.Collections;
import java.util.List;

/**
 * One side of a {@link ChangeJob}: the object it stands for, of type T.
 *
 * @param <T> the type of the object the item stands for
 */
public class ChangeJobItem<T> {

	private final T object;
	private final Class<T> type;

	/**
	 * @param object the object the item stands for, null when it no longer exists
	 * @param type the type of that object
	 */
	public ChangeJobItem(T object, Class<T> type) {
		this.object = object;
		this.type = type;
	}

	public List<Class<?>> getSupportedTypes() {
		// Only the declared type is listed, so checks that walk these types look at exactly one.
		return Collections.<Class<?>>singletonList(type);
	}

	/**
	 * @return the item's object when it is of the given type, else null
	 */
	public Object adapt(Class<?> adapter) {
		// isInstance is false for null, so an item holding null adapts to null for every type.
		return adapter.isInstance(object) ? object : null;
	}
}
