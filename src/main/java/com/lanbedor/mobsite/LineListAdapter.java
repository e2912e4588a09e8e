/*
 * Adapter that draws LineManageActivity's rows, where each row is a map holding a "check" flag
 * string and a "bean" CompanyLineVo. Each row shows start and end city names, plus a checkbox only
 * while the activity's bottom view is visible. Each bind attaches a new LineItemClickListener for
 * that row's map. It also resyncs the activity's check-all image, allChecked flag and delete
 * button, so these follow what the list draws.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyLineVo;

import java.util.HashMap;
import java.util.List;

final class LineListAdapter
  extends BaseAdapter
{
  final LineManageActivity activity;
  private Context context;
  /**
   * This is the list reference as passed to the constructor; the adapter reads it on each call, so
   * changes show after notifyDataSetChanged.
   */
  private List<HashMap<String, Object>> items;

  public LineListAdapter(LineManageActivity activity, Context context, List<HashMap<String, Object>> items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so a row's id shifts when rows above it are removed.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
      LineViewHolder holder;
    // The first use of a row view inflates the layout and caches its three child views in a
    // LineViewHolder tag. Recycled views reuse that tag and skip the findViewById lookups.
    if (convertView == null)
    {
        holder = new LineViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.line_manager_item, null);
      holder.startText = ((TextView)convertView.findViewById(R.id.tx_start));
      holder.endText = ((TextView)convertView.findViewById(R.id.tx_end));
      holder.checkIcon = ((ImageView)convertView.findViewById(R.id.img_check));
      convertView.setTag(holder);
    } else {
        holder = (LineViewHolder)convertView.getTag();
    }
    HashMap item = items.get(position);
    String check;
    // Checkboxes show only while the delete bar is visible.
    if (activity.bottomView.getVisibility() == View.VISIBLE)
    {
      holder.checkIcon.setVisibility(View.VISIBLE);
      check = item.get("check").toString();
      if ((check == null) || ("false".equals(check))) {
        holder.checkIcon.setImageResource(R.drawable.newuncheckbox);
      } else {
        holder.checkIcon.setImageResource(R.drawable.newcheckbox);
      }
    } else {
        holder.checkIcon.setVisibility(View.GONE);
    }
    CompanyLineVo lineVo = (CompanyLineVo)item.get("bean");
      lineVo.getFromCityId();
      holder.startText.setText(lineVo.getFromCityName());
      holder.endText.setText(lineVo.getToCityName());
      // A new listener per bind ties a recycled view to the map now at this position, not the one
      // it showed before.
      convertView.setOnClickListener(new LineItemClickListener(this, item));
      // This runs on every row bind, so scrolling also recomputes the check-all state and the
      // delete button.
      if (activity.isAllChecked())
      {
          activity.checkAllImage.setImageResource(R.drawable.newcheckbox);
          activity.allChecked = true;
      }
      else
      {
          activity.checkAllImage.setImageResource(R.drawable.newuncheckbox);
          activity.allChecked = false;
      }
      activity.updateDeleteButton();
    return convertView;
  }
}
