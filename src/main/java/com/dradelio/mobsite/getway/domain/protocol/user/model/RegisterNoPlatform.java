/*
 * Pairs a list of client IDs with one platform string; a plain holder with no checks, so either
 * may be null.
 */
package com.dradelio.mobsite.getway.domain.protocol.user.model;

import java.util.List;

/**
 * 1、没有推送通道商家绑定的客户端ID
 */
public class RegisterNoPlatform {
	private List<String> ids;
	private String platform;

	public List<String> getIds() {
		return ids;
	}

	public String getPlatform() {
		return platform;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
