/*
 * Flattens the confirm-order data into one list for a ListView: for each shop it adds a header
 * (the ConfirmCartShopInfo), one ProductSkuModel row per cart SKU, and a ShopMark footer holding
 * that shop's pickup window, default pickup slot, total, address and phone. getItemViewType maps
 * these three item kinds to view types 0, 1 and 2, and getView inflates the matching layout. The
 * footer row wires the listener classes of this package to its ShopMark, which is the shared state
 * they edit, and the pick-time dialog also reads and writes pickTimeSlots and useDefaultSlots
 * here.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.ProductSkuModel;
import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProductSku;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.ConfirmCartShopInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ConfirmOrderAdapter extends BaseAdapter {

    /**
     * Activity context; the listeners use it to start the call, build the pick-time dialog and
     * reach the hosting activity's fragment manager.
     */
    Context                   context;

    /**
     * Mixed list of ConfirmCartShopInfo, ProductSkuModel and ShopMark in display order; getView
     * casts by view type, so only these three types can be added.
     */
    private List<Object> items;
    private List<CartProduct> cartProducts;
    /**
     * One ShopMark per shop, in shop order; the same objects are also in items, so edits made
     * through the listeners show up in both.
     */
    public List<ShopMark> shopMarks;
    /**
     * Added to the sum of all shops' mail fees when MailFeeTextWatcher updates the activity's
     * grand total.
     */
    long baseFee;
    /**
     * One entry per cart product across all shops; duplicates are kept.
     */
    public List<Long> categoryIds          =       new ArrayList<Long>();
    /**
     * One entry per shop: its region id, or its city id when the shop has no region.
     */
    public List<Long> regionIds            =       new ArrayList<Long>();
    public List<Long> marketIds            =       new ArrayList<Long>();

    /**
     * Sum of buyNum times unitTog over the products where both are non-null.
     */
    public double totalWeight;
    /**
     * Picks which footer sections getView shows; it is read on every getView, so callers set it
     * and then call notifyDataSetChanged.
     */
    public int deliveryType;


    /**
     * Gives the hour of day, 00 to 23, of a millisecond timestamp in the default time zone.
     */
    private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

    /**
     * Formats a date and hour so that splitting on the single space yields the date part and the
     * two-digit hour.
     */
    private static final SimpleDateFormat dateHourFormat = new SimpleDateFormat("yyyy/MM/dd HH");
    /**
     * Four six-hour pickup slots, earliest first; the constructor and the dialog pick subsets of
     * this array by index.
     */
    static final String[] timeSlots = new String[] { "0:00~6:00", "6:00~12:00", "12:00~18:00", "18:00~24:00" };

    /**
     * Slots offered on the first selectable day; reassigned for every shop in the constructor, so
     * after construction it holds the slots worked out for the last shop.
     */
    String[]      pickTimeSlots   =       null;
    /**
     * True while the dialog's time wheel shows pickTimeSlots rather than the full timeSlots;
     * TimePickOkListener uses it to index the same array the wheel shows.
     */
    boolean       useDefaultSlots =       true;


    /**
     * baseFee is unboxed on assignment, so passing null throws NullPointerException.
     */
    public ConfirmOrderAdapter(Context context, List<ConfirmCartShopInfo> shopInfoList,Long baseFee){
        this.context = context;
        this.baseFee = baseFee;
        items = new ArrayList<Object>();
        shopMarks = new ArrayList<ShopMark>();
        for(ConfirmCartShopInfo shopInfo : shopInfoList){
            if(shopInfo.getMarketId()!=null)
            {
                // The market id is narrowed to int before being stored as a Long.
                marketIds.add(Long.valueOf(shopInfo.getMarketId().intValue()));
            }
            if(shopInfo.getRegionId()==null){
                regionIds.add(shopInfo.getCityId());
            }else{
                regionIds.add(shopInfo.getRegionId());
            }
            // The header goes in before its SKU rows and the footer after them, which gives the
            // per-shop grouping in the list.
            items.add(shopInfo);
            // Products come from the map's values, so their order is the map's iteration order.
            cartProducts = new ArrayList<CartProduct>(shopInfo.getCartProductMap().values());
            for(CartProduct cartProduct : cartProducts){
                categoryIds.add(cartProduct.getCategoryId());
                if(cartProduct.getBuyNum()!= null && cartProduct.getUnitTog()!=null)
                {
                    // Example: buyNum 3 and unitTog 0.5 add 1.5 to the total weight.
                    totalWeight = totalWeight + (cartProduct.getBuyNum().intValue() * cartProduct.getUnitTog());
                }
                List<CartProductSku> skuList = cartProduct.getCartProductAttrs();
                // A product without SKUs adds no row, though its category and weight are still
                // counted above.
                if(skuList!=null && skuList.size()>0){
                    for(CartProductSku sku: skuList){
                        ProductSkuModel psku = new ProductSkuModel();
                        if(cartProduct.getHasSpecial()!=null){
                            psku.setSpecialFlag(cartProduct.getHasSpecial());
                        }
                        psku.setLogoUrl(cartProduct.getDefaultPic());
                        psku.setGoodsTitle(cartProduct.getTitle());
                        Map<String,String> skuDescs = sku.getAttributeMap();
                        StringBuffer desSb = new StringBuffer();
                        // Every attribute value is followed by a space, so values Red and L give
                        // "Red L ".
                        for(String desc : skuDescs.values()){
                            desSb.append(desc + " ");
                        }
                        psku.setSkuDesc(desSb.toString());
                        // Price and quantity are kept as strings; getView parses the price back
                        // with Long.valueOf.
                        psku.setSkuPrice(sku.getPrice()+"");
                        psku.setSkuUnit(sku.getUnit());
                        psku.setSkuBuyNum(sku.getBuyNum()+"");
                        psku.setBuyNumChangeFlag(sku.getIsBuyNumChange());
                        psku.setPriceChangeFlag(sku.getIsPriceChange());
                        items.add(psku);
                    }
                }
            }
            //每个店铺总的时间和运费信息
            ShopMark mark = new ShopMark();
            mark.setShopId(shopInfo.getId());
            Long minPickUpTime = shopInfo.getMinPickupTime();
            // h is the hour of the earliest pickup time and decides which of that day's slots are
            // still open.
            int h = Integer.parseInt(hourFormat.format(new Date(shopInfo.getMinPickupTime())));
            // At hour 6 or earlier the first slot is dropped and the three later ones remain.
            if(h<=6){
                pickTimeSlots = new String[3];
                pickTimeSlots[0] = timeSlots[1];
                pickTimeSlots[1] = timeSlots[2];
                pickTimeSlots[2] = timeSlots[3];
            }else if(h<=12){
                pickTimeSlots = new String[2];
                pickTimeSlots[0] = timeSlots[2];
                pickTimeSlots[1] = timeSlots[3];
            }else if(h<=18){
                pickTimeSlots = new String[1];
                pickTimeSlots[0] = timeSlots[3];
            }else {
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(shopInfo.getMinPickupTime() + 86400000));
                // Only hour, minute and second are zeroed; the milliseconds of the shifted time
                // carry over.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                minPickUpTime = c.getTime().getTime();
                pickTimeSlots = timeSlots;
            }
            // Stored as the millisecond value in string form; PickTimeClickListener hands it to
            // DateUtils.buildDateMap.
            mark.setMinPickUpTime(String.valueOf(minPickUpTime));
            mark.setMaxPickUpTime(shopInfo.getMaxPickupTime() + "");
            // The default pickup time becomes a preselected label of the form "yyyy/MM/dd slot",
            // the same form TimePickOkListener writes.
            String defaultTime = dateHourFormat.format(new Date(shopInfo.getDefaultPickupTime()));
            String[] dayHourArr = defaultTime.split(" ");
            int hourInt = Integer.parseInt(dayHourArr[1]);
            String defaultSelectTime;
            // Example: a default time at hour 14 gives the same date with 18:00~24:00, the slot
            // after the one containing that hour.
            if(hourInt<6){
                defaultSelectTime = dayHourArr[0] + " " + timeSlots[1];
            }else if(hourInt<12){
                defaultSelectTime = dayHourArr[0] + " " + timeSlots[2];
            }else if(hourInt<18){
                defaultSelectTime = dayHourArr[0] + " " + timeSlots[3];
            }else{
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(shopInfo.getDefaultPickupTime() + 86400000));
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                dayHourArr = dateHourFormat.format(new Date(c.getTime().getTime())).split(" ");
                defaultSelectTime = dayHourArr[0] + " " + timeSlots[0];
            }
            mark.setSelectPickUpTime(defaultSelectTime);
            mark.setTotalPrice(shopInfo.getTotalPrice());
            mark.setShopAddr(shopInfo.getShopAddress());
            mark.setShopMobile(shopInfo.getMobile());
            // The footer is added last so that it follows this shop's SKU rows.
            shopMarks.add(mark);
            items.add(mark);
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither a shop header nor a SKU row is treated as a ShopMark footer,
        // type 2.
        return getItem(position) instanceof ConfirmCartShopInfo ? 0 : (getItem(position) instanceof ProductSkuModel ? 1 : 2);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextViewHolder textViewHolder = null;
        OrderDetailViewHolder detailViewHolder = null;
        FormViewHolder formViewHolder = null;
        int type = getItemViewType(position);
        if (type == 0) {
            textViewHolder = new TextViewHolder();
            // The type 0 layout's root is itself the TextView.
            view = LayoutInflater.from(context).inflate(R.layout.order_listitem_layout, null);
            textViewHolder.textView = (TextView) view;
            view.setTag(textViewHolder);
        } else if (type == 1) {
            detailViewHolder = new OrderDetailViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.order_goods_listitem_layout, null);
            detailViewHolder.iconView = (ImageView) view.findViewById(R.id.iv_book_listitem_sku_logo);
            detailViewHolder.orderDescView = (TextView) view.findViewById(R.id.tv_book_listitem_sku_summary);
            detailViewHolder.priceView = (TextView) view.findViewById(R.id.tv_book_listitem_sku_detail);
            detailViewHolder.dateView = (TextView) view.findViewById(R.id.tv_book_listitem_sku_price);
            detailViewHolder.statusView = (TextView) view.findViewById(R.id.tv_book_listitem_sku_amount);
            detailViewHolder.countView = (TextView) view.findViewById(R.id.tv_price_change_status);
            detailViewHolder.totalView = (TextView) view.findViewById(R.id.tv_buynum_change_status);
            detailViewHolder.arrowView = (ImageView) view.findViewById(R.id.iv_special_flag);
            view.setTag(detailViewHolder);
        } else {
            formViewHolder = new FormViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.order_confirm_attr_list_item, null);
            formViewHolder.rootView = view.findViewById(R.id.view_send_way);
            formViewHolder.inputField = (EditText) view.findViewById(R.id.et_mail);
            formViewHolder.submitButton = (Button) view.findViewById(R.id.btn_contact);
            formViewHolder.divider = view.findViewById(R.id.view_come_from);
            formViewHolder.titleView = (TextView) view.findViewById(R.id.tv_pick_time);
            formViewHolder.hintView = (TextView) view.findViewById(R.id.tv_pickup_addr);
            formViewHolder.secondInputField = (EditText) view.findViewById(R.id.et_shop_mark);
            formViewHolder.errorView = (TextView) view.findViewById(R.id.tv_total_price);
            view.setTag(formViewHolder);
        }
        if (type == 0) {
            ConfirmCartShopInfo info = (ConfirmCartShopInfo) items.get(position);
            textViewHolder.textView.setText(info.getName());
        }else if(type==1){
            ProductSkuModel skuModel = (ProductSkuModel) items.get(position);
            String logoUrl = skuModel.getLogoUrl();
            if (logoUrl != null) {
                ImageLoader.getInstance().displayImage(logoUrl, detailViewHolder.iconView, BaseApplication.imageOptions);
            }
            // A special flag of 2 shows the marker image; any other value hides it.
            if(skuModel.getSpecialFlag()==2){
                detailViewHolder.arrowView.setVisibility(View.VISIBLE);
            }else{
                detailViewHolder.arrowView.setVisibility(View.GONE);
            }
            detailViewHolder.orderDescView.setText(skuModel.getGoodsTitle());
            // The stored price string is parsed back to a long, formatted, and followed by "/" and
            // the SKU unit.
            detailViewHolder.dateView.setText(AppUtils.formatYuan(Long.valueOf(skuModel.getSkuPrice())) + "/" + (skuModel.getSkuUnit()));
            detailViewHolder.priceView.setText(skuModel.getSkuDesc());
            detailViewHolder.statusView.setText("x" + skuModel.getSkuBuyNum());
            // A price-change flag of 1 shows the price-change label; any other value hides it.
            if(skuModel.getPriceChangeFlag()==1){
                detailViewHolder.countView.setVisibility(View.VISIBLE);
            }else{
                detailViewHolder.countView.setVisibility(View.GONE);
            }
        }else {
            // Home delivery shows the send section and hides the pickup-time row, self pickup does
            // the opposite, and any other delivery type hides both.
            if(deliveryType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME.getDeliveryType()){
                formViewHolder.rootView.setVisibility(View.VISIBLE);
                formViewHolder.divider.setVisibility(View.GONE);
            }else if(deliveryType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()){
                formViewHolder.rootView.setVisibility(View.GONE);
                formViewHolder.divider.setVisibility(View.VISIBLE);
            }else{
                formViewHolder.rootView.setVisibility(View.GONE);
                formViewHolder.divider.setVisibility(View.GONE);
            }
            ShopMark mark = (ShopMark)items.get(position);
            // Tapping the pickup-time row opens the time picker for this footer's ShopMark.
            formViewHolder.divider.setOnClickListener(new PickTimeClickListener(this, mark));
            Long total = mark.getTotalPrice();
            formViewHolder.errorView.setText("合计："+AppUtils.formatYuan(total));
            String selectTime = mark.getSelectPickUpTime();
            // With no selected time, a prompt is shown in its place.
            if(TextUtils.isEmpty(selectTime)){
                selectTime = "请选择提货时间";
            }
            formViewHolder.titleView.setText(selectTime);
            formViewHolder.hintView.setText(mark.getShopAddr());
            // The watcher is attached before the saved fee is restored, so the setText below fires
            // it and refreshes this shop's total and the grand total.
            formViewHolder.inputField.addTextChangedListener(new MailFeeTextWatcher(this, formViewHolder, mark, total));

            formViewHolder.submitButton.setOnClickListener(new CallShopClickListener(this, mark));
            formViewHolder.secondInputField.addTextChangedListener(new ShopMarkTextWatcher(this, mark));
            // Restoring the fee and note from the ShopMark keeps typed values when the list is
            // redrawn.
            String mailFee = mark.getShopMailFee();
            if(!TextUtils.isEmpty(mailFee)){
                formViewHolder.inputField.setText(mailFee);
            }
            String shopMark = mark.getShopMark();
            if(!TextUtils.isEmpty(shopMark)){
                formViewHolder.secondInputField.setText(shopMark);
            }

            formViewHolder.inputField.setOnTouchListener(new MailFeeTouchListener(this, mark));
            formViewHolder.secondInputField.setOnTouchListener(new ShopMarkTouchListener(this, mark));

            // The focus flags set by the touch listeners put focus back on the field last tapped
            // once notifyDataSetChanged rebuilds the row.
            if(mark.isFeeFocusFlag()){
                formViewHolder.inputField.requestFocus();
            }else{
                formViewHolder.inputField.clearFocus();
            }
            if(mark.isMarkFocusFlag()){
                formViewHolder.secondInputField.requestFocus();
            }else{
                formViewHolder.secondInputField.clearFocus();
            }
        }
        return view;
    }
}
