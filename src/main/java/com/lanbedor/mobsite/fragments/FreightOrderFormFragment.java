/*
 * Collects a freight order on one form and passes it to the host FreightOrderActivity for the
 * pay-type step. Shipper, consignee and goods type come back from other activities through
 * onActivityResult with request codes 1, 2 and 3. SendReceiveTimeListener writes the two times,
 * and the weight and fee inputs are trimmed by their watchers, so those fields are
 * package-private. Tapping do_cash calls buildOrder, which validates in a fixed order and returns
 * null after a toast at the first gap. When the activity hasOrders, the goods data and the
 * shipper's region come from its order lists instead of the form.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.FreightOrderActivity;
import com.lanbedor.mobsite.FreightOrderAddressActivity;
import com.lanbedor.mobsite.FreightOrderGoodsTypeActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.DateTimePickerDialog;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.GoodsType;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;

/**
 * 下订单表单选择页
 * 
 */
public final class FreightOrderFormFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Inflated once and kept when the view is recreated, so whatever was entered on the form
     * stays.
     */
    private View rootView;
    private RelativeLayout sendLayout;
    private TextView sendNameView;
    private TextView sendMobileView;
    private TextView sendAddressView;
    private RelativeLayout receiveLayout;
    private TextView receiveNameView;
    private TextView receiveMobileView;
    private TextView receiveAddressView;

    /**
     * Written by SendReceiveTimeListener after a picked time passes its checks.
     */
    TextView sendTimeView;
    TextView receiveTimeView;
    private TextView goodsTypeLabel;
    private TextView goodsTypeView;
    private LinearLayout goodsWeightLayout;
    private ImageView goodsWeightLine;
    /**
     * Both are read by their watchers, which rewrite the text with a leading zero.
     */
    EditText goodsWeightInput;
    EditText feeInput;
    private TextView contactView;
    private EditText moreInput;
    private TextView doCashView;

    /**
     * Set from the address activity result. When the host activity has orders, it is prefilled
     * from the first order instead.
     */
    private ContactPerson sendContact = null;
    private ContactPerson receiveContact = null;
    /**
     * Hold the picked times as the picker returns them and are parsed later with the pattern
     * "yyyy-MM-dd HH". receiveTime may stay null, because buildOrder requires only sendTime.
     */
    String sendTime = null;
    String receiveTime = null;
    /**
     * Chosen through request code 3. buildOrder uses it only when the host activity has no orders.
     */
    private GoodsType goodsType;
    
    public static FreightOrderFormFragment newInstance() {
        FreightOrderFormFragment fragment = new FreightOrderFormFragment();
        return fragment;
    }

    /**
     * Checks in this order: shipper, consignee, send time, goods, fee. The first failure shows a
     * toast and returns null, so a null result means the user stays on the form. The receive time
     * and the transport note are optional.
     */
    private LogisticsOrder buildOrder() {
        LogisticsOrder ret = new LogisticsOrder();
        if (sendContact == null) {
            ToastUtil.show(getActivity(), "请填写发货人信息", 2000);
            return null;
        }
        // 发货人信息
        ret.setShipperName(sendContact.getName());
        ret.setShipperPhone(sendContact.getPhone());
        ret.setShipperAddress(sendContact.getAddress());
        ret.setShipperAddressStreet(sendContact.getAddressStreet());
        ret.setShipperProvinceId(sendContact.getProvinceId());
        ret.setShipperCityId(sendContact.getCityId());
        ret.setShipperRegionId(sendContact.getRegionId());

        if (receiveContact == null) {
            ToastUtil.show(getActivity(), "请选择收货人信息", 2000);
            return null;
        }
        // 收货人信息
        ret.setConsigneeName(receiveContact.getName());
        ret.setConsigneePhone(receiveContact.getPhone());
        ret.setConsigneeAddress(receiveContact.getAddress());
        ret.setConsigneeAddressStreet(receiveContact.getAddressStreet());
        ret.setConsigneeProvinceId(receiveContact.getProvinceId());
        ret.setConsigneeCityId(receiveContact.getCityId());
        ret.setConsigneeRegionId(receiveContact.getRegionId());

        // 发货时间
        if (TextUtils.isEmpty(sendTime)) {
            ToastUtil.show(getActivity(), "请选择发货时间", 2000);
            return null;
        }
        ret.setCarryBeginDate(sendTime);
        // 到货时间
        ret.setTakeDate(receiveTime);
        
        // The cast below needs an attached FreightOrderActivity, so no order is built without one.
        if(getActivity() == null) {
            return null;
        }
        final FreightOrderActivity parent = (FreightOrderActivity) getActivity();
        // Orders passed in by the activity carry their own goods, so the weight comes from the
        // activity and no goods type is set from the form.
        if(parent.hasOrders()) {//采购单和配送单从采购单带过来的货物信息
            Long weight = 0L;
            if(getActivity() != null) {
                weight = ((FreightOrderActivity)getActivity()).getTotalWeight();
            }
            // A total weight of zero leaves the weight unset and does not reject the order.
            if(weight > 0) {
                try {
                    ret.setTotalWeight((double)weight);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {//默认订单
            // 处理货物类型选择
            if (goodsType == null) {
                ToastUtil.show(getActivity(), "请选择货物类型", 2000);
                return null;
            }
            // Copies both the id and the name of the type picked on the goods-type screen into the
            // order.
            ret.setGoodsTypeId(goodsType.getGoodsTypeId());
            ret.setGoodsTypeName(goodsType.getGoodsTypename());
            
            // 处理货物重量
            String weight = goodsWeightInput.getText().toString();
            if (TextUtils.isEmpty(weight)) {
                ToastUtil.show(getActivity(), "请填写货物重量", 2000);
                return null;
            }
            // Text that Double cannot parse is rejected with the same prompt as an empty field.
            try {
                ret.setTotalWeight(Double.valueOf(weight));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.show(getActivity(), "请填写货物重量", 2000);
                return null;
            }
        }
        
        
        // 处理运费
        String fee = feeInput.getText().toString();
        if (TextUtils.isEmpty(fee)) {
            ToastUtil.show(getActivity(), "请填写运费", 2000);
            return null;
        }
        try {
            // AppUtils converts the yuan text to cents, and the result is narrowed to int before
            // it is stored as the carriage fee.
            int carriageFee = (int) AppUtils.yuanToCents(fee);
            if (carriageFee >= 0) {
                ret.setCarriageFee(carriageFee);
            } else {
                ToastUtil.show(getActivity(), "请填写运费", 2000);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.show(getActivity(), "请填写运费", 2000);
            return null;
        }

        // 处理配送说明
        String more = moreInput.getText().toString();
        // An empty note leaves the transport description unset.
        if (!TextUtils.isEmpty(more)) {
            ret.setTransDesc(more);
        }
        
        return ret;
    }
    
    /**
     * 初始化view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Views are looked up and listeners attached only on the first creation. Later calls reuse
        // the same hierarchy, so no listener is added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_freight_order, null);
            sendLayout = ((RelativeLayout) rootView
                    .findViewById(R.id.freight_order_send_layout));
            sendNameView = ((TextView) rootView
                    .findViewById(R.id.freight_order_send_name));
            sendMobileView = ((TextView) rootView
                    .findViewById(R.id.freight_order_send_mobile));
            sendAddressView = ((TextView) rootView
                    .findViewById(R.id.freight_order_send_address));
            receiveLayout = ((RelativeLayout) rootView
                    .findViewById(R.id.freight_order_receive_layout));
            receiveNameView = ((TextView) rootView
                    .findViewById(R.id.freight_order_receive_name));
            receiveMobileView = ((TextView) rootView
                    .findViewById(R.id.freight_order_receive_mobile));
            receiveAddressView = ((TextView) rootView
                    .findViewById(R.id.freight_order_receive_address));
            sendTimeView = ((TextView) rootView
                    .findViewById(R.id.freight_order_send_time));
            receiveTimeView = ((TextView) rootView
                    .findViewById(R.id.freight_order_receive_time));
            goodsTypeLabel = ((TextView) rootView
                    .findViewById(R.id.freight_order_goods_type_label));
            goodsTypeView = ((TextView) rootView
                    .findViewById(R.id.freight_order_goods_type));
            goodsWeightLayout = ((LinearLayout) rootView
                    .findViewById(R.id.freight_order_goods_weight_layout));
            goodsWeightLine = ((ImageView) rootView
                    .findViewById(R.id.freight_order_goods_weight_line));
            goodsWeightInput = ((EditText) rootView
                    .findViewById(R.id.freight_order_goods_weight));
            feeInput = ((EditText) rootView
                    .findViewById(R.id.freight_order_fee));
            contactView = ((TextView) rootView
                    .findViewById(R.id.freight_order_contact));
            moreInput = ((EditText) rootView
                    .findViewById(R.id.freight_order_more));
            doCashView = ((TextView) rootView.findViewById(R.id.do_cash));

            // Each watcher holds this fragment so it can reach goodsWeightInput or feeInput.
            goodsWeightInput.addTextChangedListener(new GoodsWeightWatcher(this));
            feeInput.addTextChangedListener(new FeeInputWatcher(this));
            sendLayout.setOnClickListener(this);
            receiveLayout.setOnClickListener(this);
            sendTimeView.setOnClickListener(this);
            receiveTimeView.setOnClickListener(this);
            goodsTypeView.setOnClickListener(this);
            contactView.setOnClickListener(this);
            doCashView.setOnClickListener(this);
            
            // The layout depends on whether the host activity came with orders. Without an
            // attached activity neither branch runs, and the visibility set in the layout stays.
            if(getActivity() != null) {
                final FreightOrderActivity parent = (FreightOrderActivity)getActivity(); 
                if(parent.hasOrders()) {
                	goodsTypeLabel.setText("农副产品");
                	// When the total weight is positive the goods row shows it as a hint.
                	// Otherwise the hint prompts the user to view the goods.
                	if(parent.getTotalWeight() > 0) {
                		goodsTypeView.setHint(parent.getTotalWeight() + "斤");
                	} else
                        goodsTypeView.setHint("查看");
                	// The manual weight input is hidden because buildOrder takes the weight from
                	// the activity.
                	goodsWeightLine.setVisibility(View.GONE);
                    goodsWeightLayout.setVisibility(View.GONE);
                    // The shipper is prefilled from the shop location of the first goods order, or
                    // else from the first purchase order. Only the region ids and a
                    // province+city+region address are set, and a missing name counts as empty.
                    if (parent.goodOrders != null && parent.goodOrders.size() > 0) {
						Order order = parent.goodOrders.get(0);
						sendContact = new ContactPerson();
						sendContact.setProvinceId(order.getShopLocationProvinceId());
						sendContact.setCityId(order.getShopLocationCityId());
						sendContact.setRegionId(order.getShopLocationRegionId());
						String province = order.getShopLocationProvinceName() == null ? "" : order.getShopLocationProvinceName();
						String city = order.getShopLocationCityName() == null ? "" : order.getShopLocationCityName();
						String region = order.getShopLocationRegionName() == null ? "" : order.getShopLocationRegionName();
						sendContact.setAddress(province+city+region);
					} else if (parent.purchaseOrders != null && parent.purchaseOrders.size() > 0) {
					    AgentOrder order = parent.purchaseOrders.get(0);
					    sendContact = new ContactPerson();
						sendContact.setProvinceId(order.getProvinceId());
						sendContact.setCityId(order.getCityId());
						sendContact.setRegionId(order.getRegionId());
						String province = order.getProvinceName() == null ? "" : order.getProvinceName();
						String city = order.getCityName() == null ? "" : order.getCityName();
						String region = order.getRegionName() == null ? "" : order.getRegionName();
						sendContact.setAddress(province+city+region);
					}
                } else {
                    // Without orders the user picks a type and types a weight, so both rows are
                    // shown.
                    goodsTypeLabel.setText("商品类型");
                    goodsTypeView.setHint("请选择");
                    goodsWeightLine.setVisibility(View.VISIBLE);
                    goodsWeightLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // A reused rootView may still be attached to its previous container. Detaching it here
        // avoids the exception Android throws when a view that already has a parent is added
        // again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current selections unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        // These request codes match the ones onClick passes to startActivityForResult.
        switch (requestCode) {
        case 1: {// 选择发货人
            if (data != null) {
                // The chosen contact comes back as the Serializable "address" extra. The address
                // line shown joins the address and the street.
                sendContact = (ContactPerson) data
                        .getSerializableExtra("address");
                if (sendContact != null) {
                    sendNameView.setText("发货人：" + sendContact.getName());
                    sendMobileView.setText(sendContact.getPhone());
                    sendAddressView.setText(sendContact.getAddress()
                            + sendContact.getAddressStreet());
                }
            }
            break;
        }
        case 2: {// 选择收货人
            if (data != null) {
                receiveContact = (ContactPerson) data
                        .getSerializableExtra("address");
                if (receiveContact != null) {
                    receiveNameView.setText("收货人：" + receiveContact.getName());
                    receiveMobileView.setText(receiveContact.getPhone());
                    receiveAddressView.setText(receiveContact
                            .getAddress() + receiveContact.getAddressStreet());
                }
            }
            break;
        }
        case 3:{// 选择货物类型
            if (data != null) {
                // The goods-type screen returns its choice under the "request" extra.
                goodsType = (GoodsType)data.getSerializableExtra("request");
                if(goodsType != null) {
                    goodsTypeView.setText(goodsType.getGoodsTypename());
                }
            }
            break;
        }
        default:
            break;
        }
    }
    
    /**
     * 显示时间选择框
     */
    private void showTimePicker(final int mode) {
        // Mode 1 edits the send time and mode 2 the receive time. The listener checks the pick and
        // writes the result back into this fragment.
        final DateTimePickerDialog dialog = new DateTimePickerDialog(getActivity(), new SendReceiveTimeListener(this, mode));
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.freight_order_send_layout: {// 选择发货人
            // Passes the current sender with type "edit", and the result returns under request
            // code 1.
            Intent addressIntent = new Intent(getActivity(), FreightOrderAddressActivity.class);
            addressIntent.putExtra("type", "edit");
            addressIntent.putExtra("address", sendContact);
            startActivityForResult(addressIntent, 1);
            break;
        }
        case R.id.freight_order_receive_layout: {// 选择收货人
            // Passes the current receiver with type "list", and the result returns under request
            // code 2.
            Intent addressIntent = new Intent(getActivity(), FreightOrderAddressActivity.class);
            addressIntent.putExtra("type", "list");
            addressIntent.putExtra("address", receiveContact);
            startActivityForResult(addressIntent, 2);
            break;
        }
        case R.id.freight_order_send_time: {// 选择发货时间
            showTimePicker(1);
            break;
        }
        case R.id.freight_order_receive_time: {// 选择到货时间
            // The receive-time check parses sendTime, so a send time has to be set first.
            if(TextUtils.isEmpty(sendTime)) {
                ToastUtil.show(getActivity(), "请先选择发货时间", 2000);
                return;
            }
            showTimePicker(2);
            break;
        }
        case R.id.freight_order_goods_type:{//选择货物类型
        	if(getActivity() == null) {
        		return;
        	}
            FreightOrderActivity parent = (FreightOrderActivity)getActivity();
            // Without orders the type screen is opened for a result with request code 3, carrying
            // the current choice. With orders it gets the activity's order lists and is started
            // without expecting a result.
            if(!parent.hasOrders()) {
                Intent intent = new Intent(getActivity(), FreightOrderGoodsTypeActivity.class);
                intent.putExtra("chose", goodsType);
                startActivityForResult(intent, 3);
            } else {
            	Intent intent = new Intent(getActivity(), FreightOrderGoodsTypeActivity.class);
        		intent.putExtra("good_orders", parent.goodOrders);
        		intent.putExtra("purchase_orders", parent.purchaseOrders);
                startActivity(intent);
            }
            break;
        }
        case R.id.freight_order_contact:{
        	if(getActivity() == null) {
        		return;
        	}
            FreightOrderActivity parent = (FreightOrderActivity)getActivity();
            parent.showCallShopDialog();
            break;
        }
        case R.id.do_cash:{//下单
            // Only a validated order goes on. The keyboard is first hidden from whichever view
            // holds focus.
            Activity parent = getActivity();
            if(parent != null) {
                LogisticsOrder order = buildOrder();
                if(order != null) {
                    View currentFocus = parent.getCurrentFocus();
                    if(currentFocus != null) {
                        KeyboardUtil.hideKeyboard(parent, currentFocus);
                    }
                    
                    FreightOrderActivity orderActivity = ((FreightOrderActivity)parent);
                    // Hands the built order to the activity for the pay-type step.
                    orderActivity.showPayTypeSelection(order);
                }
            }
            break;
        }
        }
    }
}
