/*
 * Shows a grid of image entities. An add entity draws a fixed add icon; any other entity draws a
 * thumbnail decoded from its local path or an image loaded from its URL, plus a play icon for
 * videos. Taps are not handled here: each cell's ImageClickListener forwards them to the Handler
 * passed in, so the owner decides what adding or opening an item does. The entity list is held by
 * reference, so the owner's changes appear the next time getView runs.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<ImageEntity> entities;
    /**
     * Side length in pixels of the square thumbnail cut from a local file.
     */
    private int thumbSize = 100;
    Handler handler;

    public ImageGridAdapter(Context context, List<ImageEntity> entities,Handler handler) {
        this.context = context;
        this.entities = entities;
        this.handler  = handler;
    }

    @Override
    public final int getCount() {
        return entities.size();
    }

    @Override
    public final Object getItem(int index) {
        return entities.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // Each call inflates a new cell and ignores convertView, so the holder lives only for this
        // call.
        PicViewHolder holder = new PicViewHolder();
        View view = View.inflate(context, R.layout.view_pic_item, null);
        holder.pic = (ImageView) view.findViewById(R.id.cvPic);
        holder.playIcon = (ImageView) view.findViewById(R.id.cvPlay);
        final ImageEntity entity = entities.get(index);
        final int position = index;
        if (entity.isAdd()) {
            holder.pic.setImageResource(R.drawable.seller_icon_addimage);
            holder.playIcon.setVisibility(View.GONE);
        } else {
            // A local path takes precedence over a remote URL. With neither, the freshly inflated
            // image view keeps whatever its layout sets.
            if (!TextUtils.isEmpty(entity.getLocalUrl())) {
                holder.pic.setImageBitmap(getImageThumbnail(entity.getLocalUrl(),
                        thumbSize, thumbSize));
            } else if(entity.getUrl() != null){
                ImageLoader.getInstance()
                .displayImage(entity.getUrl(), holder.pic, BaseApplication.imageOptions);
            }
            if (entity.isVideo()) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
        }
        holder.pic.setOnClickListener(new ImageClickListener(this,entity,position));
        return view;
    }

    // 先只读取尺寸，按较小的缩放比例采样，再截取指定大小的缩略图
    private static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image with thumbSize 100 gives ratios 40 and 30. Using the smaller
        // one, 30, decodes to about 133x100, so both sides still cover the thumbnail before
        // cropping.
        int widthRatio = options.outWidth / width;
        int heightRatio = options.outHeight / height;
        int sampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        // An image smaller than the thumbnail gives a ratio of 0, which is raised to 1 so it
        // decodes at full size.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        // extractThumbnail scales and center-crops to width by height. OPTIONS_RECYCLE_INPUT
        // recycles the intermediate decoded bitmap.
        return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(imagePath, options),
                width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

}
