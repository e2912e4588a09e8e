/*
 * Runs the seller screen that builds and publishes one product listing: pictures and at most one
 * video in a grid, category, origin, attributes, sale unit, quantities, price and a rich
 * description. Each picker is a child activity started with its own request code, and
 * onActivityResult copies the returned value into the shared postGood bean or into view fields.
 * btnSubmit calls buildPostGood, which checks fields in a fixed order and returns null on the
 * first gap, after showing a toast or starting a pending picture or video upload. Otherwise it
 * fills quotation and SKU data, and btnSubmit posts the bean to the publish endpoint. The images
 * list backs the grid, and the placeholder entry addImageEntity is moved back to its end whenever
 * the list has room.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.adapter.ImageGridAdapter;
import com.lanbedor.pnr.seller.beans.GoodAtt;
import com.lanbedor.pnr.seller.beans.GoodAttResponse;
import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.beans.PostGoodBean;
import com.lanbedor.pnr.seller.beans.PostSkuBean;
import com.lanbedor.pnr.seller.beans.ProductQuotationBean;
import com.lanbedor.pnr.seller.beans.RichItem;
import com.lanbedor.pnr.seller.beans.RquestGoodAttributeBean;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.beans.UnitReq;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.DynamicGridView;
import com.lanbedor.pnr.seller.componets.ProgressHud;
import com.lanbedor.pnr.seller.componets.UploadProgressDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ActivityHelper;
import com.lanbedor.pnr.seller.util.ActivityHost;
import com.lanbedor.pnr.seller.util.CameraIntentUtil;
import com.lanbedor.pnr.seller.util.FileManager;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.lanbedor.pnr.seller.util.UploadListener;
import com.lanbedor.pnr.seller.util.VideoUploader;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品
 *
 */
public class PostGoodActivity extends ThrottledActivity implements ActivityHost {

	private TextView categoryText;
	private TextView originText;
	private TextView propertyText;
	private EditText goodNameEdit;
	private EditText totalNumEdit;
	private EditText startNumEdit;
	EditText startPriceEdit = null;
	private TextView remindText;
	TextView unitText;

	TextView unit1Text;
	TextView unit2Text;
	TextView unit3Text;
	private LinearLayout perNumLayout;
	private EditText perNumEdit;
	private TextView perNumText;
	private LinearLayout perWeightLayout;
	EditText perWeightEdit;
	private TextView perWeightText;

	/**
	 * Unit id returned by ChooseUnitActivity. buildPostGood rejects -1 as "no unit chosen", and
	 * getUnitName maps the id to a display name.
	 */
	int unitSelection;// 单位选择
	private TextView describeText;

	private ApiClient request;

	protected ArrayList<UnitListEntity.UnitEntity> unitList;

	private UISwitchButton specialSwitch;

	ApiClient publishRequest;

	/**
	 * Accumulates picker choices across results. buildPostGood fills the rest of this same object
	 * and returns it.
	 */
	PostGoodBean postGood = new PostGoodBean();

	/**
	 * Grid items: a video, when present, is inserted at index 0, pictures follow, and the "+"
	 * placeholder goes last while size stays below maxImages.
	 */
	ArrayList<ImageEntity> images;
	private DynamicGridView picGrid;
	ImageGridAdapter imageAdapter;
	/**
	 * The "+" tile. Add paths remove it and re-append it, which keeps it as the last cell.
	 */
	ImageEntity addImageEntity;
	private List<String> pictureUrls;
	/**
	 * Id source for new entities. onCreate gives the placeholder id 1 and leaves the counter at 2,
	 * and the counter is saved and restored with instance state.
	 */
	int imageIdCounter = 1;
	FileManager tempFileHelper;
	private long categoryId;
	LinearLayout chooseAttLayout = null;
	View chooseAttLine = null;

	ActivityHelper dataLoader;
	/**
	 * Matched with String.contains on this comma-joined text, so a unit name matches if it appears
	 * anywhere inside it; an empty name also matches, because every string contains "".
	 */
	private final String weightUnitNames = "斤,公斤,吨,克,千克";// 这几个单位，不要显示  每包有多少
	/**
	 * Same substring rule. "箱" matches here, which shows the per-count row, and misses the weight
	 * list, which shows the per-weight row too.
	 */
	private final String packUnitNames = "箱,盒,筐,袋,桶";// 这几个单位，要显示 每?有多少

	private ArrayList<RichItem> describeItems = null;
	private String describeContent = null;
	ProgressHud loadingDialog = null;

	/**
	 * Set in onSaveInstanceState so that onDestroy keeps the temp picture directory for a restore.
	 */
	private boolean instanceSaved = false;
	String fromSource = "";// 从哪里点击的发布商品

