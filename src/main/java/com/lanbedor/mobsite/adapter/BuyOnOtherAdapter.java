/*
 * Renders one card per BuyOnOtherIntroduction: it joins category names, then city and market
 * names, into text lines, builds a service line from four support flags, shows an auth badge, and
 * switches labels, price and contact view by mode. Mode "order_sure" shows the price row and a
 * fixed contact text; any other mode hides the price and shows the contact only when the buy flag
 * equals 2. A visible contact view gets an IntroductionClickListener that hands that row's item to
 * the public listener field.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

import java.util.List;

public final class BuyOnOtherAdapter extends
		ActivityBaseAdapter<BuyOnOtherIntroduction> {
	/**
	 * Set by the host and read at click time by IntroductionClickListener, so clicks are ignored
	 * while it is null.
	 */
	public OnItemClickListener listener;

	/**
	 * Replaced by the constructor argument; only the exact value "order_sure" changes rendering.
	 */
	private String mode = "supply";

	public BuyOnOtherAdapter(Activity activity,
			List<BuyOnOtherIntroduction> items, String mode) {
		super(activity);
		// Keeps the caller's list by reference, replacing the empty list the base constructor
		// made.
		this.items = items;
		this.mode = mode;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BuyOnOtherViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_shopping_service, null, false);

			holder = new BuyOnOtherViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.description = (TextView) convertView
					.findViewById(R.id.tv_description);
			holder.place = (TextView) convertView.findViewById(R.id.tv_place);
			holder.category = (TextView) convertView
					.findViewById(R.id.tv_category);
			holder.authIcon = (ImageView) convertView
					.findViewById(R.id.tv_auth_state);
			holder.descriptionText = (TextView) convertView
					.findViewById(R.id.tv_description_text);
			holder.placeText = (TextView) convertView
					.findViewById(R.id.tv_place_text);
			holder.categoryText = (TextView) convertView
					.findViewById(R.id.tv_category_text);
			holder.freight = (TextView) convertView
					.findViewById(R.id.tv_freight);
			holder.freightLayout = (LinearLayout) convertView
					.findViewById(R.id.tv_freight_layout);
			holder.contact = (TextView) convertView
					.findViewById(R.id.shopping_service_item_contact);
			holder.contactLine = convertView
					.findViewById(R.id.shopping_service_item_contact_line);

			convertView.setTag(holder);
		} else {
			holder = (BuyOnOtherViewHolder) convertView.getTag();
		}

		BuyOnOtherIntroduction introduction = getItem(position);

		holder.title.setText(introduction.getName());
		if (introduction.getCategories() != null
				&& introduction.getCategories().size() > 0) {

			// Names are joined with "、", e.g. categories A and B give "A、B". While the text is
			// still empty, the next name replaces it, so leading null or empty names are dropped;
			// a null name after a non-empty one is appended as "null".
			String categoryStr = "";
			for (BaseTree category : introduction.getCategories()) {
				if (TextUtils.isEmpty(categoryStr)) {
					categoryStr = category.getName();
				} else {
					categoryStr = categoryStr + "、" + category.getName();
				}
			}

			if (!TextUtils.isEmpty(categoryStr)) {
				holder.category.setText(categoryStr);
			} else {
				holder.category.setText("无");
			}
		} else {
			holder.category.setText("无");
		}

		// Cities and markets share one string, cities first, e.g. city X and market Y give "X、Y";
		// with neither, the placeholder "无" is shown.
		String placeStr = "";
		if (introduction.getCities() != null
				&& introduction.getCities().size() > 0) {

			for (BaseTree city : introduction.getCities()) {
				if (TextUtils.isEmpty(placeStr)) {
					placeStr = city.getName();
				} else {
					placeStr = placeStr + "、" + city.getName();
				}
			}
		}

		if (introduction.getMarkets() != null
				&& introduction.getMarkets().size() > 0) {

			for (BaseTree market : introduction.getMarkets()) {
				if (TextUtils.isEmpty(placeStr)) {
					placeStr = market.getName();
				} else {
					placeStr = placeStr + "、" + market.getName();
				}
			}
		}

		if (TextUtils.isEmpty(placeStr)) {
			holder.place.setText("无");
		} else {
			holder.place.setText(placeStr);
		}

		String serviceStr = "";

		// Each service counts only when its flag equals 2, and the names are added in a fixed
		// order, e.g. check and buy flags of 2 give "代验收、代买货". intValue() throws if a flag is
		// null.
		if (2 == introduction.getCheckSupported().intValue()) {
			serviceStr = serviceStr + "代验收";
		}

		if (2 == introduction.getLogisticsSupported().intValue()) {
			if (TextUtils.isEmpty(serviceStr)) {
				serviceStr = serviceStr + "代发货";
			} else {
				serviceStr = serviceStr + "、代发货";
			}
		}

		if (2 == introduction.getBuySupported().intValue()) {
			if (TextUtils.isEmpty(serviceStr)) {
				serviceStr = serviceStr + "代买货";
			} else {
				serviceStr = serviceStr + "、代买货";
			}
		}

		if (2 == introduction.getGatherSupported().intValue()) {
			if (TextUtils.isEmpty(serviceStr)) {
				serviceStr = serviceStr + "代集货";
			} else {
				serviceStr = serviceStr + "、代集货";
			}
		}

		if (TextUtils.isEmpty(serviceStr)) {
			holder.description.setText("无");
		} else {
			holder.description.setText(serviceStr);
		}
		
		// Types 1 and 2 pick distinct badges; null or any other value hides the badge, which a
		// recycled row needs so the previous row's badge does not remain.
		if (introduction.getAuthType() != null) {
			switch (introduction.getAuthType()) {
			case 1:
				holder.authIcon.setVisibility(View.VISIBLE);
				holder.authIcon
						.setImageResource(R.drawable.shopping_service_person);
				break;
			case 2:
				holder.authIcon.setVisibility(View.VISIBLE);
				holder.authIcon
						.setImageResource(R.drawable.shopping_service_company);
				break;
			default:
				holder.authIcon.setVisibility(View.GONE);
				break;
			}
		} else {
			holder.authIcon.setVisibility(View.GONE);
		}

		// Both branches set the visibility of freightLayout, contact and contactLine, so a
		// recycled row does not keep another row's state.
		if ("order_sure".equals(mode)) {

			holder.descriptionText.setText("代购服务：");
			holder.categoryText.setText("代购品类：");
			holder.placeText.setText("代购区域：");

			holder.freightLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(introduction.getBuyPrice())) {
				holder.freight.setText(introduction.getBuyPrice());
			} else {
				holder.freight.setText("无");
			}

			holder.contactLine.setVisibility(View.VISIBLE);
			holder.contact.setVisibility(View.VISIBLE);
			holder.contact.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			holder.contact.setTextColor(Color.parseColor("#23AC38"));
			holder.contact.setText("电话议价");
			// Clears any drawables around the contact text in this mode.
			holder.contact.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		} else {

			holder.freightLayout.setVisibility(View.GONE);

			// Uses the same value-2 rule as the service line but checks for null first.
			if (introduction.getBuySupported() != null
					&& introduction.getBuySupported().intValue() == 2) {
				holder.contactLine.setVisibility(View.VISIBLE);
				holder.contact.setVisibility(View.VISIBLE);
				holder.contact.setGravity(Gravity.CENTER_VERTICAL);
				holder.contact.setTextColor(Color.parseColor("#999999"));
				holder.contact.setText("申请代购");
			} else {
				holder.contactLine.setVisibility(View.GONE);
				holder.contact.setVisibility(View.GONE);
			}
		}

		// Each bind attaches a new listener holding this row's introduction, so a recycled row
		// never reports the previous item; a hidden row keeps its old listener, but a GONE view
		// receives no clicks.
		if (holder.contact.getVisibility() == View.VISIBLE) {

			holder.contact
					.setOnClickListener(new IntroductionClickListener(this,
							introduction));
		}

		return convertView;
	}
}
