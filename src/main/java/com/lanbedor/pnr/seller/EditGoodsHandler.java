/*
 * Handler for the goods editing screen's messages: what 1 opens the picker for adding an image,
 * and what 2 opens a full-size viewer at the tapped image.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.util.ActivityHelper;

final class EditGoodsHandler extends Handler {
    final EditGoodsInfoActivity activity;
    EditGoodsHandler(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // The add placeholder leaves the list while picking; ImageAddCallback puts it back
            // once the pick completes.
            if (activity.images.contains(activity.addEntity)) {
                activity.images.remove(activity.addEntity);
            }
            // Post-increment: with nextId 3 the new entity gets id 3 and nextId becomes 4, so ids
            // stay distinct.
            activity.pendingEntity = new ImageEntity(activity.nextId++);
            // The helper is built once and then reused, keeping a single completion callback
            // across opens.
            if (activity.helper == null) {
                activity.helper = new ActivityHelper(activity);
                activity.helper.listener = new ImageAddCallback(activity);
            }
            activity.helper.show(activity.findViewById(R.id.main_content), 1,
                    new OpenRecorderClickListener(activity),
                    new OpenCameraClickListener(activity),
                    new EditGoodsPickClickListener(activity),
                    new EditGoodsAddImageClickListener(activity));
            break;

        case 2:
            Intent intent = new Intent(activity, ShowBigPicActivity.class);
            // msg.arg1 carries the tapped image's position; the viewer's reply comes back under
            // request code 121.
            intent.putExtra("imgList", activity.images);
            intent.putExtra("imgPosition", msg.arg1);
            activity.startActivityForResult(intent, 121);
            break;
        default:
            break;
        }
    }

}
