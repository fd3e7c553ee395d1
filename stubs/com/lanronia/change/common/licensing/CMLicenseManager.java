/*
 * STAND-IN for the product's licensing service, which cannot be had here.
 * It licenses no datasource: every check and every attempt to license one is refused.
 */
package com.lanronia.change.common.licensing;

import com.lanronia.dbconnection.ServerIdentifier;

public final class CMLicenseManager {

	private static final CMLicenseManager INSTANCE = new CMLicenseManager();

	private CMLicenseManager() {
	}

	public static CMLicenseManager get() {
		return INSTANCE;
	}

	public boolean isLicensed(ServerIdentifier serverId) {
		return false;
	}

	public boolean licenseDatasource(ServerIdentifier serverId) {
		return false;
	}
}
