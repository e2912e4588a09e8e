/*
 * Hosts a MessageFragment in the fl_container view beneath a header bar. A click on the header's
 * right control starts MessageSettingActivity on top of this screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.fragments.MessageFragment;

public class MessageCenterActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagecenter);
		MessageFragment fragment = new MessageFragment();
		initHeaderBar(R.layout.activity_messagecenter);
		FragmentTransaction trans = getSupportFragmentManager()
				.beginTransaction();
		trans.replace(R.id.fl_container, fragment);
		trans.commit();
	}

	@Override
	public void onHeaderRightClicked() {
		Intent intent = new Intent(MessageCenterActivity.this,
				MessageSettingActivity.class);
		startActivity(intent);
	}
}
