package com.lanbedor.pnr.seller.componets;

/**
 * 列表点击事件
 */
public interface ItemSelectListener {

    /**
     * 选中一项的回调
     * 
     * @param index 选中的项序号
     */
    void onItemSelected(int index);
}
