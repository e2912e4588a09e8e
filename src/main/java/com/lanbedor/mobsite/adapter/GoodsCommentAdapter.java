/*
 * Shows product appraisals as rows of creator name with creation date, comment text and a rating
 * label picked from the score. Rows are recycled through a GoodsCommentViewHolder kept in the view
 * tag, and every field is reset on each bind.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.AppraiseInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public final class GoodsCommentAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private String logTag = "GoodsDetailCommentListAdapter";
	
	private Context context;
	/**
	 * Public and read on every call, so changes made through it show once the list is notified.
	 */
	public List<AppraiseInfo> appraiseList;
	/**
	 * Formats creation times as four-digit year, month and day joined by hyphens, with no time of
	 * day.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public GoodsCommentAdapter(Context context, List<AppraiseInfo> appraises) {
		this.context = context;
		this.appraiseList = appraises;
	}

	@Override
	public int getCount() {
		return appraiseList == null ? 0 : appraiseList.size();
	}

	@Override
	public Object getItem(int position) {
		return appraiseList == null ? Integer.valueOf(0) : appraiseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsCommentViewHolder holder;
		if (convertView == null) {
			holder = new GoodsCommentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_detail_comment_detail_listview_item_layout, null);
			holder.nameDateView = 
					(TextView) convertView.findViewById(R.id.tv_goods_detail_comment_detail_list_item_name_and_date);
			holder.contentView = 
					(TextView) convertView.findViewById(R.id.tv_goods_detail_comment_detail_list_item_content);
			holder.rateView = 
					(TextView) convertView.findViewById(R.id.tv_goods_detail_comment_detail_listview_item_rate);
			convertView.setTag(holder);
		} else {
			holder = (GoodsCommentViewHolder) convertView.getTag();
		}

		AppraiseInfo appraiseInfo = appraiseList.get(position);
		holder.contentView.setText(appraiseInfo.getContent());
		// Creator and date are separated by two spaces.
		holder.nameDateView.setText(appraiseInfo.getCreator() + "  " + dateFormat.format(appraiseInfo.getCreateTime()));
		// The score is unboxed, so each appraisal needs one; 5 maps to good, 3 to medium, 1 to
		// bad, and any other value, such as 4 or 2, falls back to good.
		switch (appraiseInfo.getScore().intValue()) {
		case 5:
			holder.rateView.setText(context.getString(R.string.goods_comment_good));
			break;
		case 3:
			holder.rateView.setText(context.getString(R.string.goods_comment_medium));
			break;
		case 1:
			holder.rateView.setText(context.getString(R.string.goods_comment_bad));
			break;
		default:
			holder.rateView.setText(context.getString(R.string.goods_comment_good));
			break;
		}
		return convertView;
	}
}
