/*
 * Version check answer telling the client whether and how to upgrade: package address, MD5,
 * description, version name, a force flag and a patch flag.
 */
package com.dradelio.mobsite.getway.domain.protocol.version;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class CheckVersionResp extends BaseResp {
	/*
	 * 版本是否需要强制升级 1,强制升级 2,可选升级 0,无需升级(忽略)
	 */
	public static final int FORCE_FLAG_FORCED = 1;// 强制升级
	/**
	 * forceFlag takes one of these three ints, but the field itself is an Integer with no default,
	 * so it stays null until set.
	 */
	public static final int FORCE_FLAG_UPGRADE = 2;// 可选升级
	public static final int FORCE_FLAG_IGNORE = 0;// 无需升级

	private String appMd5;//包的md5值
	private String appUrl;// app地址
	private String description;// 描述
	private Integer forceFlag;// 强弱开关
	private Integer patchFlag;// app属于,全量升级app增量升级的开关标志
	private String versionName;// versionName

	public CheckVersionResp() {
		super();
		// Defaults patchFlag to 2 so a response built without calling setPatchFlag still sends 2
		// rather than null.
		patchFlag = 2;
	}

	public String getAppMd5() {
		return appMd5;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getDescription() {
		return description;
	}

	public Integer getForceFlag() {
		return forceFlag;
	}

	public Integer getPatchFlag() {
		return patchFlag;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setAppMd5(String appMd5) {
		this.appMd5 = appMd5;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setForceFlag(Integer forceFlag) {
		this.forceFlag = forceFlag;
	}

	public void setPatchFlag(Integer patchFlag) {
		this.patchFlag = patchFlag;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
