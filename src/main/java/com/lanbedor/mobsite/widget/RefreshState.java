/*
 * Enum of four pull-to-refresh states, from normal through loading.
 */
package com.lanbedor.mobsite.widget;

enum RefreshState {
	LV_NORMAL, LV_PULL_REFRESH, LV_RELEASE_REFRESH, LV_LOADING
}
