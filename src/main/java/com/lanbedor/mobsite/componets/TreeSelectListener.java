/*
 * Callback that receives the BaseTree node the user picked.
 */
package com.lanbedor.mobsite.componets;

import com.dradelio.mobsite.getway.domain.base.BaseTree;

/**
 * 地区/分类树节点选择回调
 */
public interface TreeSelectListener {

	void onTreeSelected(BaseTree tree);
}
