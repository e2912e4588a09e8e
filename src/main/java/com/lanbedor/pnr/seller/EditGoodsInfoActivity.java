/*
 * A seller screen for editing an existing product's title, pictures, stock and prices. onCreate
 * reads the product id, unit, price type and failure reason from intent extras, builds the picture
 * grid with a trailing add card, and fires the introduction and detail requests together.
 * fillIntroduction copies the title, pictures, price type and unit into the form, and
 * fillGoodsDetail turns SKUs and price tiers into draft rows. fillGoodsDetail reads priceType and
 * unitName, which fillIntroduction may overwrite. collectGoodsInfo reads the row views back into
 * the drafts, validates them and builds the bean that submitGoodsInfo posts.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.adapter.GoodsInfoAdapter;
import com.lanbedor.pnr.seller.adapter.ImageGridAdapter;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.lanbedor.pnr.seller.beans.GoodsDetailReqBean;
import com.lanbedor.pnr.seller.beans.GoodsDetailRespBean;
import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.beans.ModifyGoodsInfoBean;
import com.lanbedor.pnr.seller.beans.ModifyGoodsInfoBean.Quotation;
import com.lanbedor.pnr.seller.beans.ModifyGoodsInfoBean.SkuInfo;
import com.lanbedor.pnr.seller.componets.DynamicGridView;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ActivityHelper;
import com.lanbedor.pnr.seller.util.ActivityHost;
import com.lanbedor.pnr.seller.util.CameraIntentUtil;
import com.lanbedor.pnr.seller.util.FileManager;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.ProductIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品详情页面
 */
public class EditGoodsInfoActivity extends ThrottledActivity implements ActivityHost{
	/**最大图片、视频数量*/
	private final int maxPictures = 6;
	/**下一个图片实体的编号*/
	int nextId = 1;
	/**网络请求对象，按请求类型复用*/
	private ApiClient[] requests = new ApiClient[4];
	/**
	 * Quantity limit for stock and minimum-order fields, checked in collectGoodsInfo.
	 */
	private final long maxQuantity = 9999999;
	/**
	 * Price bounds are in fen: 99999999 fen is 999999.99 yuan and 1 fen is 0.01 yuan, which
	 * matches the range named in the validation toasts.
	 */
	private final long maxPriceFen = 99999999;
	private final long minPriceFen = 1;
	/**
	 * Starts from the "ek_goods_id" extra; fillIntroduction replaces it with the id returned by
	 * the server.
	 */
	long goodsId = 0l;
	String unitName;
	// 价格类型(1 批价，其他为阶梯价)
	int priceType;
	// 失败原因
	private String failReason;
	boolean isFirstLoad = true;// 是否第一次加载
	boolean introFetched = false;// 网络请求是否返回
	boolean detailFetched = false;// 网络请求是否返回

	/** 提交的文件的文件管理器 */
	FileManager uploader;
	ActivityHelper helper;
	/** 主线程消息处理器 */
	Handler uiHandler = new EditGoodsHandler(this);

	/** 商品的图片列表 */
	ArrayList<ImageEntity> images;
	private DynamicGridView pictureGrid;
	/** 图片数量提示 TextView */
	private TextView remindText;
	/** 可添加的卡片 */
	ImageEntity addEntity;
	/** 图片/视频 grid Adapter */
	ImageGridAdapter imageAdapter;
	/**
	 * Entity for the next captured picture; refresh creates it on first use and adds it to images.
	 */
	ImageEntity pendingEntity;
	
	/** 标题输入框 */
	EditText nameEdit;
	/**
	 * In these drafts, price holds a quantity (minimum wholesale or a tier's minimum scope) and
	 * categoryId holds a price in fen; quotationItems holds one row per SKU when priceType is 1
	 * and one row per price tier otherwise.
	 */
	List<GoodsInfoDraft> storageItems;
	List<GoodsInfoDraft> quotationItems;
	NestedListView storageList;
	NestedListView quotationList;
	GoodsInfoAdapter storageAdapter;
	GoodsInfoAdapter quotationAdapter;
	
