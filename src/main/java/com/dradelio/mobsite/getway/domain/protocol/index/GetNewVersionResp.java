/*
 * Returns the latest version details: version, download url, remark and update level, the last
 * meant to be one of the LEVEL constants. Each value is kept twice, in a current field and a
 * deprecated short-named field, and each setter writes the same argument to both so the pair stays
 * in step. Getters return the current field when it is non-null, and otherwise the deprecated one.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 获取最新版本信息响应请求信息
 */
public class GetNewVersionResp extends BaseResp {
    /**
     * 可以忽略
     */
    public static final int LEVEL_IGNORE = 0;
    /**
     * 不能忽略
     */
    public static final int LEVEL_FORCED = 1;
    /**
     * 建议更新
     */
    public static final int LEVEL_UPGRADE = 2;

    /**
     * 兼容旧版字段
     */
    @Deprecated
    private String v;
    @Deprecated
    private String u;
    @Deprecated
    private String r;
    @Deprecated
    private Integer l;

    private String newVersion;
    private String url;
    private String versionRemark;
    private Integer level;

    public Integer getLevel() {
        return level == null ? l : level;
    }

    public String getNewVersion() {
        return newVersion == null ? v : newVersion;
    }

    public String getUrl() {
        return url == null ? u : url;
    }

    public String getVersionRemark() {
        return versionRemark == null ? r : versionRemark;
    }

    /**
     * Example: setLevel(LEVEL_FORCED) leaves level and l both at 1, so getLevel returns 1;
     * setLevel(null) clears both, and getLevel returns null.
     */
    public void setLevel(Integer level) {
        if (level == null) {
            this.level = l;
        }
        this.level = level;
        this.l = level;
    }

    public void setNewVersion(String newVersion) {
        if (newVersion == null) {
            this.newVersion = v;
        }
        this.newVersion = newVersion;
        this.v = newVersion;
    }

    public void setUrl(String url) {
        if (url == null) {
            this.url = u;
        }
        this.url = url;
        this.u = url;
    }

    public void setVersionRemark(String versionRemark) {
        if (versionRemark == null) {
            this.versionRemark = r;
        }
        this.versionRemark = versionRemark;
        this.r = versionRemark;
    }
}
