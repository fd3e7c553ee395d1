/*
 * Holds localized strings: when the class loads, the static block fills each public static String
 * field from the message bundle named below, matching keys to field names.
 */
package com.lanronia.comparison.framework.impl;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.comparison.framework.impl.messages"; //$NON-NLS-1$
	public static String AbstractComparator_InvalidType;
	public static String AbstractComparator_MissingSource;
	public static String AbstractComparator_MissingTargets;
	public static String AbstractComparator_NoLicense;
	public static String AbstractComparator_Invalid_Archive_Version;
	public static String Datasource_Not_Exist1;
	public static String Datasource_Not_Exist2;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static fields.
	 */
	private Messages() {
	}
}
