/*
 * Holds one rich-content piece: a content string, a local URL and a boolean image flag.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

public class RichItem implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable while this value stays
	 * unchanged.
	 */
	private static final long serialVersionUID = 1420672609912364060L;
	private boolean isImage = false;
	/**
	 * Both strings start empty, so a getter returns null only after its setter was given null.
	 */
	private String content = "";
	private String localUrl = "";

	public String getContent() {
		return content;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public boolean isImage() {
		return isImage;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsImage(boolean isImage) {
		this.isImage = isImage;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}
}
