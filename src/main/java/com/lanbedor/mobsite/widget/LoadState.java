/*
 * Enum of three load states: normal, loading and over.
 */
package com.lanbedor.mobsite.widget;

enum LoadState {
	LV_NORMAL, LV_LOADING, LV_OVER
}