	/**
	 * Created at most once, while uploads are still pending during collectGoodsInfo; dismissed in
	 * onDestroy.
	 */
	LightProgressDialog loadingDialog;
	/**
	 * The loaded title; collectGoodsInfo sends a name only when the edited text differs from it.
	 */
	String title;
	
	/**
	 * 将商品详情填充到库存和价格列表
	 */
	static void fillGoodsDetail(EditGoodsInfoActivity activity, GoodsDetailRespBean bean) {
		// Used only by the tiered branch, to number the tiers and index the quotation list.
		int index = 0;
		if (activity.priceType == 1) { // 批价
			for (GoodsBean.SkuInfo info : bean.getSkuInfoList()) {
				GoodsInfoDraft item = new GoodsInfoDraft(activity);
				item.name = info.getSku();
				item.price = info.getMinWholesale();
				// For wholesale SKUs the draft's categoryId carries the SKU price, and its price
				// carries the minimum wholesale quantity.
				item.categoryId = info.getPrice();
				item.stock = info.getNum();
				item.unit = activity.unitName;
				// Unit label shown next to the price, e.g. unit 箱 gives "元/箱".
				item.image = "元/" + activity.unitName;
				if (info.getAttrsMap() != null && info.getAttrsMap().size() != 0) {
					// 属性值以 - 连接
					StringBuilder builder = new StringBuilder();
					for (String value : info.getAttrsMap().values()) {
						builder.append(value);
						builder.append('-');
					}
					// Drops the trailing separator, e.g. values 红 and XL build "红-XL-" and end as
					// "红-XL"; the order is the map's iteration order.
					builder.deleteCharAt(builder.length() - 1);
					item.description = builder.toString();
				}
				// Kept so collectGoodsInfo can send the attribute map back unchanged.
				item.params = info.getAttrsMap();
				activity.quotationItems.add(item);
			}
			((TextView) activity.findViewById(R.id.tv_quotation)).setText("库存&价格");
			activity.findViewById(R.id.tv_storage).setVisibility(View.GONE);
		} else { // 阶梯价
			for (GoodsBean.SkuInfo info : bean.getSkuInfoList()) {
				GoodsInfoDraft item = new GoodsInfoDraft(activity);
				item.name = info.getSku();
				item.stock = info.getNum();
				item.unit = activity.unitName;
				if (info.getAttrsMap() != null && info.getAttrsMap().size() != 0) {
					StringBuilder builder = new StringBuilder();
					for (String value : info.getAttrsMap().values()) {
						builder.append(value);
						builder.append('-');
					}
					builder.deleteCharAt(builder.length() - 1);
					item.description = builder.toString();
				}
				activity.storageItems.add(item);
			}
			// A single SKU without attributes needs no storage header.
			if (activity.storageItems.size() == 1 && activity.storageItems.get(0).description == null) {
				activity.findViewById(R.id.tv_storage).setVisibility(View.GONE);
			}
			// Replaces the list object, so the setItems call below is what lets the adapter see
			// the new list.
			activity.quotationItems = new ArrayList<>();
			for (; index < bean.getQuotationList().size(); index++) {
				GoodsBean.Quotation quotation = bean.getQuotationList().get(index);
				GoodsInfoDraft item = new GoodsInfoDraft(activity);
				// Tiers are labelled from 1, e.g. index 0 shows "阶梯价格1".
				item.description = "阶梯价格" + (index + 1);
				item.price = quotation.getMinScope();
				item.categoryId = quotation.getPrice();
				item.unit = activity.unitName;
				item.image = "元/" + activity.unitName;
				// The draft's goodsId carries the tier id and status carries the tier's maximum
				// scope; collectGoodsInfo sends the id back as the Quotation id.
				item.goodsId = quotation.getId();
				item.status = quotation.getMaxScope();
				activity.quotationItems.add(item);
			}
		}
		activity.quotationAdapter.setItems(activity.quotationItems);
		activity.storageAdapter.setItems(activity.storageItems);
	}

