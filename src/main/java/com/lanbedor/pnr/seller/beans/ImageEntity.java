/*
 * Serializable holder for one picture or video slot, keyed by the id passed to the constructor. It
 * holds a remote url, a local path, a video path, and flags for add, upload success and video.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

public class ImageEntity implements Serializable {
	private int id;
	private String url = null;
	private String localUrl = null;
	private boolean isAdd = false;
	private boolean upLoadSuccess = false;
	private boolean isVideo=false;
	private String videoPath="";

	/**
	 * Only id is required. url and localUrl start null, videoPath starts empty, and all three
	 * flags start false.
	 */
	public ImageEntity(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public String getLocalUrl() {
		return localUrl;
	}

	public String getUrl() {
		return url;
	}
	public String getVideoPath() {
		return videoPath;
	}

	/**
	 * Nothing ties the flags to the paths. For example, upload success stays false even after url
	 * is set, until setUpLoadSuccess is called.
	 */
	public boolean isAdd() {
		return isAdd;
	}
	public boolean isUpLoadSuccess() {
		return upLoadSuccess;
	}
	public boolean isVideo() {
		return isVideo;
	}

	public void setAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}
	public void setUpLoadSuccess(boolean upLoadSuccess) {
		this.upLoadSuccess = upLoadSuccess;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
}
