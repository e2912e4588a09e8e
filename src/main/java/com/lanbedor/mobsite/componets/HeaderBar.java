/*
 * A header bar inflated into itself with a left back button, either a title or a search field, two
 * right buttons and a pair of tag radio buttons. The three-argument constructor reads styled
 * attributes into fields, then initView applies them to the inflated children, and updateTheme
 * colors them by themeStyle. The one-argument constructor skips attributes and keeps the field
 * defaults. Left, title and right clicks go to a single HeaderClickListener unless a per-view
 * setter replaces that routing. Only one of titleView and searchInput is looked up, chosen by
 * searchMode, so title setters assume title mode and search setters assume search mode.
 */
package com.lanbedor.mobsite.componets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.StyleableAttributes;

/**
 * 页面Header区的样式
 * 包括左边按钮、中部的标题或搜索框、右边的两个按钮以及标签按钮
 */
public class HeaderBar extends RelativeLayout implements View.OnClickListener {

	public RadioButton leftTagButton;
	public RadioButton rightTagButton;
	private View tagGroup;
	private TextView backLeftButton;//左边的按钮
	private TextView rightBtn;//右边按钮
	private TextView rightBtn2;//右边的第二个按钮
	private TextView titleView;//标题

	private EditText searchInput;	//搜索框
	//中间的标题属性
	private CharSequence titleText = "";
	/**
	 * False when built in code, but the attribute default below is true, so XML-built bars
	 * register title clicks unless told otherwise.
	 */
	private boolean titleClickable = false;
	//左边标准类型的标题按钮是否显示
	private boolean leftBtnVisible = true;
	//是否使用搜索模块
	private boolean searchMode = false;

	private Drawable rightDrawable;
	private CharSequence rightText;
	private HeaderClickListener headerListener;
	private Drawable rightIcon2;

	private CharSequence rightText2;

	//默认为第一种样式
	private int themeStyle = PickerModes.modeOne;

	public HeaderBar(Context context) {
		super(context);
		initView(context);
	}

	public HeaderBar(Context context, AttributeSet attrs) {
		// Passes the seller_headerBarStyle theme attribute, so a theme can supply defaults for
		// every bar declared in XML.
		this(context, attrs, R.attr.seller_headerBarStyle);
	}

	public HeaderBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The numeric indices are positions in the StyleableAttributes.seller_HeaderBar array: 0
		// left visibility, 2 and 3 right icon and text, 4 title, 5 title clickable, 6 search mode,
		// 8 and 9 second right icon and text, 10 theme.
		final TypedArray array = context.obtainStyledAttributes(attrs,
				StyleableAttributes.seller_HeaderBar, defStyle, 0);
		titleText = array.getText(4);
		titleClickable = array.getBoolean(5, true);
		leftBtnVisible = array.getBoolean(0, true);
		searchMode = array.getBoolean(6, false);
		rightDrawable = array
				.getDrawable(2);
		rightText = array
				.getText(3);

		rightIcon2 = array.getDrawable(8);
		rightText2 = array.getText(9);

		themeStyle = array.getInt(10, PickerModes.modeOne);

		// initView must run after every field is read because it applies them; the array is
		// recycled only afterwards.
		initView(context);

