package com.lanbedor.pnr.seller.componets;

/**
 * 网络回调的接口
 */
public interface DataCallback {
    /**
     * 网络请求成功回调
     * 
     * @param data 返回的byte数据
     */
    void onData(byte[] data);
}