	/**
	 * 将商品简介填充到标题和图片列表
	 */
	static void fillIntroduction(EditGoodsInfoActivity activity, ProductIntroduction introduction) {
		// Overwrites the id, price type and unit taken from the intent extras.
		activity.goodsId = introduction.getId();
		activity.priceType = introduction.getPriceType();
		activity.unitName = introduction.getUnit();
		activity.title = introduction.getTitle();
		activity.nameEdit.setText(activity.title);
		// Clearing also drops the add card, which is put back only while fewer than maxPictures
		// entities are present; six pictures leave no add card.
		activity.images.clear();
		for (String url : introduction.getPictures()) {
			// Ids come from nextId, and onActivityResult matches removed ids against them.
			ImageEntity entity = new ImageEntity(activity.nextId++);
			entity.setUrl(url);
			// Marked as uploaded so collectGoodsInfo sends these URLs without waiting for an
			// upload.
			entity.setUpLoadSuccess(true);
			activity.images.add(entity);
		}
		if (activity.images.size() < activity.maxPictures) {
			activity.images.add(activity.addEntity);
		}
		activity.imageAdapter.notifyDataSetChanged();
		activity.updatePictureTip();
	}
	
	/**
	 * Counts only real pictures, skipping videos and the add card: 0 gives the initial hint, 4
	 * gives "还可上传2张图片", and 6 or more gives the full message.
	 */
	final void updatePictureTip() {
		int size = 0;
		for(ImageEntity item : images){
			if(!item.isVideo() && !item.isAdd()) {
				size++;
			}
		}
		
		if(size < maxPictures) {
			if(size == 0) {
				remindText.setText("可上传"+maxPictures+"张图片，图片至少上传1张");
			}else{
				remindText.setText("还可上传" + (maxPictures - size) + "张图片");
			}
		}else{
			remindText.setText("已经上传" +  maxPictures + "张图片");
		}
	}
	/**
	 * 加载商品详情数据
	 */
	final void loadGoodsDetail(){
		GoodsDetailReqBean req = new GoodsDetailReqBean();
		req.setPid(goodsId);
		// Slot 0 of requests is the detail call; the client is created once and reused on later
		// loads.
		if(requests[0] == null){
			requests[0] = new ApiClient(this,"/mobsiteApp/seller/product/getProductDetail.do");
		}
		// No dialog, because onCreate already shows a loading view over the container.
		requests[0].showDialog = false;
		requests[0].cancelable = true;
		requests[0].dismissOnTouchOutside = true;
		requests[0].requestJson(req, new GoodsDetailResponseHandler(this));
	}
	
