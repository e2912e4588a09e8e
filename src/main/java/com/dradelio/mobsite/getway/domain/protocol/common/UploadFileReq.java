/*
 * Upload request that carries the raw file bytes, a file name and the name of the module the file
 * belongs to. The module name starts from the static MODULE_NAME_MESSAGE value, which is read when
 * each request is built.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class UploadFileReq extends BaseReq {
	/**
	 * Public, static and not final, so reassigning it changes the default module name for every
	 * request built afterwards. Requests that already exist keep the value they captured.
	 */
	public static String MODULE_NAME_MESSAGE = "message";
	private String moduleName = MODULE_NAME_MESSAGE;
	/**
	 * The setter and getter store and return the same array reference, so edits to the array after
	 * setting it show in the request.
	 */
	private byte[] fileByte;
	private String fileName;

	public byte[] getFileByte() {
		return fileByte;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * 文件所属的模块名
	 */
	public String getModuleName() {
		return moduleName;
	}

	public void setFileByte(byte[] fileByte) {
		this.fileByte = fileByte;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Accepts null, which replaces the default module name.
	 */
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
}
