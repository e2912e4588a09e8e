/*
 * One grade entry for a response: its id, an image string and a name, all nullable. Unlike the
 * BaseDomain classes, it has no inherited fields and no toString override.
 */
package com.dradelio.mobsite.getway.domain;

public class GradeResp {

	private Long gradeId;
	private String gradeImg;
	private String gradeName;
	
	public Long getGradeId() {
		return gradeId;
	}
	public String getGradeImg() {
		return gradeImg;
	}
	public String getGradeName() {
		return gradeName;
	}
	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}
	public void setGradeImg(String gradeImg) {
		this.gradeImg = gradeImg;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	
	
}