	boolean isSpecial = false;// 商品是否是特殊
	/**
	 * Passed to ImageGridAdapter, so grid cells can post messages back to this activity.
	 */
	Handler handler = new PostGoodHandler(this);
	UploadProgressDialog progressDialog = null;
	/**
	 * When true, buildPostGood starts the video upload through handleVideoPath before waiting.
	 * handleVideoPath clears it.
	 */
	boolean videoUploadPending = false;
	String videoPath = "";
	/**
	 * Counts real items, so six pictures plus one video fill the grid and leave no room for the
	 * placeholder.
	 */
	private final int maxImages = 7;

	private final String defaultUnit = "斤";// 默认单位

	GoodAttResponse attResponse = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Optional caller tag. It stays "" when the extra is absent.
		if (getIntent().hasExtra("from")) {
			fromSource = getIntent().getStringExtra("from");
		}

		// Reset on each creation, so a temp directory kept by an earlier save can be deleted on
		// this instance's destroy.
		instanceSaved = false;
		setContentView(com.lanbedor.mobsite.R.layout.activity_post_good);
		initHeaderBar(com.lanbedor.mobsite.R.layout.activity_post_good);

		tempFileHelper = new FileManager();
		// The cleanup callback lets the upload dialog undo state when it closes.
		progressDialog = new UploadProgressDialog(this, new UploadCleanupCallback(this));

		chooseAttLayout = (LinearLayout) findViewById(com.lanbedor.mobsite.R.id.layout_choose_att);
		chooseAttLine = findViewById(com.lanbedor.mobsite.R.id.layout_choose_att_line);

		remindText = (TextView) findViewById(com.lanbedor.mobsite.R.id.tvRemind);
		startPriceEdit = ((EditText) findViewById(com.lanbedor.mobsite.R.id.etStartPrice));

