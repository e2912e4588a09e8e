/*
 * Hosts a PicSupplyFragment under a titled header whose second right button gets a
 * MsgSupplyPublishListener. Because it extends FragmentActivity directly, it registers itself with
 * BaseApplication in onCreate and removes itself in onDestroy.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.PicSupplyFragment;

public class MsgSupplyActivity extends FragmentActivity implements View.OnClickListener {

	private HeaderBar headerBar;
	
	@Override
	public void onClick(View v) {
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// On return from request code 100, goods_id on this activity's own intent is set to 0 and
    	// a new fragment replaces the current one.
    	if(100 == requestCode) {
    		getIntent().putExtra("goods_id", 0);
    		showSupplyFragment();
    	}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getInstance().addActivity(this);
		setContentView(R.layout.msg_supply);
		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		headerBar.setTitle("供应消息");
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtn2Text("添加");
		headerBar.setRightBtn2ClickListener(new MsgSupplyPublishListener(this));
		showSupplyFragment();
	}
	
	private void showSupplyFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, new PicSupplyFragment()).commit();
    }

	@Override
	protected void onDestroy() {
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