	/**
	 * 收集当前商品信息
	 */
	public final ModifyGoodsInfoBean collectGoodsInfo(){
		// Each invalid field shows a toast and returns null. Values validated before the failure
		// stay written into the draft lists.
		ModifyGoodsInfoBean req = new ModifyGoodsInfoBean();
		req.setPid(goodsId);
		
		if (priceType == 1) { // 批价
			// 可售数量
			for (int i = 0; i < quotationList.getCount(); i++) {
				View finalView = quotationList.getChildAt(i);
				EditText item_storage_et = ((EditText) finalView.findViewById(R.id.et_storage));
				String tag ="";
				if (!item_storage_et.getText().toString().trim().equals("")) {
					tag = item_storage_et.getText().toString();
					int stock = Integer.valueOf(tag);
					if (stock > maxQuantity || stock <= 0) {
						ToastUtil.show(EditGoodsInfoActivity.this,"您只能输入范围为1~9999999的可售数量", 3000);
						return null;
					} else {
						if (stock != quotationItems.get(i).stock) {
							quotationItems.get(i).stock = stock;
						}
					}
				} else {
					ToastUtil.show(EditGoodsInfoActivity.this, "输入框内容不能为空！", 3000);
					return null;
				}

				// 起批数量
				EditText item_min_num_et = ((EditText) finalView.findViewById(R.id.et_min_num));
				if (!item_min_num_et.getText().toString().trim().equals("")) {
					tag = item_min_num_et.getText().toString();
					// Despite its name this value is the minimum wholesale quantity, stored in the
					// draft's price.
					int price = Integer.valueOf(tag);
					if (price > maxQuantity || price <= 0) {
						ToastUtil.show(EditGoodsInfoActivity.this, "您只能输入范围为1~9999999的起批数量", 3000);
						return null;
					} else {
						if (price != quotationItems.get(i).price) {
							quotationItems.get(i).price = price;
						}
					}
				} else {
					ToastUtil.show(EditGoodsInfoActivity.this, "输入框内容不能为空！", 3000);
					return null;
				}
				

				// 价格
				EditText item_price_et = ((EditText) finalView.findViewById(R.id.et_price));
				if (!item_price_et.getText().toString().trim().equals("")) {
					tag = item_price_et.getText().toString();
					// The bounds are checked against the converted result in fen, not against the
					// typed yuan text.
					long categoryId = AppUtils.yuanToCents(tag);
					if (categoryId > maxPriceFen || categoryId < minPriceFen) {
						ToastUtil.show(EditGoodsInfoActivity.this,"您只能输入范围为0.01~999999.99的价格范围", 3000);
						return null;
					} else {
						if (categoryId != quotationItems.get(i).categoryId) {
							quotationItems.get(i).categoryId = categoryId;
						}
					}
				} else {
					ToastUtil.show(EditGoodsInfoActivity.this, "输入框内容不能为空！", 3000);
					return null;
				}
			}
			
			// Built only after every row has passed validation, from the drafts just updated.
			List<SkuInfo> skuInfos = new ArrayList<>();
			SkuInfo skuInfo ;
			for (GoodsInfoDraft item : quotationItems) {
				skuInfo = new SkuInfo();
				skuInfo.setSku(item.name);
				skuInfo.setPrice(item.categoryId);
				skuInfo.setNum(item.stock);
				skuInfo.setAttrsMap(item.params);
				skuInfo.setMinWholesale(item.price);
				skuInfos.add(skuInfo);
			}
			req.setSkuInfos(skuInfos);
		}else {// 获取阶梯数据
			// Tiered mode: each quotation row holds a minimum quantity and a price.
			for (int i = 0; i < quotationList.getCount(); i++) {
				View finalView = quotationList.getChildAt(i);
				EditText min_num_ed = ((EditText) finalView.findViewById(R.id.et_min_num));
				String tag = null;
				if (!min_num_ed.getText().toString().trim().equals("")) {// 起批数量
					tag = min_num_ed.getText().toString();
					int num = Integer.valueOf(tag);// 起批数量(0,9999999)
					if (num > maxQuantity || num <= 0) {
						ToastUtil.show(EditGoodsInfoActivity.this, "您只能输入范围为1~9999999的起批数量", 3000);
						return null;
					} else {
						if (num != quotationItems.get(i).price) {
							quotationItems.get(i).price = num;
						}
					}
				} else {
					ToastUtil.show(EditGoodsInfoActivity.this, "输入框内容不能为空！", 3000);
					return null;
				}

				EditText item_price_et = ((EditText) finalView.findViewById(R.id.et_price));
				if (!item_price_et.getText().toString().trim().equals("")) {// 价格
					tag = item_price_et.getText().toString();
					long price = AppUtils.yuanToCents(tag);// 分
					if (price > maxPriceFen || price < minPriceFen) {
						ToastUtil.show(EditGoodsInfoActivity.this, "您只能输入范围为0.01~999999.99的价格范围", 3000);
						return null;
					} else {
						if (price != quotationItems.get(i).categoryId) {
							quotationItems.get(i).categoryId = price;
						}
					}
				} else {
					ToastUtil.show(EditGoodsInfoActivity.this, "输入框内容不能为空！", 3000);
					return null;
				}
			}

			// Tiers must have strictly falling prices and strictly rising quantities. For example,
			// (10 pcs, 500 fen) followed by (50 pcs, 500 fen) fails at i = 1, and the toast names
			// tier 2.
			if (quotationItems.size() > 1) {
				for (int i = 1; i < quotationItems.size(); i++) {
					if (quotationItems.get(i).categoryId >= quotationItems.get(i - 1).categoryId) {
						ToastUtil.show(EditGoodsInfoActivity.this,"第 " + ((i + 1)) + " 个阶梯价格的价格必须比前一个价格要小...",3000);
						return null;
					}
					if (quotationItems.get(i).price <= quotationItems.get(i - 1).price) {
						ToastUtil.show(EditGoodsInfoActivity.this,"第 " + ((i + 1)) + " 个阶梯价格的购买量必须比前一个购买量要大...",3000);
						return null;
					}
				}
			}

			List<Quotation> priceRanges = new ArrayList<>();
			Quotation priceRange;
			for (GoodsInfoDraft item : quotationItems) {
				priceRange = new Quotation();
				priceRange.setId(item.goodsId);
				priceRange.setNum(item.price);
				priceRange.setPrice(item.categoryId);
				priceRanges.add(priceRange);
			}
			req.setPriceRanges(priceRanges);
			
			
			// Stock for tiered products comes from the separate storage list, one row per SKU.
			for (int i = 0; i < storageList.getCount(); i++) {
				EditText item_storage_et = ((EditText) storageList.getChildAt(i).findViewById(R.id.et_storage));
				String tag = null;
				if (!item_storage_et.getText().toString().trim().equals("")) {// 可售数量
					tag = item_storage_et.getText().toString().trim();
					int stock = Integer.valueOf(tag);

					if (stock > maxQuantity || Long.valueOf(item_storage_et.getText().toString().trim()) < 1) {// 可售数量
						ToastUtil.show(EditGoodsInfoActivity.this, "您只能输入范围为1~9999999的可售数量", 3000);
						return null;
					} else {
						if (stock != storageItems.get(i).stock) {
							storageItems.get(i).stock = stock;
						}
					}
				} else {
					ToastUtil.show(EditGoodsInfoActivity.this, "输入框内容不能为空！", 3000);
					return null;
				}
			}
			// In tiered mode only the SKU key and stock are sent; prices travel in the price
			// ranges.
			List<SkuInfo> skuInfos = new ArrayList<>();
			SkuInfo skuInfo = null;
			for (GoodsInfoDraft item : storageItems) {
				skuInfo = new SkuInfo();
				skuInfo.setNum(item.stock);
				skuInfo.setSku(item.name);
				skuInfos.add(skuInfo);
			}
			req.setSkuInfos(skuInfos);
		}
		
		// A blank title is rejected. An unchanged title leaves the name unset.
		String title = nameEdit.getText().toString().trim();
		if(!StringUtil.isEmpty(title)){
			if(!this.title.equals(title)) {
				req.setName(title);
			}
		}else{
			ToastUtil.show(EditGoodsInfoActivity.this, "商品名字不能为空",500);
			return null;
		}
		
		List<String> pictures = new ArrayList<String>();
		
		// Any picture not yet uploaded stops collection: a delayed task is posted for 5 seconds
		// later, a progress dialog is shown once, and null is returned.
		for (ImageEntity item : images) {
			if (!item.isAdd()) {
				if (item.isUpLoadSuccess()) {
					pictures.add(item.getUrl());
				} else {
					// 上传失败，或者正在上传
					uiHandler.postDelayed(new EditGoodsLoadTask(this), 5000);
					if (loadingDialog == null) {
						loadingDialog = LightProgressDialog.create(EditGoodsInfoActivity.this);
						loadingDialog.show();
					}
					return null;
				}
			}
		}
		
		// At least one uploaded picture is required; the add card does not count.
		if(pictures.size() != 0) {
			req.setPics(pictures);
		}else {
			ToastUtil.show(EditGoodsInfoActivity.this, "请至少上传一张商品图片", 500);
			return null;
		}
		return req;
	}
	
