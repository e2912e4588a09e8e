/*
 * Turns a tap on one image grid cell into a message for the grid's Handler: what 1 for the add
 * cell, or what 2 with the entity in obj and its position in arg1.
 */
package com.lanbedor.pnr.seller.adapter;

import android.os.Message;
import android.view.View;

import com.lanbedor.pnr.seller.beans.ImageEntity;

final class ImageClickListener implements View.OnClickListener {
    
    final ImageEntity entity;
    final int position;
    final ImageGridAdapter adapter;

    ImageClickListener(ImageGridAdapter adapter,ImageEntity entity,int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (entity.isAdd()) {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message message = Message.obtain();
            message.what = 1;
            adapter.handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.obj = entity;
            message.arg1 = position;
            message.what = 2;
            adapter.handler.sendMessage(message);
        }
    }
}
