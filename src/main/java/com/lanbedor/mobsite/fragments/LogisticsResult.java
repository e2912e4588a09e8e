/*
 * A serializable value holding what LogisticsOrderResultFragment displays, created through
 * LogisticsResultBuilder, with package-private fields assigned in the constructor.
 */
package com.lanbedor.mobsite.fragments;

import android.graphics.Color;

import java.io.Serializable;

public final class LogisticsResult implements Serializable {
	
	/**
	 * Positive-button colours paired with the blue and green header themes.
	 */
	static final int BLUE_COLOR = Color.parseColor("#1b6ba5");
	
	static final int GREEN_COLOR = Color.parseColor("#23ac38");
	
	boolean blueTheme;
	
	boolean successful;
	
	String title;
	
	String headerTitle;
	
	String description;
	
	String positiveText;
	
	String negativeText;

	/**
	 * negativeText comes before positiveText in this parameter list, so callers must keep that
	 * order.
	 */
	LogisticsResult(boolean blueTheme, boolean successful, String title, String headerTitle, String description, String negativeText, String positiveText) {
		super();
		this.blueTheme = blueTheme;
		this.successful = successful;
		this.title = title;
		this.headerTitle = headerTitle;
		this.description = description;
		this.negativeText = negativeText;
		this.positiveText = positiveText;
	}
	
}
