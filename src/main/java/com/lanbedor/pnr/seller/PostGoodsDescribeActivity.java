/*
 * Edits a product description made of text blocks and photos, then returns it to the caller. Each
 * added photo is uploaded at once. When done is tapped, the result goes back only if every photo
 * has a remote URL. The result holds the raw items and an HTML version of them. Photos are stored
 * as files in a temp directory, which is deleted on destroy unless the instance state was saved or
 * a result was returned, since both keep local paths to those files. The add button leads to
 * openImagePicker, and refresh then appends or replaces a photo under a new temp path and starts
 * its upload.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.RichItem;
import com.lanbedor.pnr.seller.componets.ImageItem;
import com.lanbedor.pnr.seller.componets.ItemListener;
import com.lanbedor.pnr.seller.componets.ListDialog;
import com.lanbedor.pnr.seller.componets.RichEditText;
import com.lanbedor.pnr.seller.componets.UploadProgressDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ActivityHelper;
import com.lanbedor.pnr.seller.util.ActivityHost;
import com.lanbedor.pnr.seller.util.CameraIntentUtil;
import com.lanbedor.pnr.seller.util.FileManager;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PostGoodsDescribeActivity extends ThrottledActivity implements View.OnClickListener,ActivityHost{

	RichEditText richEditor =null;
	private TextView addImageView =null;
	private TextView doneView =null;
	
	ActivityHelper imagePicker = null;
	
	ListDialog progressHolder=null;
	
	Context context=null;
	
	FileManager tempStorage = null;
	
	ArrayList<String> imageOptions = new ArrayList<String>();
	
	/**
	 * Image items become img tags and text items become paragraphs, each followed by a break.
	 * Newlines become breaks at the end, so the text "a\nb" gives "<p>a<br>b</p><br>". A null or
	 * empty list gives "".
	 */
	private static String toHtml(ArrayList<RichItem> items){
		StringBuilder sb = new StringBuilder("");
		if(items != null && items.size() > 0){
			for(RichItem item: items){
				if(item.isImage()){
					sb.append("<img src=\"").append(htmlText(item.getContent())).append("\"/><br>");
				}else{
					sb.append("<p>").append(htmlText(item.getContent())).append("</p><br>");
				}
			}
		}
		return sb.toString().replace("\n", "<br>");
	}
	
	/**
	 * Null content is written as an empty string; any other text is HTML-escaped before being
	 * placed in tags or attributes.
	 */
	private static String htmlText(String text){
		return text == null ? "" : TextUtils.htmlEncode(text);
	}
	
	private void hideKeyboard(View sender){
		
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(sender.getWindowToken(), 0);
	}

	/**
	 * When replacingImage is true, refresh swaps the photo at replacePosition instead of appending
	 * one. The add button sets it back to false.
	 */
	boolean replacingImage = false;
	int replacePosition = 0;
	
	private ApiClient uploader = null;
	/**
	 * Keys are local file paths, set to false when an upload starts. submit starts an upload only
	 * for a path that is not yet a key, so a photo whose upload is already running is not sent
	 * twice.
	 */
	HashMap<String, Boolean> uploadStates = new HashMap<String, Boolean>();
	
	private boolean instanceSaved = false;
	
	private boolean resultReturned = false;
	
	/**
	 *  添加图片后立即上传到服务器，在点击完成时把已上传的图片url转换成html, 并返回给发布页面。
	 * @param sourcePath 本地图片文件路径
	 * @param showError 出错时是否提示用户
	 */
	private void uploadImage(final String sourcePath, boolean showError){
		// One client is created on first use and shared by all uploads. Its flags are therefore
		// set again on every call.
		if(uploader == null){
			uploader = new ApiClient(this, "");
		}
		
		byte[] bytes = AppUtils.readFileBytes(sourcePath);
		
		// A file that can't be read records no upload state, so the next tap on done tries it
		// again. The error toast appears only if the wait dialog was showing and showError is
		// true.
		if(bytes == null){
			if(uploadDialog != null && uploadDialog.isShowing()){
				uploadDialog.dismiss();
				if(showError){
					ToastUtil.show(context, "网络异常，请检查网络后重试...", 2000);
				}
			}
			return;
		}

		uploadStates.put(sourcePath, Boolean.FALSE);
		
		uploader.jsonRequest = false;
		uploader.showDialog = false;
		uploader.showErrorToast = showError;
		
		uploader.postBinary("http://mobapi.market.example/mobsiteApp/common/uploadImg.do", bytes, new PostGoodsDescribeUploadCallback(this, sourcePath, showError));
	}
		
	/**
	 * Disables the add button once the editor reports it is full.
	 */
	final void refreshAddButton(){
		addImageView.setClickable(!richEditor.isFull());
		addImageView.setEnabled(!richEditor.isFull());
		addImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.seller_post_des_add_image));
	}
	
	/**
	 * 完成编辑，生成内容返回给发布页面。
	 */
	final void submit(){
		// Zero children counts as empty, and so does a single child that is a blank text field or
		// not a text field at all. Two or more children always count as content.
		boolean empty;
		//只有一项时，仅当它是内容不为空的文字输入框才算有内容
		if(richEditor.container.getChildCount() == 1){
			if(richEditor.container.getChildAt(0) instanceof EditText
					&& !RichEditText.isEmptyText(((EditText) richEditor.container.getChildAt(0)).getText().toString().trim())){
				empty = false;
			}else{
				empty = true;
			}
		}else if(richEditor.container.getChildCount() > 1){
			empty = false;
		}else{
			empty = true;
		}
		boolean isContentChange = false;
		
		if(!empty){
			final ArrayList<RichItem> items = richEditor.collectItems();
			isContentChange = true; 
			//定位是否存在图片没有上传服务器的情况，如果存在，则不能向前返回。
			boolean uploadDone = true;
			// Only the first photo without remote content is handled per tap. Its upload starts
			// with errors shown if it never started, and the loop stops.
			for(RichItem item: items){
				if(item.isImage()){
					if(RichEditText.isEmptyText(item.getContent())){
						if(!uploadStates.containsKey(item.getLocalUrl())){
							this.uploadImage(item.getLocalUrl(), true);
						}
						
						uploadDone = false;
						break;
					}
				}
			}
			
			// Shows the wait dialog and returns without setting a result, leaving the activity
			// open.
			if(!uploadDone){//如果内容中还存在没有上传的图片, 则停止，并且提示用户等待。
				
				if(uploadDialog ==null){
					uploadDialog = new UploadProgressDialog(this, null);
					uploadDialog.setCanceledOnTouchOutside(false);
				}
				if(!uploadDialog.isShowing()){
					uploadDialog.show();
				}
				
				uploadDialog.setProgress("上传图片中...", -1);
				
				return;
			}
			if(uploadDialog != null && uploadDialog.isShowing()){
				uploadDialog.dismiss();
			}
			
			Intent data = new Intent();
			
			Bundle bundle=new Bundle();
            // The items go back under "primary", the same key onCreate reads, so the editor can be
            // reopened with them.
            bundle.putSerializable("primary", items);
            data.putExtras(bundle);
			
			data.putExtra("assemble", toHtml(items));
			
			setResult(RESULT_OK, data);
			// Marks the result as returned so onDestroy keeps the temp files the returned items
			// point to.
			resultReturned = true;
			
			finish();
		}
		
		// isContentChange is true whenever the content is not empty, so this toast appears only
		// for empty content.
		if(empty || !isContentChange){
			ToastUtil.show(context, "请添加商品图片或文字", 2000);
		}
	}
	
	 /**
     * 打开图片选择对话框
     */
	public final void openImagePicker() {
		// The helper and its listener are built once and reused each time the picker opens.
		if(imagePicker ==null){
			imagePicker = new ActivityHelper(this);
			imagePicker.listener = new PostGoodsDescribeDialogListener(this);
		}
		
		
		imagePicker.show(richEditor, 1, 
				new PostGoodsDescribeCloseClick(this), new PostGoodsDescribePickClick(this), new PostGoodsDescribeGalleryClick(this), new PostGoodsDescribeCancelClick(this));
	}

	@Override
	public final void onResult(String filename, String uri) {
		
	}

	@Override
	public final FileManager getInfo() {
		return tempStorage;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}
	
	@Override
	public final void refresh() {
		// The timestamp gives every picked or taken image its own file name in the temp directory.
		final String filename = CameraIntentUtil.createImagePath(this, tempStorage.tempDir,"goodsdes"+System.currentTimeMillis());
		
		if(replacingImage){
			// An out-of-range position changes no photo, but the new file is still uploaded.
			if(replacePosition < richEditor.photos.size()){
				richEditor.photos.get(replacePosition).setImage(filename);
			}
		}else{
			richEditor.addPhoto(filename);
			refreshAddButton();
		}
		
		// Background uploads started here show no error toast.
		uploadImage(filename,false);
	}
	
	private ItemListener richListener = new PostGoodsDescribeImageListener(this);
	
	UploadProgressDialog uploadDialog =null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK ){
			// Every successful result is first passed to the camera helper, whatever its request
			// code.
			CameraIntentUtil.handleActivityResult(this,requestCode,resultCode,data);
			switch (requestCode) {
			case 121:
				// Only whether the list is non-empty matters here. The photo removed is the one at
				// the editor's current position.
				ArrayList<Integer> removedImgIds = (ArrayList<Integer>) data.getExtras().get("removedImgIds");
				if(removedImgIds!=null&&removedImgIds.size()>0){
					richEditor.removePhoto(richEditor.getNowPicPosition());
					refreshAddButton();
				}
				break;
			default:
				break;
			}
		}
		
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.seller_post_good_describe_add:
			hideKeyboard(v);
			replacingImage = false;
			openImagePicker();
			break;
		case R.id.seller_post_good_describe_done:
			hideKeyboard(v);
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_seller_post_goods_describe);
		initHeaderBar(R.layout.activity_seller_post_goods_describe);

		richEditor =(RichEditText)findViewById(R.id.seller_post_good_describe_edit);
		
		richEditor.setRichEvent(richListener);
		
		addImageView=(TextView)findViewById(R.id.seller_post_good_describe_add);
		doneView =(TextView)findViewById(R.id.seller_post_good_describe_done);
		
		addImageView.setOnClickListener(this);
		doneView.setOnClickListener(this);
		
		instanceSaved = false;
			
		context=this;
		tempStorage = new FileManager();
		
		imageOptions.add("替换图片");
		imageOptions.add("删除图片");
		
		
		ArrayList<RichItem> items = null;
		
		//如果是系统突然中断activity则从该处恢复数据。
		if(savedInstanceState != null){
			items = (ArrayList<RichItem>) savedInstanceState.getSerializable("items");
		}else{
			items = (ArrayList<RichItem>) getIntent().getSerializableExtra("primary");
		}
		
		// Null items leave the editor's layout content as it is. An empty list leaves exactly one
		// blank text field.
		if(items != null){
			richEditor.container.removeAllViews();
			if(items.size() <= 0){
				richEditor.addEditText("");
			}else{
				for(RichItem item: items){
					if(item.isImage()){
						ImageItem imageItem = richEditor.addPhoto(item.getLocalUrl());
						if(imageItem != null){
							// Restoring the remote URL keeps submit from uploading this photo
							// again.
							imageItem.remoteUrl = item.getContent();
						}
					}else{
						richEditor.addEditText(item.getContent());
					}
				}
				richEditor.items = items;
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		//退出页面时候，以防出现未知的异常，需要将未成功上传的文件删除。
		if(tempStorage != null && !instanceSaved && !resultReturned){
			// The files are kept after a state save or a returned result because saved or returned
			// items still refer to them.
			CameraIntentUtil.deleteDirectory(tempStorage.tempDir);
		}
		super.onDestroy();
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// This is set before saving so that an onDestroy that follows does not delete files the
		// saved items refer to.
		instanceSaved = true;
		super.onSaveInstanceState(outState);
		//将内容items数据保存下来，以免出现特殊情况后，也不会因为数据异常而导致页面数据无法恢复
		outState.putSerializable("items", richEditor.collectItems());
	}
}
