package com.lanronia.dbconnection;

/**
 * Identifies a datasource by its alias.
 */
public class ServerIdentifier {

	/**
	 * The tests expect this alias inside the unlicensed-datasource message.
	 */
	private final String alias;

	public ServerIdentifier(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}
}
