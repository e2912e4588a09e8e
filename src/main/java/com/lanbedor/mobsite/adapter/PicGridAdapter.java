/*
 * Adapter for a message's picture grid, showing one ImageView cell per URL. Images load through
 * the shared ImageLoader with the app's common display options. Cells are recycled through a
 * PicViewHolder kept in the view tag.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class PicGridAdapter extends BaseAdapter
{

    public PicGridAdapter(List<String> urls, Context ctx)
    {
        picUrls = urls;
        context = ctx;
    }

    public final int getCount()
    {
        return picUrls.size();
    }

    public final Object getItem(int position)
    {
        return picUrls.get(position);
    }

    public final long getItemId(int position)
    {
        // Ids are just positions, because the list holds plain URL strings with no ids of their
        // own.
        return (long)position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        PicViewHolder holder;
        // A cell is inflated only when no recycled view is passed in. The holder spares a
        // findViewById on every bind.
        if(view == null)
        {
            holder = new PicViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.supply_msg_pic_item, null);
            holder.picView = (ImageView)view.findViewById(R.id.iv_pic);
            view.setTag(holder);
        } else
        {
            holder = (PicViewHolder)view.getTag();
        }
        String url = picUrls.get(position);
        // A null entry makes no load request.
        if(url != null)
            ImageLoader.getInstance().displayImage(url, holder.picView, BaseApplication.imageOptions);
        return view;
    }

    private List<String> picUrls;
    private Context context;
}
