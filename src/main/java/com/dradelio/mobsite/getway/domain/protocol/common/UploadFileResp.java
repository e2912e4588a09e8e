/*
 * Upload result with three strings: a full URL, a short URL and an id for the stored file.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class UploadFileResp extends BaseResp {
	/**
	 * All three strings are null until set. No code here links the full and short forms.
	 */
	private String fullUrl; //完整链接
	private String shortUrl; //短链
	private String fileId; //文件唯一标识ID
	
	public String getFileId() {
		return fileId;
	}

	public String getFullUrl() {
		return fullUrl;
	}

	public String getShortUrl() {
		return shortUrl;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setFullUrl(String fullUrl) {
		this.fullUrl = fullUrl;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}
}
