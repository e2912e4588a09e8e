/*
 * Lets the user browse banks in two lists, one per card type. Each list is a BankSelectFragment
 * that receives its type through arguments. Fragments are tagged with their type and stay added
 * once created. Switching hides the current one and shows or adds the other, so each list keeps
 * its state while hidden. The deposits list opens first. The type buttons appear only when the
 * launching card type is not deposits, and recreation brings back whichever button was checked.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.logistics.BankSelectFragment;

public class ChooseBankActivity extends ThrottledActivity {

	/**
	 * Both fragment tags and argument values come from TradeConstants' two type constants,
	 * converted to strings.
	 */
	public static final String TYPE_DEPOSITS = TradeConstants.typeOne.toString();
	public static final String TYPE_CREDIT = TradeConstants.typeTwo.toString();
	
	private Fragment currentFragment = null;
	/**
	 * Null when the intent has no extra. That counts as not deposits, so the type buttons are
	 * shown.
	 */
	private String cardType = null;
	
	/**
	 * Looking up by tag keeps one instance per type, including one restored after recreation. A
	 * newly created fragment is only attached once switchFragment adds it.
	 */
	private Fragment findOrCreateFragment(String cardType){
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(cardType);
		if (fragment == null) {
			fragment = new BankSelectFragment();
			Bundle data = new Bundle();
			data.putString("ek_cardtype", cardType);
			fragment.setArguments(data);
		}
		return fragment;
	}
	
	private void switchFragment(Fragment fragment,String tag) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		//先隐藏当前 Fragment
		if (currentFragment != null && currentFragment.isAdded()) {
			transaction.hide(currentFragment);
		}
		// 显示新 Fragment
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			//显示出来，添加事务
			transaction.add(R.id.fl_fcontainer, fragment, tag);
		}
		
		transaction.commit();
		// currentFragment decides what the next switch hides. It is not saved, so after recreation
		// it starts null until onCreate switches to deposits.
		currentFragment = fragment;
	}

	
	/**
	 * Any other id does nothing. Tapping the type already shown hides and then shows it in one
	 * transaction, so it ends up visible.
	 */
	public void onClick(View v){
		if(v.getId() == R.id.rb_type_deposits){
			switchFragment(findOrCreateFragment(ChooseBankActivity.TYPE_DEPOSITS),ChooseBankActivity.TYPE_DEPOSITS);
		}else if(v.getId() == R.id.rb_type_credit){
			switchFragment(findOrCreateFragment(ChooseBankActivity.TYPE_CREDIT),ChooseBankActivity.TYPE_CREDIT);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosebank);
		initHeaderBar(R.layout.activity_choosebank);
		
		if(getIntent() != null){
			cardType = getIntent().getStringExtra("ek_cardtype");
		}
		
		if(!TYPE_DEPOSITS.equals(cardType)){
			findViewById(R.id.rg_types).setVisibility(View.VISIBLE);
			findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
		}
			
		// A credit list restored by the fragment manager after recreation is hidden, as this
		// support library shows it again; onRestoreInstanceState shows it when its button is checked.
		Fragment restoredCredit = getSupportFragmentManager().findFragmentByTag(ChooseBankActivity.TYPE_CREDIT);
		if (restoredCredit != null) {
			getSupportFragmentManager().beginTransaction().hide(restoredCredit).commit();
		}
		
		// Runs on every creation, so deposits becomes current even after a restore.
		switchFragment(findOrCreateFragment(ChooseBankActivity.TYPE_DEPOSITS),ChooseBankActivity.TYPE_DEPOSITS);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The type buttons have their checked state back by now.
		if (((RadioButton) findViewById(R.id.rb_type_credit)).isChecked()) {
			onClick(findViewById(R.id.rb_type_credit));
		}
	}
}
