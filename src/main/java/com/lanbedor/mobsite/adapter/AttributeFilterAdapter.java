/*
 * Builds a single-choice attribute list from the first id-to-name map it is given, puts an entry
 * with id -1 at the top, and marks the row whose id equals selectedId. getView also stores the
 * marked row's value in selected, so selected follows the last checked row that was drawn rather
 * than being looked up. Rows are recycled through AttributeViewHolder.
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
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AttributeFilterAdapter extends BaseAdapter {
	/**
	 * Compared with each row's id using Long.equals; null matches no row, and -1L matches the
	 * synthetic first entry.
	 */
	public Long selectedId;
	/**
	 * Starts as the synthetic id -1 entry, the same object placed at index 0, and is replaced
	 * whenever getView draws the checked row.
	 */
	public AttributeValue selected;
	private List<AttributeValue> values = new ArrayList<AttributeValue>();
	private Context context;

	public AttributeFilterAdapter(ArrayList<HashMap<Long, String>> valuesMap,
			Long selectedId, Context context) {
		addValues(valuesMap);
		this.selectedId = selectedId;
		this.context = context;
		selected = new AttributeValue();
		selected.setName(context.getString(R.string.str_goods_list_item_all));
		selected.setId(-1L);
		// Only index 0 is checked for an existing -1 entry, and HashMap iteration order decides
		// which entry lands there; an empty first map makes values.get(0) throw.
		if (-1 != values.get(0).getId()) {
			values.add(0, selected);
		}
	}

	private void addValues(ArrayList<HashMap<Long, String>> valuesMap) {
		// Only the first map of the list is read; an empty list throws, and the values are
		// appended in the map's iteration order.
		Set<Map.Entry<Long, String>> entrys = valuesMap.get(0).entrySet();
		Iterator<Map.Entry<Long, String>> iterator = entrys.iterator();
		Map.Entry<Long, String> entry;

		while (iterator.hasNext()) {
			entry = iterator.next();
			AttributeValue attributeValue = new AttributeValue();
			attributeValue.setId(entry.getKey());
			attributeValue.setName(entry.getValue());
			values.add(attributeValue);
		}

	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public Object getItem(int position) {
		return values.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttributeViewHolder attrViewHolder;
		if (convertView == null) {

			attrViewHolder = new AttributeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_goods_place_filter_item, null);
			attrViewHolder.idView = ((TextView) convertView
					.findViewById(R.id.attr_id_tv));
			attrViewHolder.nameView = ((TextView) convertView
					.findViewById(R.id.attr_name_tv));

			attrViewHolder.checkView = ((ImageView) convertView
					.findViewById(R.id.filter_choose_iv));

			convertView.setTag(attrViewHolder);
		} else {
			attrViewHolder = (AttributeViewHolder) convertView.getTag();
		}

		AttributeValue attributeValue = this.values.get(position);
		// Appending an empty string turns the id into its decimal text, e.g. 42 becomes "42".
		attrViewHolder.idView.setText(attributeValue.getId() + "");
		attrViewHolder.nameView.setText(attributeValue.getName());

		if (attributeValue.getId().equals(selectedId)) {
			attrViewHolder.checkView.setVisibility(View.VISIBLE);
			// Changes only as a side effect of drawing, so it stays stale until the checked row
			// has been bound at least once.
			selected = attributeValue;
		} else {
			attrViewHolder.checkView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
