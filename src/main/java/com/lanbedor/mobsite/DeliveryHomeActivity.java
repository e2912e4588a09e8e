/*
 * Shows a read-only list of delivery entries handed over as a serializable List<DeliveryHomeModel>
 * under "shop_info_list_key"; the two header buttons just close the screen.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.DeliveryHomeAdapter;
import com.lanbedor.mobsite.domain.DeliveryHomeModel;

import java.util.List;

public class DeliveryHomeActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView leftButton;
	private TextView rightButton;
	private ListView addressListView;
	private List<DeliveryHomeModel> shopInfoList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dilivery_home);
		leftButton = (TextView)this.findViewById(R.id.tv_headerbar_left);
		leftButton.setOnClickListener(this);
		titleView = (TextView)this.findViewById(R.id.tv_headerbar_title);
		titleView.setText("送货上门");
		// 右边按钮
		rightButton = (TextView)this.findViewById(R.id.tv_haderbar_right2);
		// Clears the right header button's compound drawables so only the confirm text shows.
		rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		rightButton.setOnClickListener(this);
		rightButton.setText("确认");
		addressListView = (ListView)this.findViewById(R.id.lv_pickup_address);
		// The extra is cast straight to List<DeliveryHomeModel>, so the caller must put exactly
		// that type under this key.
		shopInfoList = (List<DeliveryHomeModel>)getIntent().getSerializableExtra("shop_info_list_key");
		addressListView.setAdapter(new DeliveryHomeAdapter(this, shopInfoList));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_headerbar_left:
			finish();
			break;
		// Confirm finishes like the back button and sets no result.
		case R.id.tv_haderbar_right2:
			finish();
			break;
		default:
			break;
		}
	}
}
