/*
 * Dismisses the dialog, shows the loading dialog and restarts the picture upload with a rebuilt
 * bitmap list. If failedIndexes has entries, the new list holds the failed bitmaps plus the last
 * one, and failedIndexes is cleared. Otherwise the list is empty when uploadPictures runs.
 */
package com.lanbedor.mobsite;

import android.graphics.Bitmap;
import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

import java.util.ArrayList;

final class DeletePhotosClickListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;
    final CommonDialog dialog;

    DeletePhotosClickListener(DrawbackAppealActivity drawbackAppealActivity, CommonDialog commonDialog) {
        super();
        activity = drawbackAppealActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        // 将失败的列表重新放入列表中
        dialog.dismiss();
        activity.loadingDialog.show();
        ArrayList<Bitmap> currentBitmaps = new ArrayList<Bitmap>();
        if (activity.failedIndexes.size() > 0) {
            // 添加失败的数据
            for (int item : activity.failedIndexes) {
                // failedIndexes holds positions in the current bitmaps list, so they are read
                // before bitmaps is replaced. Example: four bitmaps with failures at 0 and 2
                // become [b0, b2, b3].
                currentBitmaps.add(activity.bitmaps.get(item));
            }
            // 添加当前的最后一个
            currentBitmaps.add(activity.bitmaps.get(activity.bitmaps.size() - 1));
            activity.failedIndexes.clear();
        }
        activity.bitmaps = currentBitmaps;
        activity.uploadPictures();
    }
}