		picGrid = ((DynamicGridView) findViewById(com.lanbedor.mobsite.R.id.gvGoodPics));
		// A fully transparent selector hides the default press highlight on grid cells.
		picGrid.setSelector(new ColorDrawable(0));
		categoryText = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvCategory));
		originText = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvOrigin));
		goodNameEdit = ((EditText) findViewById(com.lanbedor.mobsite.R.id.etGoodName));
		propertyText = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvProperty));
		unitText = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvUnit));
		totalNumEdit = ((EditText) findViewById(com.lanbedor.mobsite.R.id.etTotalNum));
		startNumEdit = ((EditText) findViewById(com.lanbedor.mobsite.R.id.etStartNum));
		describeText = ((TextView) findViewById(com.lanbedor.mobsite.R.id.etDescribe));

		unit1Text = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvUnit1));
		unit2Text = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvUnit2));
		unit3Text = ((TextView) findViewById(com.lanbedor.mobsite.R.id.tvUnit3));
		perNumLayout = (LinearLayout) findViewById(com.lanbedor.mobsite.R.id.post_good_per_num_layout);
		perNumEdit = (EditText) findViewById(com.lanbedor.mobsite.R.id.post_good_per_num_edit);
		perNumText = (TextView) findViewById(com.lanbedor.mobsite.R.id.post_good_per_num_text);
		perWeightLayout = (LinearLayout) findViewById(com.lanbedor.mobsite.R.id.post_good_per_weight_layout);
		perWeightEdit = (EditText) findViewById(com.lanbedor.mobsite.R.id.post_good_per_weight_edit);
		perWeightText = (TextView) findViewById(com.lanbedor.mobsite.R.id.post_good_per_weight_text);

		// Both optional rows stay hidden until setUnitLabels decides visibility from the chosen
		// unit's name.
		perNumLayout.setVisibility(View.GONE);
		perWeightLayout.setVisibility(View.GONE);

		specialSwitch = (UISwitchButton) findViewById(com.lanbedor.mobsite.R.id.swtich_btn_special);
		specialSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));

		startPriceEdit.addTextChangedListener(new PostGoodPriceWatcher(
				PostGoodActivity.this));

		perWeightEdit.addTextChangedListener(new PostGoodAltPriceWatcher(this));

		images = new ArrayList<ImageEntity>();
		// The list was just created, so this always seeds the placeholder as the first cell.
		if (images.size() < maxImages) {
			addImageEntity = new ImageEntity(imageIdCounter++);
			addImageEntity.setAdd(true);
			images.add(addImageEntity);// 一开始就是+号
		}
		// Null on a fresh instance, so the adapter is built here over the same images list that
		// later code mutates in place.
		if (imageAdapter == null) {
			imageAdapter = new ImageGridAdapter(this, images, handler);
			picGrid.setAdapter(imageAdapter);
		} else {
			imageAdapter.notifyDataSetChanged();
		}
		// VideoUploader holds the listener statically; onDestroy clears it again.
		VideoUploader.setListener(this.mediaListener);
		// Silent prefetch with no dialog, so the unit chooser can usually open at once.
		loadUnits(false);

	}

	/**
	 * Counts videos and non-placeholder pictures, then states the remaining quota of 6 pictures
	 * and 1 video. Example: 2 pictures and no video gives "还可上传1个视频，4张图片". Above 6 pictures the
	 * text is left unchanged.
	 */
	final void updateRemindText() {
		int videosCount = 0, picturesCount = 0;
		for (ImageEntity entity : images) {
			if (entity.isVideo()) {
				videosCount++;
			} else if (!entity.isAdd()) {
				picturesCount++;
			}
		}
		if (picturesCount < 6) {
			if (videosCount == 0) {
				if (picturesCount == 0) {
					remindText.setText("可上传1个视频，6张图片，图片至少上传1张");
				} else {
					remindText.setText("还可上传1个视频，" + (6 - picturesCount) + "张图片");
				}
			} else {
				remindText.setText("还可上传" + (6 - picturesCount) + "张图片");
			}

		} else {
			if (picturesCount == 6) {
				if (videosCount > 0) {
					remindText.setText("已经上传1个视频和6张图片");
				} else {
					remindText.setText("还可上传1个视频");
				}
			}
		}
	}

	/**
	 * Writes the unit name into every label that shows it. unit3 gets the price suffix "元／" plus
	 * the name.
	 */
	void setUnitLabels(String name) {
		unitText.setText(name);
		unit1Text.setText(name);
		unit2Text.setText(name);
		if (TextUtils.isEmpty(name)) {
			unit3Text.setText("");
		} else {
			unit3Text.setText("元／" + name);
		}

		// Pack units show a per-unit count row. Weight units hide the per-unit weight row, since
		// the unit already measures weight.
		if (packUnitNames.contains(name)) {
			perNumLayout.setVisibility(View.VISIBLE);
			perNumText.setText("每" + name + "数量");
		} else {
			perNumLayout.setVisibility(View.GONE);
		}

		if (weightUnitNames.contains(name)) {
			perWeightLayout.setVisibility(View.GONE);
		} else {
			perWeightLayout.setVisibility(View.VISIBLE);
			perWeightText.setText("每" + name + "重量");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// The camera helper sees every result first, including codes this switch doesn't handle.
		CameraIntentUtil.handleActivityResult(this, requestCode, resultCode, data);
		// A cancelled picker leaves the placeholder missing in some cases, so it is put back if
		// there is room.
		if (resultCode == RESULT_CANCELED && images.size() < maxImages
				&& !images.contains(addImageEntity)) {
			images.add(addImageEntity);
			imageAdapter.notifyDataSetChanged();
		}
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {
			// Origin, name and attributes depend on the category, so they are cleared here before
			// the new category's attributes are requested.
			case 9527:// 选择分类
				if (data != null) {
					String cname = data.getStringExtra("category_nameCount");
					categoryId = data.getLongExtra("category_id", -1);
					categoryText.setText(cname);
					postGood.setCname(cname);
					postGood.setCid(categoryId);
					originText.setText("请选择商品产地");
					goodNameEdit.setText("");
					propertyText.setText("设置商品属性");

					postGood.setProductionAddrId(null);
					postGood.setDescAtt(null);
					postGood.setSaleAtt(null);

					RquestGoodAttributeBean rqGoodAtt = new RquestGoodAttributeBean();
					rqGoodAtt.setCid(categoryId);
					publishRequest = new ApiClient(this, "/mobsiteApp/seller/product/getProductAttr.do");
					publishRequest.showDialog = true;
					publishRequest.cancelable = true;
					publishRequest.requestJson(rqGoodAtt, new PostGoodAttrCallback(this));
				}
				break;
			// When both lists are empty, the attribute row is hidden, but the empty lists are
			// still stored, because buildPostGood only rejects null lists.
			case 1234:// 选择属性
				if (data != null) {
					GoodAttResponse goodAttResponse = (GoodAttResponse) data
							.getExtras().get("GoodAttResponse");
					if (goodAttResponse == null) {
						return;
					}
					if (goodAttResponse.getAttrMap().getDescAtt().size() == 0
							&& goodAttResponse.getAttrMap().getSaleAtt().size() == 0) {
						chooseAttLayout.setVisibility(View.GONE);
						chooseAttLine.setVisibility(View.GONE);
						postGood.setDescAtt(goodAttResponse.getAttrMap()
								.getDescAtt());
						postGood.setSaleAtt(goodAttResponse.getAttrMap()
								.getSaleAtt());
						ToastUtil.show(PostGoodActivity.this, "该产品不需要设置属性", 2000);
					} else {
						postGood.setDescAtt(goodAttResponse.getAttrMap()
								.getDescAtt());
						postGood.setSaleAtt(goodAttResponse.getAttrMap()
								.getSaleAtt());

						// Builds the summary from the first value of each attribute, space-joined,
						// description attributes first. Example: desc [A] and sale [B, C] gives "A
						// B".
						String value = "";
						for (GoodAtt good : goodAttResponse.getAttrMap()
								.getDescAtt()) {
							if (good.getValues() != null
									&& good.getValues().size() > 0) {
								if ("".equals(value)) {
									value = good.getValues().get(0)
											.getAttValueName();
								} else {
									value = value
											+ " "
											+ good.getValues().get(0)
													.getAttValueName();
								}
							}
						}
						for (GoodAtt good : goodAttResponse.getAttrMap()
								.getSaleAtt()) {
							if (good.getValues() != null
									&& good.getValues().size() > 0) {
								if ("".equals(value)) {
									value = good.getValues().get(0)
											.getAttValueName();
								} else {
									value = value
											+ " "
											+ good.getValues().get(0)
													.getAttValueName();
								}
							}
						}
						propertyText.setText(value);
					}
				}
				break;
			// Keeps the rich items so the editor can reopen with them, and the assembled text that
			// buildPostGood requires as the description.
			case 37:// 描述
				describeText.setText("已描述");
				Bundle bun = data.getExtras();
				describeItems = (ArrayList<RichItem>) bun
						.getSerializable("primary");
				describeContent = data.getStringExtra("assemble");

				break;
			case 3:// 选择地区
				// chainName is comma-separated. Commas are dropped for display, and a positive
				// chainId gets the "中国" prefix.
				String chainName = data.getStringExtra("chainName");
				String chainId = data.getStringExtra("chainId");

				originText.setText(chainName.replace(",", ""));
				try {
					if (Integer.valueOf(chainId) > 0) {
						originText.setText("中国"
								+ originText.getText().toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				postGood.setProductionAddrId(Long.parseLong(chainId));

				// Suggests a product name from the last "-" segment of the category name plus the
				// origin. Example: cname "蔬菜-白菜" and chainName "山东,寿光" give "白菜 产地 山东寿光".
				if (chainName != null && postGood.getCname() != null
						&& !"".equals(postGood.getCname())) {
					String[] cnames = postGood.getCname().split("-");
					String cname = "";
					if (cnames != null && cnames.length > 0) {
						cname = cnames[cnames.length - 1] + " 产地";
					}
					String address = chainName;
					String[] addresses = address.split(",");
					if (addresses != null) {
						// Four or more address parts leave the name text unchanged; only the
						// cursor is moved to the end.
						if (addresses.length == 1) {// 产品名称-产地为
							goodNameEdit.setText(cname + " "
									+ addresses[0]);
						} else if (addresses.length == 2 || addresses.length == 3) {// 产品名称-省份——城市
							goodNameEdit.setText(cname + " "
									+ addresses[0] + addresses[1]);
						}
						goodNameEdit.setSelection(goodNameEdit.length());
					}
				}

				break;
			case 122: {// 选择单位
				if (data == null) {
					return;
				}
				unitSelection = data.getIntExtra("unit_selection", -1);
				if (unitSelection != -1) {
					// The label can be set directly only when the unit list is loaded; otherwise
					// the list is fetched again, with a visible dialog.
					if (unitList != null) {
						setUnitLabels(getUnitName(unitSelection));
					} else {
						if (request == null) {
							request = new ApiClient(PostGoodActivity.this,
									"/mobsiteApp/common/getUnitInfo.do");
						}

						UnitReq requestData = new UnitReq();
						request.showDialog = true;
						request.requestJson(requestData,
								new PostGoodUnitRefreshCallback(this));
					}
				}
				break;
			}
			// The album manager returns the ids the user removed. Once they are gone the
			// placeholder is restored, and a new one with id -1 is built if none exists.
			case 121:// 图册管理
				if (data != null) {
					ArrayList<Integer> selectedImgId = (ArrayList<Integer>) data
							.getExtras().get("removedImgIds");
					if (selectedImgId != null && selectedImgId.size() > 0) {
						this.removeImages(images, selectedImgId);
						if (images.size() < maxImages && !images.contains(addImageEntity)) {
							if (addImageEntity == null) {
								addImageEntity = new ImageEntity(-1);
								addImageEntity.setAdd(true);
							}
							images.add(addImageEntity);// 一开始+号也加上
						}
						imageAdapter.notifyDataSetChanged();
					}
					updateRemindText();
				}
				break;

			}
		}
	}

	/**
	 * Collects matches first and removes them afterwards, because removing from images while
	 * iterating it would throw ConcurrentModificationException. Removing a video also clears
	 * videoPath and calls VideoUploader.queryUpload with cachedVideoKey.
	 */
	private void removeImages(ArrayList<ImageEntity> images, ArrayList<Integer> idsToRemove) {
		ArrayList<ImageEntity> imagesToBeRemoved = new ArrayList<ImageEntity>();
		for (ImageEntity imageEntity : images) {
			for (Integer id : idsToRemove) {
				if (id == imageEntity.getId()) {
					imagesToBeRemoved.add(imageEntity);
					if (imageEntity.isVideo()) {
						videoPath = "";
						VideoUploader.queryUpload(cachedVideoKey);
					}
				}
			}
		}
		if (imagesToBeRemoved.size() > 0) {
			images.removeAll(imagesToBeRemoved);
		}
	}

	/**
	 * Opens the category picker with the fixed extra "1". The result arrives under request code
	 * 9527.
	 */
	public void btnChooseGoodType(View v) {
		Intent intent = new Intent(this, ChooseCategoryActivity.class);
		String type = PrefsUtil.getString("firstCategoryId");
		if (type != null && !"".equals(type)) {
			"null".equals(type);
		}
		intent.putExtra("categoryId", "1");
		startActivityForResult(intent, 9527);
	}

	public void btnChooseGoodArea(View v) {
		Intent intent = new Intent(this, CountrySelectionActivity.class);
		// Header text, theme colour and list selector are passed as extras to style the shared
		// country picker.
		intent.putExtra("ek_headertip", "请选择产地");
		intent.putExtra("ek_headerbar_themecolor", com.lanbedor.mobsite.R.color.seller_common_blue);
		intent.putExtra("ek_listselector", com.lanbedor.mobsite.R.drawable.seller_normal_selector);
		startActivityForResult(intent, 3);
	}

	public void btnChooseGoodAttribute(View v) {
		// Attributes are per category, so the picker needs a cid first.
		if (postGood.getCid() == null) {
			ToastUtil.show(this, "请先选择商品分类", 1000);
		} else {
			Intent intent = new Intent();
			intent.putExtra("cid", postGood.getCid());
			intent.setClass(this, GoodAttributeActivityNew.class);
			startActivityForResult(intent, 1234);
		}
	}

	public void btnChooseUnit(View v) {
		// With no units loaded, shows a cancellable HUD and reloads. Otherwise opens the chooser
		// with the current selection and the full list.
		if (unitList == null || unitList.size() <= 0) {
			if (loadingDialog == null) {
				loadingDialog = new ProgressHud(this);
			}
			loadingDialog.showWithOptions("获取单位中，请稍候...", true, false, new PostCancelListener(this));
			loadUnits(true);
		} else {
			Intent intent = new Intent(this, ChooseUnitActivity.class);
			intent.putExtra("default_unit_selection", unitSelection);
			intent.putExtra("unitentity_list", unitList);
			startActivityForResult(intent, 122);
		}
	}

	/**
	 * Reuses one ApiClient for unit requests. The flag goes to PostGoodUnitLoadCallback and is
	 * true only from btnChooseUnit, whose HUD is showing.
	 */
	private void loadUnits(boolean reloadData) {
		if (request == null) {
			request = new ApiClient(PostGoodActivity.this, "/mobsiteApp/common/getUnitInfo.do");
		}
		UnitReq requestData = new UnitReq();
		request.showDialog = false;
		if (reloadData) {
			request.requestJson(requestData, new PostGoodUnitLoadCallback(this, true));
		} else {
			request.requestJson(requestData, new PostGoodUnitLoadCallback(this, false));
		}
	}

	/**
	 * Linear search by id that returns "" when no unit matches. unitList must be non-null, which
	 * every caller checks first.
	 */
	public final String getUnitName(int id) {
		for (UnitListEntity.UnitEntity unit : unitList) {
			if (unit.getId() == id)
				return unit.getName();
		}
		return "";
	}

	/**
	 * Sends the previous rich items so an earlier description can be edited rather than retyped.
	 */
	public void btnDescribe(View v) {
		Intent intent = new Intent(this, PostGoodsDescribeActivity.class);
		intent.putExtra("primary", describeItems);
		startActivityForResult(intent, 37);

	}

	/**
	 * Disables the button against double submits and re-enables it when validation stops.
	 * PostGoodResponseHandler receives the view for the network outcome.
	 */
	public void btnSubmit(View v) {
		if (v != null) {
			v.setEnabled(false);
		}

		PostGoodBean bean = buildPostGood(postGood);
		if (bean == null) {
			if (v != null) {
				v.setEnabled(true);
			}
			return;
		}
		// The seller name falls back to the account name when no real name is stored.
		if (TextUtils.isEmpty(PrefsUtil.getString("real_name"))) {
			bean.setSellerName(PrefsUtil.getString("account_name"));
		} else {
			bean.setSellerName(PrefsUtil.getString("real_name"));
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
			// Progress -1 is passed for an indeterminate publishing state.
			progressDialog.setProgress("正在发布，请耐心等待", -1);
		}
		publishRequest = new ApiClient(this, "/mobsiteApp/seller/product/publishProduct.do");
		publishRequest.showDialog = false;
		publishRequest.cancelable = true;
		publishRequest.requestJson(bean, new PostGoodResponseHandler(this, v));

	}

	/**
	 * Returns null on the first failing check, after a toast or an upload start. The order is
	 * pictures, category, origin, name, attributes, unit, per-unit rows, quantity, minimum, price,
	 * description, then pending video.
	 */
	private PostGoodBean buildPostGood(PostGoodBean postGoodBean) {
		if (images != null && images.size() > 0) {
			pictureUrls = new ArrayList<String>();
			for (ImageEntity imageEntity : images) {
				if (imageEntity.isVideo()) {
					continue;
				}
				// Treats null, "" and the text "null" alike. The first picture with only a local
				// path is uploaded with needReqPublish true, and building stops there.
				if ((imageEntity.getUrl() == null || "".equals(imageEntity.getUrl()) || "null"
						.equals(imageEntity.getUrl()))
						&& (imageEntity.getLocalUrl() != null
								&& !"".equals(imageEntity.getLocalUrl())
								&& !"null".equals(imageEntity.getLocalUrl()))) {
					this.uploadImage(imageEntity.getLocalUrl(), imageEntity, true);
					return null;
				} else {
					if (!TextUtils.isEmpty(imageEntity.getUrl())
							&& !imageEntity.isVideo()) {
						pictureUrls.add(imageEntity.getUrl());
					}
				}
			}
			// Reached only when every picture has a remote url, so this catches a grid holding
			// nothing but the placeholder or a video.
			if (pictureUrls.size() <= 0) {
				ToastUtil.show(this, "请上传商品图片", 500);

				return null;
			}
			postGoodBean.setPictures(pictureUrls);

		} else {
			ToastUtil.show(this, "请上传商品图片", 500);

			return null;
		}
		if (postGoodBean.getCid() == null || postGoodBean.getCname() == null) {
			ToastUtil.show(this, "请选择商品分类", 500);

			return null;
		}
		if (postGoodBean.getProductionAddrId() == null) {
			ToastUtil.show(this, "请选择商品产地", 500);

			return null;
		} else if (goodNameEdit.getText().toString().trim().equals("")) {
			ToastUtil.show(this, "请输入商品名称", 500);

			return null;
		}
		if (postGoodBean.getSaleAtt() == null || postGoodBean.getDescAtt() == null) {
			ToastUtil.show(this, "请设置商品属性", 500);

			return null;
		}

		postGoodBean.setName(goodNameEdit.getText().toString().trim());
		if (unitSelection == -1) {
			ToastUtil.show(this, "请选择单位", 500);
			return null;
		}

		postGoodBean.setSaleUnit((long) unitSelection);
		// The per-count field is optional. Only a positive integer is stored, and "2.5" fails
		// Integer.valueOf, stays 0 and is skipped.
		if (perNumLayout.getVisibility() == View.VISIBLE) {
			String perNumStr = perNumEdit.getText().toString();
			if (!"".equals(perNumStr)) {
				int perNum = 0;
				try {
					perNum = Integer.valueOf(perNumStr);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (perNum > 0) {
					postGoodBean.setSingleBoxCount(perNumStr);
				}
			}
		}
		// The per-weight field is required whenever its row is visible and must parse to a number
		// greater than zero.
		if (perWeightLayout.getVisibility() == View.VISIBLE) {
			String weightStr = perWeightEdit.getText().toString();
			if ("".equals(weightStr)) {
				ToastUtil.show(this, "请填写" + "单" + unit2Text.getText().toString()
						+ "重量", 500);
				return null;
			} else {
				try {
					float weight = Float.valueOf(weightStr);
					if (weight <= 0) {
						ToastUtil.show(this, "单" + unit2Text.getText().toString()
								+ "重量必须大于零", 500);
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				postGoodBean.setSingleBoxweight(weightStr);
			}

		}

		ProductQuotationBean productQuotation = new ProductQuotationBean();
		String quantity = totalNumEdit.getText().toString().trim();

		// notPositive also flags unparsable text, so "abc" gets the "不能为0" toast.
		if (quantity.equals("")) {
			ToastUtil.show(this, "请填写可售总量", 500);

			return null;
		} else if (notPositive(quantity)) {
			ToastUtil.show(this, "可售数量不能为0", 500);

			return null;
		}
		productQuotation.setMaxScope(Integer.parseInt(quantity));
		String limitNumber = startNumEdit.getText().toString().trim();
		if (limitNumber.equals("")) {
			ToastUtil.show(this, "请填写起批数量", 500);

			return null;
		} else if (notPositive(limitNumber)) {
			ToastUtil.show(this, "起批数量不能为0", 500);

			return null;
		} else if (Double.parseDouble(limitNumber) > Double.parseDouble(quantity)) {
			ToastUtil.show(this, "起批数量不能大于可售总量", 500);

			return null;
		}
		productQuotation.setMinScope(Integer.parseInt(limitNumber));
		String price = startPriceEdit.getText().toString().trim();
		if (price.equals("")) {
			ToastUtil.show(this, "请填写单价", 500);

			return null;
		}
		// Stored in cents through AppUtils.yuanToCents, the same conversion used for the SKU price
		// below.
		productQuotation.setPrice(AppUtils.yuanToCents(price));
		if (Double.parseDouble(price) <= 0) {
			ToastUtil.show(this, "单价不能为0", 500);

			return null;
		}
		List<ProductQuotationBean> productQuotations = new ArrayList<ProductQuotationBean>();
		productQuotations.add(productQuotation);
		postGoodBean.setProductQuotation(productQuotations);

		if (describeContent == null || "".equals(describeContent)) {
			ToastUtil.show(this, "请填写商品描述", 500);

			return null;

		}

		postGoodBean.setDesc(describeContent);

		// 按销售属性值拼接 SKU
		List<PostSkuBean> postSkuBeans = new ArrayList<PostSkuBean>();
		PostSkuBean postSkuBean = new PostSkuBean();
		String sku = "";

		for (int i = 0; i < postGoodBean.getSaleAtt().size(); i++) {
			for (int j = 0; j < postGoodBean.getSaleAtt().get(i).getValues().size(); j++) {
				sku += postGoodBean.getSaleAtt().get(i).getValues().get(j).getAttValueId()
						+ ":";
			}
		}
		postSkuBean
				.setSku(sku != null && sku.length() > 0 ? sku.substring(0, sku.length() - 1) : "0");
		postSkuBean.setMinNum(Integer.parseInt(limitNumber));
		postSkuBean.setPrice(AppUtils.yuanToCents(price));
		postSkuBean.setRemark("");
		postSkuBean.setSales(0);
		postSkuBean.setStockNum(Integer.parseInt(quantity));
		postSkuBean.setVersion(1);
		postSkuBeans.add(postSkuBean);
		postGoodBean.setSkus(postSkuBeans);
		// Exactly one quotation and one SKU are sent, both built from the same quantity, minimum
		// and price.
		postGoodBean.setQuotationType(2L);

		// 添加视频发布处理
		if (images != null && images.size() > 0) {
			int videoCount = 0;
			int videoUrlCount = 0;
			String videoPath = "";
			for (ImageEntity imageEntity : images) {
				if (imageEntity.isVideo()) {
					videoCount++;
					videoPath = imageEntity.getVideoPath();
					if (!TextUtils.isEmpty(imageEntity.getUrl())) {
						videoUrlCount++;
						postGoodBean.setVideoFileId(imageEntity.getUrl());
					}
				}
			}
			if (videoUrlCount < videoCount) { // 表示有视频文件未上传完成
				if (videoUploadPending) {
					this.handleVideoPath(videoPath);
				}
				progressDialog.show();
				progressDialog.setCanceledOnTouchOutside(false);
				return null;
			}
		}

		postGoodBean.setHasSpecial(isSpecial ? PostGoodBean.IS_SPECIAL_GOODS
				: PostGoodBean.NOT_SPECIAL_GOODS);
		return postGoodBean;
	}

	/**
	 * Reads the whole file into memory and posts it as binary. An unreadable file sends nothing,
	 * and needReqPublish is handed to ImageUploadHandler.
	 */
	private void uploadImage(String string, final ImageEntity entity, boolean needReqPublish) {
		if (entity != null && !TextUtils.isEmpty(string)) {
			if (request == null) {
				request = new ApiClient(this, "");
			}
			byte[] data = AppUtils.readFileBytes(string);
			if (data != null) {
				request.cancelable = false;
				request.showDialog = false;
				request.postBinary("http://api.market.example/mobsiteApp/common/uploadImg.do", data,
						new ImageUploadHandler(this, entity, needReqPublish));
			}
		}
	}

	/**
	 * Asks for confirmation if anything was entered. Example: a grid holding only the placeholder
	 * has size 1 and index 0, so it alone triggers no prompt, while a full grid without the
	 * placeholder does.
	 */
	@Override
	public void onHeaderLeftClicked() {
		boolean isPrompt = false;
		if (images != null && images.size() > 0) {
			int addIndex = images.indexOf(addImageEntity);
			if (addIndex >= 0 && images.size() > 1) {
				isPrompt = true;
			} else if (addIndex < 0) {
				isPrompt = true;
			}
		}
		if (!isPrompt) {
			if (postGood.getCid() != null || postGood.getCname() != null) {
				isPrompt = true;
			} else if (postGood.getProductionAddrId() != null) {
				isPrompt = true;
			} else if (!goodNameEdit.getText().toString().trim().equals("")) {
				isPrompt = true;
			} else if (postGood.getSaleAtt() != null || postGood.getDescAtt() != null) {
				isPrompt = true;
			} else if (!totalNumEdit.getText().toString().trim().equals("")) {
				isPrompt = true;
			} else if (!startNumEdit.getText().toString().trim().equals("")) {
				isPrompt = true;
			} else if (!startPriceEdit.getText().toString().trim().equals("")) {
				isPrompt = true;
			} else if (!describeText.getText().toString().trim().equals("")) {
				isPrompt = true;
			}
		}

		if (isPrompt) {
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setLeftText("确认离开");
			dialog.setRightText("继续填写");
			dialog.setCancelable(true);
			dialog.getLeftButton().setOnClickListener(new ExitConfirmClickListener(this, dialog));
			dialog.getRightButton().setOnClickListener(new DialogDismissClickListener(this, dialog));
			dialog.setMessage("离开后您填写的信息将不被保留，是否离开？");
			dialog.displayDialog();
		} else {
			finish();
		}
	}

	/**
	 * Clears the pending flag before uploading, so buildPostGood won't start the same upload
	 * twice.
	 */
	private void handleVideoPath(String videoPath) {
		videoUploadPending = false;
		VideoUploader.upload(videoPath);
		updateRemindText();
	}

	String cachedVideoKey = "";
	/**
	 * Field initializers run at construction, so this listener already exists when onCreate
	 * registers it.
	 */
	private UploadListener mediaListener = new UploadCallback(this);

	/**
	 * Reused for the next captured picture or picked video. It is created lazily with the current
	 * imageIdCounter and kept across state saves.
	 */
	ImageEntity pendingImage;

	/**
	 * Adds a picked video at the front of the grid and starts its upload. The empty url marks it
	 * as not uploaded, so buildPostGood waits for it.
	 */
	@Override
	public final void onResult(String path, String videoPath) {
		if (pendingImage == null) {
			pendingImage = new ImageEntity(imageIdCounter);
		}
		for (ImageEntity imageEntity : images) {
			if (imageEntity.isVideo()) {
				// can only have one video. ignore further requests
				return;
			}
		}
		this.videoPath = videoPath;
		pendingImage.setLocalUrl(path);
		pendingImage.setVideoPath(videoPath);
		pendingImage.setVideo(true);
		pendingImage.setUrl("");
		images.add(0, pendingImage);
		// Removing the placeholder and re-appending it only when there is room keeps it last and
		// drops it from a full grid.
		if (images.contains(addImageEntity)) {
			images.remove(addImageEntity);// 移除+号
		}
		if (images.size() < maxImages) {
			images.add(addImageEntity);// 加上+号
		}
		imageAdapter.notifyDataSetChanged();
		handleVideoPath(videoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		@SuppressWarnings("unchecked")
		ArrayList<ImageEntity> temp = (ArrayList<ImageEntity>) savedInstanceState
				.getSerializable("images");
		// Refills the existing list in place, so the adapter built in onCreate keeps pointing at
		// the live data.
		images.clear();
		images.addAll(temp);
		pendingImage = (ImageEntity) savedInstanceState.getSerializable("entity");
		videoPath = savedInstanceState.getString("video");
		imageIdCounter = savedInstanceState.getInt("imgId");
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		instanceSaved = true;
		savedInstanceState.putSerializable("images", images);
		savedInstanceState.putSerializable("entity", pendingImage);
		savedInstanceState.putString("video", videoPath);
		savedInstanceState.putInt("imgId", imageIdCounter);
		// Saves the grid, pending entity, video path and id counter that onRestoreInstanceState
		// reads back.
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Each cleanup step has its own try, so a failure in one still lets super.onDestroy run.
		try {
			if (tempFileHelper != null && !instanceSaved) {
				CameraIntentUtil.deleteDirectory(tempFileHelper.tempDir);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (VideoUploader.getListener() != null) {
				VideoUploader.setListener(null);
			}
			// Unregisters the static listener, then lets VideoUploader resume its uploads without
			// this screen.
			VideoUploader.resumeUploads();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key goes through the same leave-confirmation as the header button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onHeaderLeftClicked();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Adds a new picture whose file path is in the temp directory, named "goodsimg" plus the
	 * entity id. It is uploaded at once with needReqPublish false, so no publish follows.
	 */
	@Override
	public final void refresh() {
		if (pendingImage == null) {
			pendingImage = new ImageEntity(imageIdCounter);
		}
		String localUrl = CameraIntentUtil.createImagePath(this, tempFileHelper.tempDir, "goodsimg"
				+ pendingImage.getId());
		pendingImage.setLocalUrl(localUrl);
		pendingImage.setVideo(false);
		images.add(pendingImage);
		if (images.contains(addImageEntity)) {
			images.remove(addImageEntity);// 移除+号
		}
		if (images.size() < maxImages) {
			images.add(addImageEntity);// 加上+号
		}
		imageAdapter.notifyDataSetChanged();
		uploadImage(localUrl, pendingImage, false);
	}

	@Override
	public final FileManager getInfo() {
		return tempFileHelper;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}

	/**
	 * Unparsable text counts as not positive. Examples: "0.0" and "abc" give true, "3" gives
	 * false.
	 */
	private static boolean notPositive(String s) {
		try {
			return Double.parseDouble(s) <= 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}
}
