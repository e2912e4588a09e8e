/*
 * Image target kinds, each with a numeric code and a path label; labelForCode scans them and
 * returns null for an unknown code such as 3.
 */
package com.lanbedor.mobsite.util;

public enum TargetType {

	PRODUCT(1, "product"), SHOP(2, "shop");

	int code;
	private String label;

	TargetType(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public static String labelForCode(int code) {
		for (TargetType e : TargetType.values()) {
			if (e.code == code) {
				return e.label;
			}
		}
		return null;
	}
}
