/*
 * Listens for MediaRecorder info events; when the maximum recording duration is reached, it resets
 * the owning MovieRecorderView and then tells that view's infoListener, if set, that recording is
 * complete.
 */
package com.lanbedor.pnr.seller.componets;

import android.media.MediaRecorder;

/**
 * 录像的信息处理
 */
public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final MovieRecorderView view;

    public RecorderInfoListener(MovieRecorderView view) {
        this.view = view;
    }

    @Override
    public final void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            this.view.reset();
            if (this.view.infoListener != null) {
                this.view.infoListener.onRecordComplete();
            }
        }
    }
}
