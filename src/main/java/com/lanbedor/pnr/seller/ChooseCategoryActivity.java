package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.logistics.CategorySelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品类: hosts CategorySelectFragment. The title names the top category and opens a list of
 * the others. One pick returns "category_id" and "category_nameCount" at once; with
 * "ek_multi_choose" the header's right button returns every pick as "ek_categorylist".
 */
public class ChooseCategoryActivity extends ThrottledActivity {

	/** The id the server gives the "all categories" entry of the default list. */
	static final long ALL_CATEGORIES_ID = -8L;

	boolean multiSelect;
	/** The top category whose children are shown; null until one is known. */
	String categoryId;
	List<LocalCategory> categoryList;
	int selectedIndex = -1;
	public final ArrayList<LocalCategory> selectedCategories = new ArrayList<LocalCategory>();
	public Dialog loadingDialog;
	private CategorySelectFragment fragment;
	private PopupWindow categoryPopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_category);
		initHeaderBar(R.layout.activity_choose_category);
		categoryId = getIntent().getStringExtra("categoryId");
		multiSelect = getIntent().getBooleanExtra("ek_multi_choose", false);
		loadingDialog = LightProgressDialog.create(this);
		if (multiSelect) {
			headerBar.setRightBtnText("确定");
		}

		// After recreation the fragment manager has put the list back already; it gets its
		// listener again.
		fragment = (CategorySelectFragment) getSupportFragmentManager().findFragmentById(R.id.fl_category_container);
		if (fragment == null) {
			fragment = new CategorySelectFragment();
			Bundle args = new Bundle();
			args.putString("ek_categoryid", categoryId);
			args.putStringArray("ek_categorylist", getIntent().getStringArrayExtra("categoryIdlist"));
			args.putBoolean("ek_multi_choose", multiSelect);
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.fl_category_container, fragment).commit();
		}
		fragment.selectListener = new ChooseCategoryCallback(this);
	}

	/** Returns the categories picked so far. */
	@Override
	public void onHeaderRightClicked() {
		if (multiSelect) {
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra("ek_categorylist", selectedCategories);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	/** Lists the top categories under the title; a pick shows that category's children. */
	@Override
	public void onHeaderTitleClicked() {
		if (categoryList == null || categoryList.isEmpty()) {
			return;
		}
		ListView listView = new ListView(this);
		listView.setBackgroundColor(0xFFFFFFFF);
		listView.setAdapter(new CategoryListAdapter(this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LocalCategory category = categoryList.get(position);
				selectedIndex = position;
				categoryId = String.valueOf(category.getId());
				headerBar.setTitle(category.getName());
				fragment.categoryId = categoryId;
				fragment.parentCategoryName = category.getName();
				fragment.loadCategories(category.getId(), 1);
				categoryPopup.dismiss();
			}
		});
		categoryPopup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		categoryPopup.setBackgroundDrawable(new ColorDrawable(0));
		categoryPopup.setOutsideTouchable(true);
		categoryPopup.setOnDismissListener(new CategoryPopupDismissListener(this));
		headerBar.setCenterTextDrawable(R.drawable.title_arrow_up);
		categoryPopup.showAsDropDown(headerBar);
	}

	/** Position of the category in categoryList, or -1. */
	final int indexOfCategory(long id) {
		for (int i = 0; i < categoryList.size(); i++) {
			if (categoryList.get(i).getId() == id) {
				return i;
			}
		}
		return -1;
	}

	/** Name of the category in categoryList, or "" when it is not there. */
	final String nameOfCategory(long id) {
		int index = indexOfCategory(id);
		return index < 0 ? "" : categoryList.get(index).getName();
	}

	/** Whether the list is the default one, holding the "all categories" entry. */
	static boolean isDefaultList(List<LocalCategory> categories) {
		for (LocalCategory category : categories) {
			if (category.getId() == ALL_CATEGORIES_ID) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A category as the pickers keep it: checked marks a pick in the list, locked one the user may
	 * not take back. Two categories with the same id are equal. Only id and name travel in a
	 * Parcel.
	 */
	public static class LocalCategory extends ProductCategory implements Parcelable {

		public static final Parcelable.Creator<LocalCategory> CREATOR = new CategoryParcelCreator();

		public boolean checked;
		public boolean locked;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(getId());
			dest.writeString(getName());
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof LocalCategory && getId() != null && getId().equals(((LocalCategory) o).getId());
		}

		@Override
		public int hashCode() {
			return getId() == null ? 0 : getId().hashCode();
		}
	}
}
