/*
 * Item listener for photos in the describe activity's rich editor. A tap opens the photo's local
 * file in the full-screen viewer as a one-image list. A long press shows a ListDialog of
 * imageOptions, and PostGoodsDescribeDeleteListener handles the choice for that position.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.text.TextUtils;

import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.componets.ItemListener;
import com.lanbedor.pnr.seller.componets.ListDialog;
import com.lanbedor.pnr.seller.componets.RichEditText;

import java.util.ArrayList;

final class PostGoodsDescribeImageListener implements ItemListener {
    final PostGoodsDescribeActivity activity;

    PostGoodsDescribeImageListener(PostGoodsDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        RichEditText editor = activity.richEditor;
        String url;
        // A position at or past the end of the photo list gives an empty path, so the tap is
        // ignored.
        if (editor.photos.size() > pos) {
            url = editor.photos.get(pos).filePath;
        } else {
            url = "";
        }
        if (!TextUtils.isEmpty(url)) {
            ArrayList<ImageEntity> imgList = new ArrayList<>();
            // A one-entry list shown from index 0 keeps the viewer on this photo; request code 121
            // identifies the viewer's result.
            ImageEntity entity = new ImageEntity(0);
            entity.setLocalUrl(url);
            imgList.add(entity);
            Intent intent = new Intent(activity.context, ShowBigPicActivity.class);
            intent.putExtra("imgList", imgList);
            intent.putExtra("imgPosition", 0);
            activity.startActivityForResult(intent, 121);
        }
    }

    @Override
    public void onItemLongClick(int pos) {
        // The dialog is kept in the activity's progressHolder field, replacing whatever was stored
        // there before.
        activity.progressHolder = new ListDialog(activity.context,
                activity.imageOptions, new PostGoodsDescribeDeleteListener(this, pos));
        activity.progressHolder.show();
    }
}
