package com.lanbedor.mobsite;

/**
 * Attribute arrays for obtainStyledAttributes in the app's custom views. Each array lists its
 * attributes in the order the view reads them by index; the attributes are declared in that same
 * order in res/values/attrs_infra.xml, so their ids ascend as obtainStyledAttributes requires.
 */
public final class StyleableAttributes {

	/** 0 colour, 1 side padding, 2 bar height, 3 bottom margin */
	public static final int[] Indicator = { R.attr.indicatorColor, R.attr.indicatorPadding,
			R.attr.indicatorHeight, R.attr.indicatorBottomMargin };

	/** 0 content, 1 label */
	public static final int[] OrderDetailTextView = { R.attr.orderDetailContent, R.attr.orderDetailLabel };

	/** 0 title, 1 subtitle, 2 icon, 3 checked */
	public static final int[] SettingItem = { R.attr.settingTitle, R.attr.settingSubtitle,
			R.attr.settingIcon, R.attr.settingChecked };

	/**
	 * 0 left button visible, 1 left text, 2 right drawable, 3 right text, 4 title, 5 title
	 * clickable, 6 search mode, 7 left drawable, 8 second right drawable, 9 second right text,
	 * 10 theme style
	 */
	public static final int[] seller_HeaderBar = { R.attr.headerLeftVisible, R.attr.headerLeftText,
			R.attr.headerRightDrawable, R.attr.headerRightText, R.attr.headerTitle,
			R.attr.headerTitleClickable, R.attr.headerSearchMode, R.attr.headerLeftDrawable,
			R.attr.headerRightDrawable2, R.attr.headerRightText2, R.attr.headerThemeStyle };

	private StyleableAttributes() {
	}
}
