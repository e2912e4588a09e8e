/*
 * Fills the hooks of the shared result page for a successful product post. The "from" extra
 * decides where the lower button leads. With "sale" it just closes the page. With any other value,
 * or no value, it opens the main screen in a cleared task on its first tab.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.pnr.seller.beans.AbstractResultActivity;

/**
 * 发布商品提交成功结果页面。是AbstractResultActivity的子类
 */
public class PostResultActivity extends AbstractResultActivity implements View.OnClickListener{

	/**
	 * The empty default means a missing "from" extra is handled like any source other than "sale".
	 */
	private String fromSource="";

	@Override
	public void initHeader(HeaderBar header) {
		header.setTitle("发布商品");
	}

	@Override
	public void initMainTip(TextView mainTip) {
		mainTip.setVisibility(View.GONE);
	}

	@Override
	public void initSucImage(ImageView sucImage) {
	}

	@Override
	public void initSubTip(TextView subTip) {
		subTip.setText(getString(R.string.seller_postgoods_success_tip));
	}
	
	@Override
	public void initUpperButton(Button upperButton) {
		upperButton.setText("继续发布商品");
		upperButton.setOnClickListener(this);
	}

	@Override
	public void initLowerButton(Button lowerButton) {
		lowerButton.setText("返回卖家中心");
		lowerButton.setOnClickListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getIntent().hasExtra("from")){
			fromSource = getIntent().getStringExtra("from");
		}
		
		//来源不是sale时，下方按钮改为返回首页
		TextView btn = (TextView) findViewById(R.id.btn_lower);
		// This replaces the lower button label when the source is not "sale", matching the
		// navigation in onClick.
		if(!"sale".equals(fromSource)){
			btn.setText("返回首页");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_upper:
			// The page closes after opening a new posting form, so going back does not return to
			// this result page.
			Intent postAgainIntent = new Intent(PostResultActivity.this,PostGoodActivity.class);
			startActivity(postAgainIntent);
			finish();
			break;
		case R.id.btn_lower:
			if(!"sale".equals(fromSource)){
				Intent goIndexIntent = new Intent(PostResultActivity.this,MainActivity.class);
				//在新任务中启动并清空原有的Activity栈
				goIndexIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// The tab index is set before the main screen starts, so it opens on the first
				// tab.
				BaseApplication.currentTabIndex = 0;
				startActivity(goIndexIntent);
			}
			finish();
			break;
		default:
			break;
		}
	}



	

}
