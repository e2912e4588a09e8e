/*
 * A mutable holder with a single public name field, used as the value type of MultipartBody's
 * parts map.
 */
package com.lanbedor.sdk.common.volleyext.multipart;

public final class FormPart {
	/**
	 * 文件类型标签
	 */
	public String name;
}
