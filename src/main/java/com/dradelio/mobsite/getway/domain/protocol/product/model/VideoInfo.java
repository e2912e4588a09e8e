/*
 * Describes one video attached to a product: a file id, a cover image URL, a video URL and two
 * Integer codes, source and status, whose meanings this class does not define.
 */
package com.dradelio.mobsite.getway.domain.protocol.product.model;

public class VideoInfo {

	private String fileId;
	
	private String imgUrl;
	
	/**
	 * Source and status are boxed, so an unset code reads as null rather than 0.
	 */
	private Integer source;
	
	private Integer status;
	
	private String videoUrl;

	public String getFileId() {
		return fileId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public Integer getSource() {
		return source;
	}

	public Integer getStatus() {
		return status;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	
}
