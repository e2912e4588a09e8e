/*
 * Lets the user fill in a sender contact, or pick, add and edit receiver contacts, all in one
 * content container. The "type" extra picks the first screen. After that, mode tracks the visible
 * screen and drives the header title, the right header button and back presses. mode and
 * contactIndex survive recreation through the saved state, and restoreState finds the restored
 * fragments again.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.fragments.ContactPersonEditFragment;
import com.lanbedor.mobsite.fragments.ContactPersonListFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;

public class FreightOrderAddressActivity extends BaseActivity {
	private ContactPersonEditFragment contactFragment;
	public ContactPersonListFragment contactListFragment;

	private String type = "edit";

	/**
	 * One of edit, list, list_add or list_edit. onHeaderRightClicked, onBackPressed and
	 * restoreState all branch on it.
	 */
	private String mode = "edit";

	/**
	 * Stays -1 until editContact records which list entry is being edited. It is kept across
	 * recreation through the saved state.
	 */
	public int contactIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getStringExtra("type");
		setContentView(R.layout.activity_freight_order);
		initHeaderBar(R.layout.activity_freight_order);

		// On recreation the fragment manager has already restored the fragments, so none are added
		// again. Only the fields and header text are rebuilt.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		} else if ("edit".equals(type)) {
			mode = "edit";
			setHeaderBarTitle("填写发货人");
			setHeaderBarRightText("确定");
			contactFragment = ContactPersonEditFragment.newInstance((ContactPerson) getIntent().getSerializableExtra("address"));
			contactFragment.action = "edit";
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.freight_order_content, contactFragment);
			transaction.commitAllowingStateLoss();
		} else if ("list".equals(type)) {
			// showContactList runs first to set mode and the list header. The "list" tag is what
			// restoreState uses to find this fragment later.
			showContactList();
			contactListFragment = ContactPersonListFragment.newInstance();
			contactListFragment.currentPerson = (ContactPerson) getIntent().getSerializableExtra("address");
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.freight_order_content, contactListFragment, "list");
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mode", mode);
		outState.putInt("contactIndex", contactIndex);
	}

	private void restoreState(Bundle savedInstanceState) {
		String savedMode = savedInstanceState.getString("mode");
		if (savedMode != null) {
			mode = savedMode;
		}
		contactIndex = savedInstanceState.getInt("contactIndex", -1);
		// The edit fragment is found as whatever occupies the container. The list is found by its
		// tag, because an edit form may have replaced it there.
		Fragment current = getSupportFragmentManager().findFragmentById(R.id.freight_order_content);
		if (current instanceof ContactPersonEditFragment) {
			contactFragment = (ContactPersonEditFragment) current;
		}
		Fragment list = getSupportFragmentManager().findFragmentByTag("list");
		if (list instanceof ContactPersonListFragment) {
			contactListFragment = (ContactPersonListFragment) list;
			// currentPerson is set again from the address extra, as on first creation.
			contactListFragment.currentPerson = (ContactPerson) getIntent().getSerializableExtra("address");
		}
		if ("edit".equals(mode)) {
			setHeaderBarTitle("填写发货人");
			setHeaderBarRightText("确定");
			if (contactFragment != null) {
				contactFragment.action = "edit";
			}
		} else if ("list".equals(mode)) {
			showContactList();
		} else if ("list_add".equals(mode)) {
			setHeaderBarTitle("添加收货人");
			setHeaderBarRightText("确定");
		} else if ("list_edit".equals(mode)) {
			setHeaderBarTitle("编辑收货人");
			setHeaderBarRightText("确定");
		}
	}

	@Override
	protected void onDestroy() {
		ApiClient.cancelRequests(this);
		super.onDestroy();
	}

	@Override
	public void onHeaderLeftClicked() {
		onBackPressed();
	}

	@Override
	public void onHeaderRightClicked() {
		KeyboardUtil.hideKeyboard(FreightOrderAddressActivity.this, getCurrentFocus());
		if ("edit".equals(mode)) {
			contactFragment.submit("edit");
		} else if ("list".equals(mode)) {
			mode = "list_add";
			setHeaderBarTitle("添加收货人");
			setHeaderBarRightText("确定");
			contactFragment = ContactPersonEditFragment.newInstance();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.freight_order_content, contactFragment);
			transaction.addToBackStack((String) null);
			transaction.commitAllowingStateLoss();
		} else if ("list_add".equals(mode)) {
			contactFragment.submit("list_add");
		} else if ("list_edit".equals(mode)) {
			contactFragment.submit("list_edit");
		}
	}

	@Override
	public void onBackPressed() {
		// Both edit sub-modes restore the list mode and header before super pops the edit form.
		// Other modes fall straight through to super.
		if ("list_add".equals(mode)) {
			showContactList();
		} else if ("list_edit".equals(mode)) {
			showContactList();
		}
		super.onBackPressed();
	}

	private void showContactList() {
		mode = "list";
		setHeaderBarTitle("选择收货人");
		setHeaderBarRightText("新增");
	}

	/**
	 * Opens an edit form for the given contact on the back stack and remembers its list position,
	 * such as index 2 for the third entry.
	 */
	public final void editContact(int index, ContactPerson contactPerson) {
		mode = "list_edit";
		setHeaderBarTitle("编辑收货人");
		setHeaderBarRightText("确定");
		contactFragment = ContactPersonEditFragment.newInstance(contactPerson);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.freight_order_content, contactFragment);
		transaction.addToBackStack((String) null);
		transaction.commitAllowingStateLoss();
		contactIndex = index;
	}
}
