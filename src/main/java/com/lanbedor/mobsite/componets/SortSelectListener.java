/*
 * Callback that receives the chosen sort position and the name displayed for it.
 */
package com.lanbedor.mobsite.componets;

/**
 * 排序方式选择回调：序号和显示的名称
 */
public interface SortSelectListener {

	void onSortSelected(int index, String name);
}
