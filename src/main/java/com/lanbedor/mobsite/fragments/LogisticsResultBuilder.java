/*
 * A mutable builder whose public fields start as null strings and false flags; each build call
 * copies their current values into a new LogisticsResult.
 */
package com.lanbedor.mobsite.fragments;

public final class LogisticsResultBuilder {
	
	public String title;
	
	public String headerTitle;
	
	public String description;
	
	public String negativeText;
	
	public String positiveText;
	
	public boolean blueTheme = false;
	
	/** {@code false} - 操作失败 ；{@code true} - 操作成功*/
	public boolean successful = false;
	
	public final LogisticsResult build() {
		return new LogisticsResult(blueTheme, successful, title, headerTitle, description, negativeText, positiveText);
	}
	
}
