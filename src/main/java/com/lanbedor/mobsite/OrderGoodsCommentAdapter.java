/*
 * Shows one comment row per ordered product and keeps each row's score and text in the activity's
 * appraises map. The constructor creates a ProductAppraise for each product, keyed by SKU and
 * scored 5 by default. Each row's radio buttons and text watcher then write into that same object,
 * so the activity reads every choice from the map. Rows are inflated anew on each getView call and
 * restored from the map.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

final class OrderGoodsCommentAdapter extends BaseAdapter {

	/**
	 * Holds the most recently built row; getView replaces it on each call.
	 */
	OrderCommentViewHolder holder = null;
	private List<OrderProduct> products = null;
	private LayoutInflater inflater = null;
	final OrderGoodsCommentActivity activity;
	public OrderGoodsCommentAdapter(OrderGoodsCommentActivity activity, Context cxt, List products) {
		this.activity = activity;
		// When the context is null or its activity is finishing, no inflater is obtained, and
		// getView relies on it.
		if (cxt != null && !((Activity) cxt).isFinishing()) {
			inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		this.products = products;
		//默认为好评
		for (OrderProduct orderProduct : this.products) {
			ProductAppraise productAppraise = new ProductAppraise();
			productAppraise.setProductId(orderProduct.getId());
			productAppraise.setSku(orderProduct.getSku());
			if (productAppraise.getScore() == null
					|| productAppraise.getScore() == 0) {
				productAppraise.setScore(5);
			}
			// Products sharing a SKU share one map entry, so a later product overwrites the
			// earlier one's appraisal.
			activity.appraises.put(orderProduct.getSku(), productAppraise);
		}
		
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderProduct product = products.get(position);
		holder = new OrderCommentViewHolder();
		
		// The convertView argument is overwritten with a fresh inflation each time, so earlier
		// edits survive only through the appraises map.
		view = inflater.inflate(R.layout.comment_order_listitem_layout, parent, false);
		holder.goodsIcon = (ImageView) view.findViewById(R.id.tv_goods_icon);
		holder.goodsDescription = (TextView) view.findViewById(R.id.tv_goods_description);
		holder.goodAppraiseBox = (RadioButton) view.findViewById(R.id.cb_good_appraises);
		holder.middleAppraiseBox = (RadioButton) view.findViewById(R.id.cb_middle_appraises);
		holder.badAppraiseBox = (RadioButton) view.findViewById(R.id.cb_bad_appraises);
		holder.commentInput = (EditText) view.findViewById(R.id.edt_comment);
		view.setTag(holder);
		final ProductAppraise productAppraise = activity.appraises.get(product.getSku());
		
		// Only scores 1, 3 and 5 check a button; any other score leaves all three unchecked.
		switch (productAppraise.getScore()) {
			case 1 :  holder.badAppraiseBox.setChecked(true); 
		      break;
			case 3 : holder.middleAppraiseBox.setChecked(true);
		      break;
			case 5 : holder.goodAppraiseBox.setChecked(true);
		      break;
		    default: break;
		} 
		
		
		holder.goodAppraiseBox.setOnClickListener(new GoodAppraiseClickListener(this, productAppraise));
		
		holder.middleAppraiseBox.setOnClickListener(new MiddleAppraiseClickListener(this, productAppraise));
		
		holder.badAppraiseBox.setOnClickListener(new BadAppraiseClickListener(this, productAppraise));
		// Because the watcher is attached before setText below, restoring the saved text fires it
		// once and stores that same text again.
		holder.commentInput.addTextChangedListener(new AppraiseTextWatcher(this, productAppraise));
		holder.commentInput.setOnEditorActionListener(new AppraiseEditorActionListener(this));
		ImageLoader.getInstance().displayImage(product.getDefaultPic(), holder.goodsIcon, BaseApplication.imageOptions);
		holder.goodsDescription.setText(product.getTitle());
		
		
		new StringBuilder().append(productAppraise.getProductId()).append("--->").append(productAppraise.getAppraise());
		holder.commentInput.setText(productAppraise.getAppraise());
		
		
		return view;
	}

}
