/*
 * Shows message search results. It reads a keyword and a message type from the starting intent,
 * puts the keyword in the header as the title, and hosts a MsgListFragment that receives both as
 * arguments.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.MsgListFragment;

@SuppressLint("NewApi")
public class NewMsgSearchActivity extends BaseActivity implements
		View.OnClickListener {

	private String keyword;
	private int msgType;
	private HeaderBar headerBar;
	private MsgListFragment searchResultFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_search_result);
		Intent intent = getIntent();
		keyword = intent.getStringExtra("keyword");
		// The type defaults to 0 when the extra is absent. It is passed on as msg_type, and the
		// keyword goes under msg_key_word.
		msgType = intent.getIntExtra("msg_type", 0);
		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		headerBar.setTitle(keyword);
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setSetRightBtn2Visible(View.GONE);
		searchResultFragment = new MsgListFragment();
		Bundle args = new Bundle();
		args.putInt("msg_type", msgType);
		args.putString("msg_key_word", keyword);
		searchResultFragment.setArguments(args);
		// replace removes any list already in the container, such as one restored after
		// recreation, so only this new one remains.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchResultFragment).commit();
	}

	@Override
	public void onClick(View v) {
		// Only the header's left button is handled, and it closes this screen.
		switch (v.getId()) {
			case R.id.tv_headerbar_left:
				finish();
				break;
			default:
				break;
		}
	}
}