	/**
	 * 提交修改后的商品详情
	 */
	public final void submitGoodsInfo(ModifyGoodsInfoBean req){
		// Slot 2 is the submit call. It shows a dialog, suppresses the client's own error toast,
		// and passes the response to ModifyGoodsResponseHandler.
		if(requests[2] == null) {
			requests[2] = new ApiClient(this, "/mobsiteApp/seller/product/updateProductBaseInfo.do");
		}
		requests[2].showDialog = true;
		requests[2].cancelable = true;
		requests[2].showErrorToast = false;
		requests[2].requestJson(req, new ModifyGoodsResponseHandler(this));
	}
	
	/**
	 * Part of ActivityHost; it does nothing on this screen.
	 */
	@Override
	public final void onResult(String subaction, String result) {
		
	}
	
	/**
	 * 获取商品简介
	 */
	public final void loadProductIntroduction(){
		// Uses the static postJson of a different ApiClient class rather than the requests array.
		GetProductIntroductionReq req = new GetProductIntroductionReq();
		req.setId(goodsId);
		com.lanbedor.mobsite.net.ApiClient.postJson(this, "/mobsiteApp/goods/getIntroductionById.do", req, new ProductIntroResponseHandler(this));
	}
	
	/**
	 * Returns the FileManager built in onCreate; it is null if called before then.
	 */
	@Override
	public final FileManager getInfo() {
		return uploader;
	}
	
