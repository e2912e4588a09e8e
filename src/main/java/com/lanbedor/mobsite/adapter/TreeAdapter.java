/*
 * Lists BaseTree nodes by name and shows an arrow when a node reports a further level. The trees
 * list is public and read directly, so a caller who replaces or edits it must call
 * notifyDataSetChanged to redraw.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.List;

public final class TreeAdapter extends BaseAdapter {

	public List<BaseTree> trees;

	private Context context;

	public TreeAdapter(Context context, List<BaseTree> trees) {
		this.context = context;
		this.trees = trees;
	}

	@Override
	public int getCount() {
		return trees.size();
	}

	@Override
	public Object getItem(int position) {
		return trees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TreeViewHolder treeViewHolder;
		if (convertView == null) {

			treeViewHolder = new TreeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_attr, null);
			treeViewHolder.nameView = ((TextView) convertView.findViewById(R.id.tv_place_name));

			treeViewHolder.arrowView = ((ImageView) convertView
					.findViewById(R.id.iv_arrow));

			convertView.setTag(treeViewHolder);
		} else {
			treeViewHolder = (TreeViewHolder) convertView.getTag();
		}

		BaseTree region = this.trees.get(position);

		String nameStr = region.getName();
		// Only the text before the first comma is shown, e.g. "A,B" shows "A". A name made only of
		// commas splits into an empty array, and index 0 then throws; a null name throws at
		// contains.
		if (nameStr.contains(",")) {
			nameStr = nameStr.split(",")[0];
		}

		treeViewHolder.nameView.setText(nameStr);

		// A null value or any value other than 1 hides the arrow; both branches set visibility
		// because rows are recycled.
		if (region.getHasNext() != null && region.getHasNext() == 1) {
			treeViewHolder.arrowView.setVisibility(View.VISIBLE);
		} else {
			treeViewHolder.arrowView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