		array.recycle();
	}

	/**
	 * 根据主题样式修改颜色
	 * */
	private void updateTheme() {
		//修改左边按钮的图标
		if(themeStyle == PickerModes.modeTwo) {
			// Mode two gets the blue back arrow; any other mode value falls back to the default
			// arrow.
			setBackLeftBtnIcon(R.drawable.icon_arrow_back_blue);
		} else {
			setBackLeftBtnIcon(R.drawable.navigation_back_normal);
		}
		//标题的颜色
		if(!searchMode && titleView != null) {
			// Mode two colors the title blue, mode three dark gray, and any other value green; the
			// same mapping is used for the second right button below.
			if(themeStyle == PickerModes.modeTwo) {
				titleView.setTextColor(Color.parseColor("#1b6ba5"));
			} else if(themeStyle == PickerModes.modeThree) {
				titleView.setTextColor(Color.parseColor("#333333"));
			} else {
				titleView.setTextColor(Color.parseColor("#23ac38"));
			}
		}
		// Recoloring only happens when the second right button got text from attributes;
		// setRightBtn2Text does not update rightText2, so later text keeps its current color on a
		// theme change.
		if(rightText2 != null) {
			if(themeStyle == PickerModes.modeTwo) {
				rightBtn2.setTextColor(Color.parseColor("#1b6ba5"));
			} else if(themeStyle == PickerModes.modeThree) {
				rightBtn2.setTextColor(Color.parseColor("#333333"));
			} else {
				rightBtn2.setTextColor(Color.parseColor("#23ac38"));
			}
		}
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the layout's children become children of this bar and v is this
		// bar itself.
		final View v = inflater.inflate(R.layout.header_bar, this, true);
		backLeftButton = (TextView) v.findViewById(R.id.tv_headerbar_left);
		backLeftButton.setOnClickListener(this);
		setLeftBtnVisibility(leftBtnVisible);

		rightBtn = (TextView) v.findViewById(R.id.tv_haderbar_right);
		rightBtn.setOnClickListener(this);
		//优先显示图标,如果没有则显示文字
		if (rightDrawable != null) {
			rightBtn.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
		} else if (rightText != null) {
			rightBtn.setText(rightText);
		} else {
			// With neither an icon nor text the button is removed from layout; that is always the
			// case with the one-argument constructor.
			rightBtn.setVisibility(View.GONE);
		}

		rightBtn2 = (TextView) v.findViewById(R.id.tv_haderbar_right2);
		rightBtn2.setOnClickListener(this);
		//优先显示图标,如果没有则显示文字
		if (rightIcon2 != null) {
			// Made visible explicitly in each branch that has content, so the result doesn't
			// depend on the layout's default visibility.
			rightBtn2.setVisibility(View.VISIBLE);
			rightBtn2.setCompoundDrawablesWithIntrinsicBounds(rightIcon2, null, null, null);
		} else if (rightText2 != null) {
			rightBtn2.setVisibility(View.VISIBLE);
			rightBtn2.setText(rightText2);
		} else {
			rightBtn2.setVisibility(View.GONE);
		}
		//如果采用标准的标题形式
		if(!searchMode) {
			// In search mode titleView stays null, so setTitle and the other title setters require
			// title mode.
			titleView = (TextView) v.findViewById(R.id.tv_headerbar_title);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(titleText);
			if (titleClickable) {
				titleView.setOnClickListener(this);
			}
		} else {
			searchInput = (EditText) v.findViewById(R.id.et_search_input);
			searchInput.setVisibility(View.VISIBLE);
		}
		// Called only after titleView is assigned, because updateTheme reads it.
		updateTheme();

		tagGroup = v.findViewById(R.id.header_bar_tag_group);
		leftTagButton = (RadioButton) v.findViewById(R.id.header_bar_tag_left_button);
		rightTagButton = (RadioButton) v.findViewById(R.id.header_bar_tag_right_button);
	}

	/**
	 * 设置标题右边的图标,rotateDegrees不为0时图标旋转180度
	 * */
	public final void setCenterTextDrawableRotated(int res, int rotateDegrees) {
		// Any nonzero rotateDegrees rotates by a fixed 180 degrees around the image centre; 90
		// also gives 180. The resource must decode as a bitmap, since it is decoded a second time
		// for the rotation.
		Drawable drawable = getContext().getResources().getDrawable(res);
		if (rotateDegrees != 0) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
			Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			canvas.rotate(180, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			canvas.drawBitmap(bitmap, 0f, 0f, null);
			drawable = new BitmapDrawable(getResources(), result);
			// The decoded source can be recycled once drawn, because the canvas has already copied
			// its pixels into result.
			bitmap.recycle();
		}
		// Shown to the right of the title text with 10 pixels of padding, replacing any earlier
		// icon.
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		titleView.setCompoundDrawablePadding(10);
	}

	/**
	 * 左边标签按钮的样式
	 * */
	public final void setLeftTagState(boolean selected, boolean sellerStyle) {
		// Selected gives white text on the checked background of the chosen style; unselected
		// gives blue text (0xff1b6ba5) in seller style and green (0xff66cc22) otherwise, each on
		// its normal background.
		if(selected) {
			if(sellerStyle) {
				leftTagButton.setBackgroundResource(R.drawable.seller_header_bar_tag_left_checked_state);
				leftTagButton.setTextColor(Color.WHITE);
			} else {
				leftTagButton.setBackgroundResource(R.drawable.header_bar_tag_left_checked_state);
				leftTagButton.setTextColor(Color.WHITE);
			}
		} else {
			if(sellerStyle) {
				leftTagButton.setBackgroundResource(R.drawable.seller_header_bar_tag_left_normal_state);
				leftTagButton.setTextColor(0xff1b6ba5);
			} else {
				leftTagButton.setBackgroundResource(R.drawable.header_bar_tag_left_normal_state);
				leftTagButton.setTextColor(0xff66cc22);
			}
		}
	}

	/**
	 * 右边标签按钮的样式
	 * */
	public final void setRightTagState(boolean selected, boolean sellerStyle) {
		// Same four cases as setLeftTagState, applied to the right tag with the right-hand
		// backgrounds.
		if(selected) {
			if(sellerStyle) {
				rightTagButton.setBackgroundResource(R.drawable.seller_header_bar_tag_right_checked_state);
				rightTagButton.setTextColor(Color.WHITE);
			} else {
				rightTagButton.setBackgroundResource(R.drawable.header_bar_tag_right_checked_state);
				rightTagButton.setTextColor(Color.WHITE);
			}
		} else {
			if(sellerStyle) {
				rightTagButton.setBackgroundResource(R.drawable.seller_header_bar_tag_right_normal_state);
				rightTagButton.setTextColor(0xff1b6ba5);
			} else {
				rightTagButton.setBackgroundResource(R.drawable.header_bar_tag_right_normal_state);
				rightTagButton.setTextColor(0xff66cc22);
			}
		}
	}

	/**
	 * 获取右边的按钮的文字
	 * @return
	 */
	public String getRightText() {
		// Trimmed, so an icon-only button returns an empty string.
		return rightBtn.getText().toString().trim();
	}

	/**
	 * 获取搜索框中文字的内容
	 * @return
	 */
	public String getSearchInputContent() {
		// Not trimmed, unlike getRightText; requires search mode, because searchInput is only
		// looked up then.
		return searchInput.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped while no HeaderClickListener is set; the title case is reached only
		// when titleClickable registered the title.
		switch(v.getId()) {
			case R.id.tv_headerbar_left:
				if(null != headerListener) {
					headerListener.onHeaderLeftClicked();
				}
				break;
			case R.id.tv_headerbar_title:
				if(null != headerListener) {
					headerListener.onHeaderTitleClicked();
				}
				break;
			case R.id.tv_haderbar_right:
				if(null != headerListener) {
					headerListener.onHeaderRightClicked();
				}
				break;
			case R.id.tv_haderbar_right2:
				if(null != headerListener) {
					headerListener.onHeaderRight2Clicked();
				}
				break;
		}
	}

	/**
	 * 设置默认的返回按钮的响应事件
	 * @param listener
	 */
	public void setBackLeftBtnClickListener(OnClickListener listener) {
		// Replaces this bar as the button's listener, so onHeaderLeftClicked stops firing for it.
		backLeftButton.setOnClickListener(listener);
	}

	/**
	 * 设置默认的返回按钮的图标
	 * @param resId
	 */
	public void setBackLeftBtnIcon(int resId) {
		// Does the same as setLeftDrawable: the icon goes on the left side of the back button.
		Drawable backIcon = getResources().getDrawable(resId);
		backLeftButton.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null);
	}

	/**
	 * 设置默认的返回按钮的可见性
	 * @param visibility
	 */
	public void setBackLeftBtnVisible(int visibility) {
		backLeftButton.setVisibility(visibility);
	}

	/**
	 * 设置标题中间的颜色
	 * @param colorId
	 */
	public void setCenterTextColor(int colorId) {
		// Takes a color resource id and resolves it, unlike setRightBtnTextColor and
		// setSetRightTextColor, which take a color value.
		titleView.setTextColor(getResources().getColor(colorId));
	}

	/**
	 * 更新标题列表中的图标
	 * @param resId
	 */
	public void setCenterTextDrawable(int resId) {
		setCenterTextDrawableRotated(resId, 0);
	}

	/**
	 * 将标题头左边按钮设置为可见或者不可见状态
	 */
	public void setLeftBtnVisibility(boolean flgVisible) {
		if (flgVisible) {
			backLeftButton.setVisibility(View.VISIBLE);
		} else {
			backLeftButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新左边按钮的图标
	 * @param resId
	 */
	public void setLeftDrawable(int resId) {
		Drawable backIcon = getResources().getDrawable(resId);
		backLeftButton.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null);
	}

	/**
	 * 头部的点击事件
	 * @param headerClickListener
	 */
	public void setOnHeaderBtnClickedListener(HeaderClickListener headerClickListener) {
		headerListener = headerClickListener;
	}

	/**
	 * 设置右边第二个按钮的监听
	 * @param listener
	 */
	public void setRightBtn2ClickListener(OnClickListener listener) {
		// Replaces this bar as the listener, so onHeaderRight2Clicked no longer fires.
		rightBtn2.setOnClickListener(listener);
	}

	/**
	 * 设置右边第二个按钮的图标
	 * @param ResId
	 */
	public void setRightBtn2Icon(int ResId) {
		// The icon goes on the right side here, whereas the constructor places the attribute icon
		// on the left; existing text is left in place.
		Drawable backIcon = getResources().getDrawable(ResId);
		if (backIcon != null) {
			rightBtn2.setVisibility(View.VISIBLE);
		}
		rightBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, backIcon, null);
	}

	/**
	 * 设置右边第二个按钮的文字
	 * @param ResId
	 */
	public void setRightBtn2Text(int ResId) {
		// Clears compound drawables before setting text, so the button shows text only.
		rightBtn2.setCompoundDrawables(null, null, null, null);
		rightBtn2.setVisibility(View.VISIBLE);
		rightBtn2.setText(ResId);
	}

	/**
	 * 设置右边第二个按钮的文字
	 * @param text
	 */
	public void setRightBtn2Text(String text) {
		// Empty or null text leaves visibility unchanged, unlike setRightBtnText, which hides the
		// button.
		if (!TextUtils.isEmpty(text)) {
			rightBtn2.setVisibility(View.VISIBLE);
		}
		rightBtn2.setCompoundDrawables(null, null, null, null);
		rightBtn2.setText(text);
	}

	/**
	 * 设置右边第一个按钮的监听
	 * @param listener
	 */
	public void setRightBtnClickListener(OnClickListener listener) {
		rightBtn.setOnClickListener(listener);
	}

	/**
	 * 设置右边第一个按钮的图标
	 * @param drawableId
	 */
	public void setRightBtnDrawable(int drawableId) {
		Drawable backIcon = getResources().getDrawable(drawableId);
		// Same effect as setRightBtnIcon; both resolve the id and defer to the Drawable overload.
		setRightBtnDrawable(backIcon);
	}

	/**
	 * 设置右边的按钮的显示Drawable
	 * @param rightDrawable
	 */
	public void setRightBtnDrawable(Drawable rightDrawable) {
		// A null drawable clears the icon but leaves the button's visibility as it was.
		rightBtn.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
		if (rightDrawable != null) {
			rightBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置右边第一个按钮的图标
	 * @param drawableId
	 */
	public void setRightBtnIcon(int drawableId) {
		Drawable rightDrawable = getResources().getDrawable(drawableId);
		setRightBtnDrawable(rightDrawable);
	}

	/**
	 * 设置右边第一个按钮的文字
	 * @param text
	 */
	public void setRightBtnText(String text) {
		// Null or empty text clears and hides the button; any other text shows it.
		if(TextUtils.isEmpty(text)) {
			rightBtn.setText("");
			rightBtn.setVisibility(View.GONE);
		} else {
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(text);
		}
	}

	/**
	 * 设置右边按钮的文字颜色
	 * @param color
	 */
	public void setRightBtnTextColor(int color) {
		rightBtn.setTextColor(color);
	}

	/**
	 * 设置右边的一个按钮是否可见状态
	 * @param visibility
	 */
	public void setRightBtnVisible(int visibility) {
		rightBtn.setVisibility(visibility);
	}

	public void setSearchAction(TextView.OnEditorActionListener l) {
		searchInput.setOnEditorActionListener(l);
	}

	/**
	 * 设置搜索框中内容
	 * @param content
	 */
	public void setSearchInput(String content) {
		if (content != null) {
			searchInput.setText(content);
			// Moves the cursor to the end of the new text; null input keeps the current text.
			searchInput.setSelection(content.length());
		}
	}

	/**
	 * 设置搜索框的提示信息
	 * @param text
	 */
	public void setSearchInputHint(String text) {
		searchInput.setHint(text);
	}

	public void setSearchInputLongClick(OnLongClickListener l) {
		searchInput.setOnLongClickListener(l);
	}

	/**
	 * 设置右边第二个按钮的可见性
	 * @param visibility
	 */
	public void setSetRightBtn2Visible(int visibility) {
		rightBtn2.setVisibility(visibility);
	}

	/**
	 * 是否显示右边第二个按钮
	 */
	public void setSetRightBtn2Visible(boolean visible) {
		if (visible) {
			rightBtn2.setVisibility(View.VISIBLE);
		} else {
			rightBtn2.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置右边第二个按钮的文字颜色
	 * @param color
	 */
	public void setSetRightTextColor(int color) {
		rightBtn2.setTextColor(color);
	}

	/**
	 * 设置标签按钮的左边的点击事件监听器
	 * */
	public void setTagButtonLeftClickListener(OnClickListener listener) {
		leftTagButton.setOnClickListener(listener);
	}

	/**
	 * 设置标签按钮的右边的点击事件监听器
	 * */
	public void setTagButtonRightClickListener(OnClickListener listener) {
		rightTagButton.setOnClickListener(listener);
	}

	/**
	 * 设置标签按钮容器的可视状态
	 * */
	public void setTagButtonVisibility(boolean visible) {
		if(visible) {
			tagGroup.setVisibility(View.VISIBLE);
		} else {
			tagGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置使用第几种主题的效果
	 * */
	public void setThemeStyle(int themeStyle) {
		this.themeStyle = themeStyle;
		// Recolors at once, using the same rules as construction.
		updateTheme();
	}

	/**
	 * 根据资源id设置标题文字
	 * @param resId
	 */
	public void setTitle(int resId) {
		// Unlike the String overload, leaves the title's visibility unchanged.
		titleView.setText(resId);
	}

	/**
	 * 设置标题的文字
	 * @param text
	 */
	public void setTitle(String text) {
		// An empty string still clears the title but does not change its visibility.
		if(!TextUtils.isEmpty(text)) {
			titleView.setVisibility(View.VISIBLE);
		}
		titleView.setText(text);
	}

	/**
	 * 设置标题中间的文字是否可见
	 * 采用View.VISIBLE 或者 View.GONE等
	 * @param visibility
	 */
	public void setTitleCenterTxtVisible(int visibility) {
		titleView.setVisibility(visibility);
	}
}
