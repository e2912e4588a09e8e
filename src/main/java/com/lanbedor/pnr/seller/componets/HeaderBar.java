/*
 * Builds a 48 dp header bar from styled attributes: a left button, up to two right buttons, and
 * either a title or a search field, all inflated from one layout. The constructor reads every
 * attribute once, configures each child, and adds the inflated layout as its only child. Clicks on
 * the children come back to onClick, which forwards them to the single OnHeaderBtnClickListener if
 * one is set. Search mode and title mode exclude each other, so only one of searchInput and
 * titleView is ever assigned. Title methods therefore need a non-search bar, and search methods
 * need a search bar.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.StyleableAttributes;
import com.lanbedor.pnr.seller.util.DateUtil;

public class HeaderBar extends RelativeLayout implements View.OnClickListener {
	private final CharSequence titleText;
	private final boolean titleClickable;
	private final boolean leftBtnVisible;
	private final boolean searchMode;

	private Drawable rightDrawable, rightDrawable2;
	private CharSequence rightText, rightText2;

	private TextView leftBtn;
	private TextView rightBtn, rightBtn2;
	private TextView titleView;
	private EditText searchInput;

	private OnHeaderBtnClickListener headerBtnListener;

	public HeaderBar(Context context, AttributeSet attrs) {
		// Uses the seller_headerBarStyle theme attribute as the default style, so a theme can
		// supply defaults without each layout repeating them.
		this(context, attrs, R.attr.seller_headerBarStyle);
	}

	public HeaderBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Indices below must follow the attribute order of StyleableAttributes.seller_HeaderBar; a reordered
		// array silently reads the wrong attribute.
		TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.seller_HeaderBar, defStyle, 0);
		titleText = attributes.getText(4);
		titleClickable = attributes.getBoolean(5, false);

		leftBtnVisible = attributes.getBoolean(0, true);
		searchMode = attributes.getBoolean(6, false);

		rightDrawable = attributes.getDrawable(2);
		rightText = attributes.getText(3);

		rightDrawable2 = attributes.getDrawable(8);
		rightText2 = attributes.getText(9);
		// Inflated without a parent; its layout params come from the addView call at the end of
		// the constructor.
		View view = LayoutInflater.from(context).inflate(R.layout.seller_header_bar_layout, null);
		leftBtn = (TextView) view.findViewById(R.id.tv_haderbar_left);
		leftBtn.setOnClickListener(this);
		if (leftBtnVisible) {
			leftBtn.setVisibility(View.VISIBLE);
		} else {
			// GONE here removes the space, whereas setLeftBtnVisibility(false) later uses
			// INVISIBLE and keeps it.
			leftBtn.setVisibility(View.GONE);
		}

		rightBtn = (TextView) view.findViewById(R.id.tv_haderbar_right);
		rightBtn.setOnClickListener(this);
		// A drawable wins over text: if both attributes are given, the text is ignored; with
		// neither, the button is hidden.
		if (null != rightDrawable) {
			rightBtn.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
		} else if (null != rightText) {
			rightBtn.setText(rightText);
		} else {
			rightBtn.setVisibility(View.GONE);
		}

		rightBtn2 = (TextView) view.findViewById(R.id.tv_haderbar_right2);
		rightBtn2.setOnClickListener(this);
		if (null != rightDrawable2) {
			// This button is made visible explicitly in each branch and follows the same
			// drawable-before-text order as the first right button.
			rightBtn2.setVisibility(View.VISIBLE);
			rightBtn2.setCompoundDrawablesWithIntrinsicBounds(rightDrawable2, null, null, null);
		} else if (null != rightText2) {
			rightBtn2.setVisibility(View.VISIBLE);
			rightBtn2.setText(rightText2);
		} else {
			rightBtn2.setVisibility(View.GONE);
		}

		if (searchMode) {
			searchInput = (EditText) view.findViewById(R.id.et_search_input);
			searchInput.setVisibility(View.VISIBLE);
		} else {
			titleView = (TextView) view.findViewById(R.id.tv_headerbar_title);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(titleText);
			// Without the titleClickable attribute the title gets no listener, so onTitleClicked
			// is never reached.
			if (titleClickable) {
				titleView.setOnClickListener(this);
			}
		}
		addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DateUtil.dpToPx(context, 48.0F)));
		// Recycled only after every index has been read; the array must not be read after this
		// point.
		attributes.recycle();
	}

	/**
	 * 设置title文本右侧图标
	 * 
	 * @param resId
	 * @param flip
	 *            0：不变，非0：旋转180度
	 */
	public final void setCenterDrawableRotated(int resId, int flip) {
		Drawable drawable = getContext().getResources().getDrawable(resId);

		// Any nonzero flip draws a copy of the bitmap rotated 180 degrees about its centre; for
		// example, a 24 by 24 icon pivots at (12, 12).
		if (flip != 0) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
			Bitmap returnBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(returnBitmap);
			canvas.rotate(180, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
			drawable = new BitmapDrawable(getResources(), returnBitmap);
			// The decoded source is recycled once it has been drawn into the copy, since only the
			// rotated bitmap is kept.
			bitmap.recycle();
		}
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		// The padding of 10 is in pixels, not dp.
		titleView.setCompoundDrawablePadding(10);
	}

	/**
	 * @return 右按钮文本内容
	 */
	public String getRightText() {
		// Trimmed, so a label made only of spaces returns an empty string.
		return rightBtn.getText().toString().trim();
	}

	/**
	 * @return 搜索框内容
	 */
	public String getSearchInputContent() {
		// Returned untrimmed, unlike getRightText.
		return searchInput.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Each view id maps to one listener callback; with no listener set, clicks are dropped.
		switch (v.getId()) {
		case R.id.tv_haderbar_left:
			if (headerBtnListener != null) {
				headerBtnListener.onLeftBtnClicked();
			}
			break;

		case R.id.tv_headerbar_title:
			if (headerBtnListener != null) {
				headerBtnListener.onTitleClicked();
			}
			break;

		case R.id.tv_haderbar_right:
			if (headerBtnListener != null) {
				headerBtnListener.onRightBtnClicked();
			}
			break;
		case R.id.tv_haderbar_right2:
			if (headerBtnListener != null) {
				headerBtnListener.onRightBtn2Clicked();
			}
			break;
		default:
			break;
		}
	}

	public void setCenterTextColor(int resId) {
		titleView.setTextColor(getResources().getColor(resId));
	}

	public void setCenterTextDrawable(int resId) {
		setCenterDrawableRotated(resId, 0);
	}

	/**
	 * 设置左按钮是否可见
	 * 
	 * @param visible
	 *            是否可见
	 */
	public void setLeftBtnVisibility(boolean visible) {
		if (visible) {
			leftBtn.setVisibility(View.VISIBLE);
		} else {
			leftBtn.setVisibility(View.INVISIBLE);
		}
	}

	public void setLeftDrawable(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		leftBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	public void setOnHeaderBtnClickedListener(OnHeaderBtnClickListener l) {
		this.headerBtnListener = l;
	}

	public void setRightBtnDrawable(Drawable drawable) {
		rightBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	public void setRightBtnText(String text) {
		// Null or empty text hides the button instead of showing a blank one.
		if (TextUtils.isEmpty(text)) {
			rightBtn.setVisibility(View.GONE);
		} else {
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(text);

		}
	}

	public void setRightBtnTextColor(int color) {
		rightBtn.setTextColor(color);
	}

	public void setSearchAction(TextView.OnEditorActionListener onEditorActionListener) {
		searchInput.setOnEditorActionListener(onEditorActionListener);

	}

	public void setSearchInputHint(String hint) {
		searchInput.setHint(hint);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

}