	@Override
	public final Activity getActivity() {
		return this;
	}

	/**
	 * Appends the pending entity with a local path under uploader.tempDir and moves the add card
	 * to the end. For example, five pictures plus a new one reach maxPictures, so the add card is
	 * not re-added.
	 */
	@Override
	public final void refresh() {
		if (pendingEntity == null) {
			pendingEntity = new ImageEntity(nextId++);
		}

		String path = CameraIntentUtil.createImagePath(this,uploader.tempDir, "goodsimg" + pendingEntity.getId());
		pendingEntity.setLocalUrl(path);
		pendingEntity.setVideo(false);
		images.add(pendingEntity);

		if (images.contains(addEntity)) {
			images.remove(addEntity);
		}
		if (images.size() < maxPictures) {
			images.add(addEntity);
		}

		imageAdapter.notifyDataSetChanged();
		ImageEntity theEntity = pendingEntity;
		// An empty path stops before uploading, although the entity has already been added to the
		// grid.
		if (theEntity == null || TextUtils.isEmpty(path))
			return;
		// Slot 1 is the image upload client.
		if (requests[1] == null) {
			requests[1] = new ApiClient(this, "");
		}

		// If no bytes are read, no upload is sent and the entity keeps its not-uploaded state.
		byte[] bytes = AppUtils.readFileBytes(path);
		if (bytes != null) {
			// Uploads cannot be cancelled and run without a dialog; ImageUploadResponseHandler
			// receives the specific entity being uploaded.
			requests[1].cancelable = false;
			requests[1].showDialog = false;
			requests[1].postBinary(
					"http://api.example" + "/mobsiteApp/common/uploadImg.do", bytes,
					new ImageUploadResponseHandler(this, theEntity));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera and picker results are handed to CameraIntentUtil before this screen's own
		// handling.
		CameraIntentUtil.handleActivityResult(this, requestCode, resultCode, data);
		
		// On a cancelled pick, the add card is restored if it is missing and there is room.
		if(resultCode == RESULT_CANCELED 
				&& images.size() < maxPictures 
				&& !images.contains(addEntity)) {
			images.add(addEntity);
			imageAdapter.notifyDataSetChanged();
		}
		if(resultCode == RESULT_OK){//修改，删除已加载图片
			switch (requestCode) {
			case 121:
				if (data != null) {
					// 删除
					Object listt = data.getExtras().get("removedImgIds");
					if(listt != null){
						List<Integer> deleteIndexList = (ArrayList<Integer>) listt;
						if (deleteIndexList!=null && deleteIndexList.size() > 0) {
							ArrayList<ImageEntity> list = images;
		
							List<ImageEntity> deleteList = new ArrayList<>();
							for (ImageEntity item : list) {
								for (Integer integer : (ArrayList<Integer>) deleteIndexList) {
									if (integer == item.getId()) {
										deleteList.add(item);
									}
								}
							}
		
							if (deleteList.size() > 0) {
								list.removeAll(deleteList);
							}
		
							// 不足6张时补回添加卡片
							if (images.size() < maxPictures && !images.contains(addEntity)) {
								// Recreated with id -1 if no add card exists, so it cannot match a
								// picture id.
								if (addEntity == null) {
									addEntity = new ImageEntity(-1);
									addEntity.setAdd(true);
								}
								images.add(addEntity);
							}
							// 同步UI
							imageAdapter.notifyDataSetChanged();
						}
					}
					// Runs whenever the result carried data, even if nothing was removed.
					updatePictureTip();
				}
				break;
		
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_goods_info);
		initHeaderBar(R.layout.activity_edit_goods_info);

		// getExtras must be non-null. A missing price type reads as 0, which selects the tiered
		// layout.
		goodsId = getIntent().getExtras().getLong("ek_goods_id", 0l);
		unitName = getIntent().getExtras().getString("ek_unit_name");
		priceType = getIntent().getExtras().getInt("ek_price_type");
		failReason = getIntent().getExtras().getString("ek_fail_reason", "");

		remindText = (TextView) findViewById(R.id.tvRemind);
		remindText.setText("可上传" + maxPictures + "张图片，图片至少上传1张");
		pictureGrid = (DynamicGridView) findViewById(R.id.gvGoodPics);
		pictureGrid.setSelector(new ColorDrawable(0));
		nameEdit = (EditText) findViewById(R.id.et_goods_name);
		
		storageList = (NestedListView) findViewById(R.id.lv_storage);
		quotationList = (NestedListView) findViewById(R.id.lv_quotation);

		storageItems = new ArrayList<GoodsInfoDraft>();
		quotationItems = new ArrayList<GoodsInfoDraft>();
		storageAdapter = new GoodsInfoAdapter(this, storageItems);
		quotationAdapter = new GoodsInfoAdapter(this, quotationItems);
		storageList.setAdapter(storageAdapter);
		quotationList.setAdapter(quotationAdapter);
		
		// 提交
		((Button) findViewById(R.id.btn_submit)).setOnClickListener(new SubmitClickListener(this));
		// 失败原因
		if (!failReason.isEmpty()) {
			findViewById(R.id.rl_fail_reason).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_fail_reason)).setText(failReason);
			findViewById(R.id.iv_clear).setOnClickListener(new HideFailReasonClickListener(this));
		}

		images = new ArrayList<ImageEntity>();
		// The list is new, so this always adds the add card; it takes id 1, and the first picture
		// gets 2.
		if (images.size() < maxPictures) {
			addEntity = new ImageEntity(nextId++);
			addEntity.setAdd(true);
			images.add(addEntity);
		}
		if (imageAdapter == null) {
			imageAdapter = new ImageGridAdapter(this, images, uiHandler);
			pictureGrid.setAdapter(imageAdapter);
		} else {
			imageAdapter.notifyDataSetChanged();
		}

		// Must exist before refresh, which reads uploader.tempDir.
		uploader = new FileManager();
		// 获取商品简介
		loadProductIntroduction();
		loadGoodsDetail();
		showLoadingView((ViewGroup) findViewById(R.id.fl_container));
	}

	@Override
	protected void onDestroy() {
		// Dismissing before destruction keeps the dialog's window from outliving the activity.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
