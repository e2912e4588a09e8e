/*
 * Binds a list of ConsigneeInfo records to list rows and wires each row's buttons to the listener
 * classes in this package. The listeners reach back into the adapter for its context, loading
 * dialog and handler, so those package fields are their shared state. The record list and the
 * current default record are static, so every adapter instance shares them, and
 * SetDefaultClickListener writes defaultConsignee directly.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

import java.util.List;

/**
 * 收货人适配器
 */
public final class ConsigneeAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * Static, so each adapter built with the three-argument constructor replaces the list that
	 * every instance reads.
	 */
	private static List<ConsigneeInfo> consignees;
	
	LightProgressDialog loadingDialog;
	
	Handler handler;
	
	/**
	 * Set while binding a row whose isDefault is 2, and by SetDefaultClickListener on click.
	 */
	static ConsigneeInfo defaultConsignee;

	/**
	 * Leaves context, handler and loadingDialog null, but getView and the listeners read them.
	 */
	public ConsigneeAdapter() {
	}

	public ConsigneeAdapter(Context context, List<ConsigneeInfo> consignees, Handler handler) {
		this.context = context;
		ConsigneeAdapter.consignees = consignees;
		this.handler = handler;
		this.loadingDialog = LightProgressDialog.create(context);
	}
	
	@Override
	public int getCount() {
		
		return consignees.size();
	}

	@Override
	public Object getItem(int position) {
		
		return consignees.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// The row position serves as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ItemViewHolder holder = null;
		
		// A null convertView means there is no row to recycle, so one is inflated and its child
		// views are cached in an ItemViewHolder tag so later binds skip findViewById.
		if(convertView == null){
			holder = new ItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.book_user_listitem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_book_user_id);
			holder.codeView = (TextView) convertView.findViewById(R.id.tv_book_user_name);
			holder.unitView = (TextView) convertView.findViewById(R.id.tv_book_user_phone);
			holder.editButton = (Button) convertView.findViewById(R.id.modify_book_user_btn);
			holder.deleteButton = (Button) convertView.findViewById(R.id.del_book_user_btn);
			holder.defaultButton = (Button) convertView.findViewById(R.id.btn_set_default);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_choose_book_user);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tv_default_book_user);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_book_user_address);
			convertView.setTag(holder);
		}
		else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// 数据绑定
		final ConsigneeInfo item = consignees.get(position);
		holder.nameView.setText(item.getId() + "");//id
		holder.codeView.setText(item.getName());//姓名
		holder.unitView.setText(item.getMobile());//手机号
		
		String cityAddress = item.getCityAddress();//市区信息
		String streetAddress = item.getStreetAddress();//街道、门牌号等信息
		// Both parts must be non-null and non-empty, so a non-empty city with a street of "" hides
		// the whole line rather than showing the city alone.
		if (cityAddress != null && !"".equals(cityAddress) && !"".equals(streetAddress) && streetAddress != null) {
			holder.addressView.setText(cityAddress + streetAddress);//地址信息
			holder.addressView.setVisibility(View.VISIBLE);
		} else {
			holder.addressView.setVisibility(View.GONE);
		}
		
		Integer isDefault = item.getIsDefault();
		// A value of 2 marks the default record. The button is disabled here, so a listener left
		// over from a recycled row's button cannot fire.
		if (isDefault != null && 2 == isDefault.intValue()) {
			// 默认选择
			holder.defaultButton.setEnabled(false);
			
			holder.defaultButton.setText("默认选择");//默认按钮
			holder.defaultButton.setTextColor(context.getResources().getColor(R.color.book_user_default)); 
			
			holder.iconView.setImageResource(R.drawable.choose);//默认图标
			
			holder.phoneView.setVisibility(View.VISIBLE);//默认显示
			
			// 保存默认选择的用户
			defaultConsignee = item;
		} else {
			// Re-enabling matters when a recycled row last showed the default record.
			holder.defaultButton.setEnabled(true);
			
	        holder.defaultButton.setText("设为默认");//默认按钮
	        holder.defaultButton.setTextColor(context.getResources().getColor(R.color.book_user_default_no));
	        
	        holder.iconView.setImageResource(R.drawable.unchoose);
	        
	        holder.phoneView.setVisibility(View.GONE);
	        
	        // 默认按钮事件
			holder.defaultButton.setOnClickListener(new SetDefaultClickListener(this, item));
		}
		
		// 修改按钮事件
		holder.editButton.setOnClickListener(new ConsigneeEditClickListener(this, item));
		
		// 删除按钮事件
		holder.deleteButton.setOnClickListener(new ConsigneeDeleteClickListener(this, item));

		// Every listener is replaced for the current item before returning, so a recycled row
		// never acts on the record it showed before.
		return convertView;
	}

}
