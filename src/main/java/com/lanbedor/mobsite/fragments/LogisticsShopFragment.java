/*
 * Renders a logistics shop's home page. onCreateView builds the view and wires the click targets,
 * then onResume posts a ShopArgsLoader 600 ms later, which parses the JSON response passed in the
 * arguments and fills the fields and views declared here. Transport lines are packed into at most
 * two rows of marquee items, using a budget of 22 characters per row. Taps open the add-line,
 * vehicle, line-management or freight-order screens. An OK result stores its request code in
 * loadMode and asks ShopPageActivity to reload, and loadMode then tells the loader whether to
 * redraw everything or only the lines.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.AddCarActivity;
import com.lanbedor.mobsite.AddLineActivity;
import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.LineManageActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.VehicleManageActivity;
import com.lanbedor.mobsite.componets.AlwaysMarqueeTextView;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.dradelio.mobsite.getway.domain.protocol.shop.LogisticsShopMainPageResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.CarSumInfo;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示物流店铺主页信息
 */
public final class LogisticsShopFragment extends BaseFragment implements
		View.OnClickListener {

	private LinearLayout carLayout;//车辆信息
	LinearLayout transportLineLayout;//运输线路
	WebView detailWebView;//店铺详情
	
	private LinearLayout noCarLayout;//没有车辆
	
	View contactLayout;//联系方式
	TextView nameAndPhoneText;//联系方式:姓名，电话
	TextView addressText;//联系方式：地址
	
	/**
	 * Parsed response, set by ShopArgsLoader; the transport_line and transport_btn clicks read its
	 * contact and shop, so they rely on a successful load having run first.
	 */
	LogisticsShopMainPageResp pageResp;
	
	Activity activity;
	private TextView noCarText;
	private TextView moreText;
	
	TextView carAllText;
	
	/**
	 * Container passed to onCreateView, kept so ShopArgsLoader can hand it to showErrorWithDesc
	 * when the response is missing or unsuccessful.
	 */
	ViewGroup parentContainer;
	/**
	 * Used only to delay ShopArgsLoader in onResume.
	 */
	private Handler handler = new Handler();

	String respJson;//响应数据json串
	String pageDesc;//页面信息
	TextView commentNumText;//评论条数
	/**
	 * Starts empty so showTransferLines sees no lines before the first load; ShopArgsLoader later
	 * replaces the reference with the list from the response.
	 */
	List<LineInfo> transferLines = new ArrayList<LineInfo>();
	String contactNumber;
	View allCarInfoView;
	/**
	 * Besides the two values noted, onActivityResult copies the request code here, so 2 after
	 * adding a car is also possible; ShopArgsLoader branches on it.
	 */
	int loadMode;//1:重新加载运输线路，0:加载完整数据
	List<CarSumInfo> carSumInfos;//车辆详情
	/**
	 * Read from the arguments by ShopArgsLoader, so it is null until that runs; the add-line and
	 * add-car clicks unbox it.
	 */
	Long shopId;//店铺
	int sourceId;
	String domain;//域名
	Long companyId; //商户id,查看其他店铺id
	private TextView noLineText;
	private View addLineButton;
	private View noLineView;
	boolean shopEdit;//是否为修改店铺状态，非访问状态
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
						   Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with a null parent, so the layout_ attributes of the XML root are not resolved
		// against container.
		View rootView = inflater.inflate(R.layout.logistics_shoppage_layout,
				null);
		parentContainer = container;
		
		contactLayout = rootView.findViewById(R.id.logistics_shop_contact_layout);
		
		detailWebView = (WebView)rootView.findViewById(R.id.webview);
		
		carLayout = (LinearLayout) rootView
				.findViewById(R.id.view_vehicle);
		transportLineLayout = (LinearLayout) rootView
				.findViewById(R.id.view_transport_line);
		noLineView = rootView.findViewById(R.id.view_no_line);
		noLineText = (TextView) rootView.findViewById(R.id.tx_no_line);
		addLineButton = rootView.findViewById(R.id.btn_add_line);
		moreText = (TextView) rootView.findViewById(R.id.tx_more);
		
		carAllText = (TextView) rootView.findViewById(R.id.tx_car_all);
		
		noCarLayout = (LinearLayout) rootView.findViewById(R.id.view_no_car);
		noCarText = (TextView) rootView
				.findViewById(R.id.tx_no_car);
		
		//联系方式
		nameAndPhoneText = (TextView) rootView.findViewById(R.id.logistics_name_and_cellphone);
		addressText = (TextView) rootView.findViewById(R.id.logistics_shop_address);
		
		allCarInfoView = rootView.findViewById(R.id.all_car_info);
		commentNumText = (TextView) rootView.findViewById(R.id.logistic_comment_num);
		
		//若为修改页或companyId为空，不显示委托运输按钮（这两个参数在此读取，其余参数由 ShopArgsLoader 在 onResume 后读取）
		companyId = getArguments().getLong("compangy_id");
		shopEdit = getArguments().getBoolean("isShopEdit");
		// The freight-order entry is hidden on the editing page and whenever no company id was
		// passed; otherwise it is shown and its button is wired to onClick.
		if(shopEdit || null == companyId || 0L == companyId){
			rootView.findViewById(R.id.transport_view).setVisibility(View.GONE);
		}else{
			rootView.findViewById(R.id.transport_view).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.transport_btn).setOnClickListener(this);
		}
		
		// The add-line button is wired unconditionally; showTransferLines decides whether it is
		// visible.
		addLineButton.setOnClickListener(this);
		
		allCarInfoView.setOnClickListener(this);
		
		rootView.findViewById(R.id.transport_line)
				.setOnClickListener(this);
		
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results reload. requestCode is 1 from the add-line screen and 2 from the add-car
		// screen, and storing it in loadMode lets ShopArgsLoader choose how much to redraw.
		if (resultCode == Activity.RESULT_OK) {
			loadMode = requestCode;
			((ShopPageActivity) activity).loadShop(sourceId,shopId,domain);
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 展示运输线路（最多显示两行，每行最多22个字）
	 * 
	 * @param layout
	 *            线路界面
	 */
	void showTransferLines(LinearLayout layout) {
		// Each LineInfo becomes one label: an end with a null region id is shown by its city name,
		// otherwise by its region name, so a city-to-region line reads fromCity - toRegion.
		if(null != transferLines && transferLines.size()>0){
			moreText.setVisibility(View.VISIBLE);
			String[] lineArray = new String[transferLines.size()]; //此数组存放显示的线路名称，每项如：新发地 - 嘉定区
			for (int i = 0; i < transferLines.size(); i++) {
				LineInfo line = transferLines.get(i);
				if (line.getFromRegionId() == null) { // 出发地为城市
					if (line.getToRegionId() == null) { // 城市到城市
						lineArray[i] = (line.getFromCityName() + " - " + line.getToCityName());
					} else { // 城市到地区
						lineArray[i] = (line.getFromCityName() + " - " + line.getToRegionName());
					}
				} else { // 出发地为地区
					if (line.getToRegionId() != null) { // 地区到地区
						lineArray[i] = (line.getFromRegionName() + " - " + line.getToRegionName());
					} else { // 地区到城市
						lineArray[i] = (line.getFromRegionName() + " - " + line.getToCityName());
					}
				}
			}
			
			//根据字符串长度显示条数，一行最多显示（22个字）
			if(layout.getChildCount() != 0)
				layout.removeAllViews();
			// Old rows are removed first so that a reload does not stack a second set. limitLines
			// keeps at most six labels, and the branches below split them into one or two rows by
			// character count.
			String[] lines = limitLines(lineArray);
			// A single label always goes in one row.
			if(lines.length == 1){
				addLineRow(layout,lines,1);//全部放一行
			}else if(lines.length == 2){
				String firstLine = lines[0];
				String secondLine = lines[1];
				int lenS = firstLine.length()+secondLine.length();
				// Two labels share a row when their combined length is 22 or less, e.g. 9 + 12 =
				// 21; otherwise each gets its own row.
				if(lenS <= 22){//放到一行
					addLineRow(layout,lines,1);
				}else{
					String[] firstRow = {firstLine};
					String[] secondRow = {secondLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}
				
			}else if( lines.length == 3){
				String firstLine = lines[0];
				String secondLine = lines[1];
				String thirdLine = lines[2];
				// Three labels all go on one row if they total 22 or less; otherwise the first two
				// share row one if they fit. For example, lengths 10, 10, 10 give 30 and then 20,
				// so row one holds two labels and row two holds the third.
				if(firstLine.length()+secondLine.length()+thirdLine.length() <= 22){//放一行
					addLineRow(layout,lines,1);
				}else if(firstLine.length()+secondLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine};
					String[] secondRow = {thirdLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length() <= 22){
					String[] firstRow = {firstLine};
					String[] secondRow = {secondLine,thirdLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}
			}else if(lines.length == 4){
				String firstLine = lines[0];
				String secondLine = lines[1];
				String thirdLine = lines[2];
				String fourthLine = lines[3];
				// From four labels on, row one takes as many of the first three as fit in 22
				// characters, trying three, then two, then one; row two receives all the rest, and
				// addLineRow then trims it.
				if(firstLine.length()+secondLine.length()+thirdLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine,thirdLine};
					String[] secondRow = {fourthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length()+secondLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine};
					String[] secondRow = {thirdLine,fourthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length() <= 22){
					String[] firstRow = {firstLine};
					String[] secondRow = {secondLine,thirdLine,fourthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}
			}else if(lines.length == 5){
				String firstLine = lines[0];
				String secondLine = lines[1];
				String thirdLine = lines[2];
				String fourthLine = lines[3];
				String fifthLine = lines[4];
				if(firstLine.length()+secondLine.length()+thirdLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine,thirdLine};
					String[] secondRow = {fourthLine,fifthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length()+secondLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine};
					String[] secondRow = {thirdLine,fourthLine,fifthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length() <= 22){
					String[] firstRow = {firstLine};
					String[] secondRow = {secondLine,thirdLine,fourthLine,fifthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}
			}else if(lines.length == 6){
				String firstLine = lines[0];
				String secondLine = lines[1];
				String thirdLine = lines[2];
				String fourthLine = lines[3];
				String fifthLine = lines[4];
				String sixthLine = lines[5];
				if(firstLine.length()+secondLine.length()+thirdLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine,thirdLine};
					String[] secondRow = {fourthLine,fifthLine,sixthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length()+secondLine.length() <= 22){
					String[] firstRow = {firstLine,secondLine};
					String[] secondRow = {thirdLine,fourthLine,fifthLine,sixthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}else if(firstLine.length() <= 22){
					String[] firstRow = {firstLine};
					String[] secondRow = {secondLine,thirdLine,fourthLine,fifthLine,sixthLine};
					addLineRow(layout,firstRow,1);
					addLineRow(layout,secondRow,2);
				}
			}
		}else{
			// With no lines the "more" link is hidden.
			moreText.setVisibility(View.GONE);
		}
		//如果没有线路，且可以添加线路
		if((null == transferLines || transferLines.size() ==0) && shopEdit){
			noLineView.setVisibility(View.VISIBLE);
			noLineText.setVisibility(View.VISIBLE);
			addLineButton.setVisibility(View.VISIBLE);
			
		}else if((null == transferLines || transferLines.size() ==0) && !shopEdit){//查看时，没有线路
			noLineView.setVisibility(View.VISIBLE);
			noLineText.setVisibility(View.VISIBLE);
			addLineButton.setVisibility(View.GONE);
			noLineText.setText("暂无运输线路");
		}else if(null!= transferLines && transferLines.size() !=0 && shopEdit){
			noLineView.setVisibility(View.GONE);
			noLineText.setVisibility(View.GONE);
			addLineButton.setVisibility(View.GONE);
			
		}
	}

	/**
	 * Builds one horizontal row of line_item views, each showing its label in an
	 * AlwaysMarqueeTextView, with a common_margin bottom margin. For row 2 each label is appended
	 * to a running string before it is added, and the first label that brings the total to 22 or
	 * more is dropped along with every later one. For example, labels of 10, 10 and 5 characters
	 * give totals of 10, 20 and 25, so only two are shown.
	 */
	private void addLineRow(LinearLayout layout, String[] lineArray, int i) {
		LinearLayout rowLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = (int) getResources().getDimension(R.dimen.common_margin);
		params.setMargins(0, 0, 0, margin);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setLayoutParams(params);
		
		StringBuilder lineNum = new StringBuilder();
		for(String lineName:lineArray){
			// 如果是第二行,检查字数--lineName表示线路名称，如：新发地 - 月浦地区
			if(i == 2){
				lineNum.append(lineName);
				if(lineNum.toString().length() >= 22){
					break;
				}
			}
			View item = LayoutInflater.from(activity).inflate(R.layout.line_item, null);
			AlwaysMarqueeTextView txt =(AlwaysMarqueeTextView) item.findViewById(R.id.tx_line);
			txt.setText(lineName);
			rowLayout.addView(item);
		}
		
		layout.addView(rowLayout);
	}

	/**
	 * Returns a copy holding at most the first six labels; e.g. nine labels give indexes 0 to 5,
	 * and three labels give all three.
	 */
	private static String[] limitLines(String[] lineArray) {
		String[] lines;
		if(lineArray.length >6){
			lines = new String[]{lineArray[0],lineArray[1],lineArray[2],lineArray[3],lineArray[4],lineArray[5]};
		}else{
			lines = new String[lineArray.length];
			for(int i=0; i<lineArray.length;i++){
				lines[i] = lineArray[i];
			}
		}
		return lines;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored because addLineRow, onClick and ShopArgsLoader use it as their context, and
		// onActivityResult casts it to ShopPageActivity.
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_car:
			Intent carIntent = new Intent(activity,AddCarActivity.class);
			carIntent.putExtra("shopId", shopId.longValue());
			// Request code 2 comes back through onActivityResult into loadMode.
			startActivityForResult(carIntent,2); // 2 表示添加车辆
			break;
		case R.id.btn_add_line:
			Intent intent = new Intent(activity,AddLineActivity.class);
			intent.putExtra("shopId", shopId.longValue());
			// Request code 1 makes the loader redraw only the transport lines after a successful
			// add.
			startActivityForResult(intent,1);
			break;
		case R.id.all_car_info:
			// The vehicle list opens only on the editing page; ShopArgsLoader also makes this view
			// unclickable when not editing.
			if(shopEdit){
				Intent vehicleManage=new Intent(activity, VehicleManageActivity.class);
				startActivity(vehicleManage);
			}
			break;
		case R.id.transport_line:
			// Line management opens only when there are lines; it receives the shop id, the
			// contact number from the response and the editing flag.
			if(transferLines != null && transferLines.size() != 0){
				Intent lineLineIntent = new Intent(activity,LineManageActivity.class);
				lineLineIntent.putExtra("shopId", shopId);
				lineLineIntent.putExtra("phone", pageResp.getContact().getContactNumber());
				lineLineIntent.putExtra("isShopEdit", shopEdit);
				startActivity(lineLineIntent);
			}
			break;
		case R.id.transport_btn://委托运输
			// The freight-order screen receives a LogisticsShopItemBean holding the company id
			// read in onCreateView, the contact number cached by the loader and the shop name from
			// the response.
			Intent it = new Intent(activity,FreightChooseOrderActivity.class);
			LogisticsShopItemBean shop = new LogisticsShopItemBean();
			shop.setCompanyId(companyId);
			shop.setContactPhone(contactNumber);
			shop.setCompanyName(pageResp.getShop().getName());
			it.putExtra("shop", shop);
			startActivity(it);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Arguments are read and views filled 600 ms after each resume rather than here; each
		// resume posts a new loader, so every return to this page redraws from respJson.
		handler.postDelayed(new ShopArgsLoader(this), 600);
	}

}
