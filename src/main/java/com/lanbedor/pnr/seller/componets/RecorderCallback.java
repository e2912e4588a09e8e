package com.lanbedor.pnr.seller.componets;

/**
 * 录制完成的回调
 */
public interface RecorderCallback {

    /**
     * 录制完成的操作
     */
    void onRecordComplete();

    /**
     * 录制中的进度条
     * 
     * @param progress 进度条
     */
    void onRecordProgress(int progress);
}
