/*
 * Scrollable editor whose vertical container holds EditTexts and photo ImageViews in order, with
 * photos keeping the ImageItem for each picture, up to 5. addPhoto appends a photo followed by a
 * fresh text box. addPhoto and removePhoto post message 1 to the handler after 10 ms.
 * mergeEditTexts removes a leading empty box or joins one adjacent pair of text boxes per call,
 * posting the same message after each change. collectItems turns the children into RichItems, and
 * setPhotoContent fills a photo's remoteUrl by matching its file path.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.RichItem;

import java.util.ArrayList;

public class RichEditText extends ScrollView {

	Context context = null;
	public LinearLayout container = null;
	public ArrayList<ImageItem> photos = new ArrayList<ImageItem>();
	ItemListener richListener = null;
	public ArrayList<RichItem> items = new ArrayList<RichItem>();
	int photoSize;
	int picPosition = 0;
	private int minHeight;
	Handler handler = new RichEditTextHandler(this);

	public RichEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RichEditText(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/* 合并相邻的文本框；只剩一个文本框时恢复默认提示 */
	static void mergeEditTexts(RichEditText text) {
		boolean merged = false;
		// With a single text box left, it gets back the first-box hint.
		if (text.container.getChildCount() == 1) {
			if (text.container.getChildAt(0) instanceof EditText) {
				((EditText) text.container.getChildAt(0)).setHint("添加图片和文字，让您的商品更有吸引力");
			}
		} else if (text.container.getChildCount() > 1) {
			// 开头的空文本框直接移除
			if (text.container.getChildAt(0) instanceof EditText
					&& isEmptyText(((EditText) text.container.getChildAt(0)).getText().toString())) {
				// A leading empty box is removed alone and the method returns; the posted message
				// stands in for the merge flag.
				text.container.removeViewAt(0);
				text.handler.sendEmptyMessageDelayed(1, 10);
				return;
			}
			// Only the first adjacent pair is merged per call. Two non-empty texts join with a
			// newline ("a" and "b" become "a\nb"), otherwise they are concatenated ("a" and ""
			// become "a"), and the cursor moves to the end.
			for (int i = 1; i < text.container.getChildCount(); i++) {
				View previous = text.container.getChildAt(i - 1);
				View current = text.container.getChildAt(i);
				if (current instanceof EditText && previous instanceof EditText) {
					String first = ((EditText) previous).getText().toString();
					String second = ((EditText) current).getText().toString();
					if (!isEmptyText(first) && !isEmptyText(second)) {
						((EditText) previous).setText(first + "\n" + second);
					} else {
						((EditText) previous).setText(first + second);
					}
					((EditText) previous).setSelection(((EditText) previous).getText().toString().length());
					text.container.removeView(current);
					merged = true;
					break;
				}
			}
		}
		if (merged) {
			text.handler.sendEmptyMessageDelayed(1, 10);
		}
	}

	private void init() {
	    container = new LinearLayout(context);  
	    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);  
		container.setLayoutParams(layoutParams);
	    container.setOrientation(LinearLayout.VERTICAL);  
	    this.addView(container);
		photoSize = getResources().getDimensionPixelSize(R.dimen.seller_rich_edit_photo);
		minHeight = getResources().getDimensionPixelSize(R.dimen.seller_rich_edit_height);
		addEditText("");
	}

	/* 判断文本是否为空 */
	public static boolean isEmptyText(String Text) {
		// The literal text "null" also counts as empty.
		if (Text == null || "".equals(Text) || "null".equals(Text)) {
			return true;
		} else {
			return false;
		}

	}

	public final void removePhoto(int position) {
		// Positions at or past the list size are ignored. The merge message follows because the
		// two boxes around the removed photo may now be adjacent.
		if (position < photos.size()) {
			ImageItem item = photos.get(position);
			container.removeView(item.imageView);
			photos.remove(item);
			handler.sendEmptyMessageDelayed(1, 10);
		}
	}

	public final void addEditText(String content) {
		EditText editText = new EditText(context);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		editText.setLayoutParams(layoutParam);
		editText.setGravity(Gravity.CENTER_VERTICAL);
		editText.setMinHeight(minHeight);
		editText.setBackgroundColor(Color.parseColor("#ffffff"));
		// Only the first child gets the long hint; later boxes get the shorter one.
		if (container.getChildCount() > 0) {
			editText.setHint("可插入描述文字");
		} else {
			editText.setHint("添加图片和文字，让您的商品更有吸引力");
		}
		editText.setHintTextColor(getResources().getColor(R.color.seller_common_hint_grey_font));
		editText.setTextColor(getResources().getColor(R.color.seller_common_black_font));
		editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		editText.setCursorVisible(true);
		editText.setPadding(0, 0, 0, 0);
		if (!(isEmptyText(content))) {
			editText.setText(content);
		}
		container.addView(editText);
		// Focus moves to the newly added box.
		editText.requestFocus();
	}

	public final void setPhotoContent(String filePath, String remoteUrl) {
		// Only the first item with a matching path is updated; null paths are skipped, and an
		// unknown path changes nothing.
		for (ImageItem item : photos) {
			if (item.filePath != null) {
				if (item.filePath.equals(filePath)) {
					item.remoteUrl = remoteUrl;
					break;
				}
			}
		}
	}

	public final boolean isFull() {
		// Five photos is the limit checked by addPhoto.
		if(photos.size() >= 5){
			return true;
		}else{
			return false;
		}
	}
	
	public final ImageItem addPhoto(String path) {
		ImageItem photo   = null;
		if(isFull()){
			Toast.makeText(context, "最多添加5张图片", Toast.LENGTH_SHORT).show();
		}else{
			photo = new ImageItem(this, (byte) 0);
			photo.setImage(path);
			photos.add(photo);
			container.addView(photo.imageView);
			// The photo was just appended as the last child, so a text box always follows a new
			// photo.
			if (container.getChildAt(container.getChildCount() - 1) instanceof ImageView) {
				addEditText("");
			}
			handler.sendEmptyMessageDelayed(1, 10);
		}
		return photo;
	}

	public final ArrayList<RichItem> collectItems() {
		// The same list object is cleared and refilled on every call, so earlier results change
		// too.
		items.clear();
		for (int i = 0; i < container.getChildCount(); i++) {
			RichItem item = new RichItem();
			View itemView = container.getChildAt(i);
			if (itemView instanceof EditText) {
				item.setIsImage(false);
				item.setContent(((EditText) itemView).getText().toString());
			} else if (itemView instanceof ImageView) {
				item.setIsImage(true);
				// An ImageView missing from photos still yields an image item, but with no content
				// or local path.
				for (int j = 0; j < photos.size(); j++) {
					ImageItem photo = photos.get(j);
					if (itemView == photo.imageView) {
						item.setContent(photo.remoteUrl);
						item.setLocalUrl(photo.filePath);
						break;
					}
				}
			} else {
				// Children that are neither text boxes nor images produce no item.
				continue;
			}
			items.add(item);
		}
		return items;
	}
	
	public int getNowPicPosition(){
		return picPosition;
	}

	public void setRichEvent(ItemListener detailHandler) {
		this.richListener = detailHandler;
	}
}
