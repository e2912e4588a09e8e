/*
 * Hosts five favourite lists in one container and shows one at a time. The goods list is created
 * in onCreate, and each other list is created and added the first time its button is tapped. After
 * that, a tap only hides the current list and shows the chosen one. Each list is added under its
 * own tag so it can be found again when the activity is recreated. currentFragment tracks which
 * list is visible. Requests coming up from the lists reach onAction, which runs only those that
 * are Actions.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.FavoriteGoodsFragment;
import com.lanbedor.mobsite.fragments.FavoriteInfoFragment;
import com.lanbedor.mobsite.fragments.FavoriteShopFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.widget.Indicator;

public class MyFavoriteActivity extends BaseActivity implements View.OnClickListener,
		OnActionListener {

	private FavoriteShopFragment shopFragment;
	private FavoriteGoodsFragment goodsFragment;
	private FavoriteInfoFragment applyMsgFragment;
	private FavoriteInfoFragment wantMsgFragment;
	private FavoriteInfoFragment preSaleMsgFragment;
	/**
	 * The visible list. Every tab switch hides it, so it must point at a shown fragment by the end
	 * of onCreate.
	 */
	private Fragment currentFragment;
	private Indicator indicator;
	/**
	 * Keys that tie each field to its fragment manager entry across recreation. They must stay
	 * distinct, or findFragmentByTag would return the wrong list.
	 */
	private String goodsTag = "goods", shopTag = "shop", applyMsgTag = "apply_msg", wantMsgTag = "want_msg", preSaleMsgTag = "pre_sale_msg";

	@Override
	public void onCreate(Bundle savedinstancestate) {
		super.onCreate(savedinstancestate);
		setContentView(R.layout.activity_my_favorite);
		((HeaderBar) findViewById(R.id.header)).setTitle(R.string.my_favorite_title);
		((HeaderBar) findViewById(R.id.header)).setSetRightBtn2Visible(View.INVISIBLE);
		findViewById(R.id.tv_headerbar_left).setOnClickListener(
				new FavoriteBackClickListener(this));
		findViewById(R.id.button_fav_good).setOnClickListener(this);
		findViewById(R.id.button_fav_shop).setOnClickListener(this);
		findViewById(R.id.button_fav_apply_msg).setOnClickListener(this);
		findViewById(R.id.button_fav_want_msg).setOnClickListener(this);
		findViewById(R.id.button_fav_pre_sale_msg).setOnClickListener(this);
		this.indicator = (Indicator) findViewById(R.id.indicator);
		// Lists restored by the fragment manager after recreation are taken back into their fields
		// with this screen as their listener. All but goods are hidden, as this support library
		// shows them all again; goods stays shown, as the indicator is.
		if (savedinstancestate != null) {
			goodsFragment = (FavoriteGoodsFragment) getSupportFragmentManager().findFragmentByTag(goodsTag);
			shopFragment = (FavoriteShopFragment) getSupportFragmentManager().findFragmentByTag(shopTag);
			applyMsgFragment = (FavoriteInfoFragment) getSupportFragmentManager().findFragmentByTag(applyMsgTag);
			wantMsgFragment = (FavoriteInfoFragment) getSupportFragmentManager().findFragmentByTag(wantMsgTag);
			preSaleMsgFragment = (FavoriteInfoFragment) getSupportFragmentManager().findFragmentByTag(preSaleMsgTag);
			FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
			for (ActionFragment restored : new ActionFragment[] {goodsFragment, shopFragment, applyMsgFragment, wantMsgFragment, preSaleMsgFragment}) {
				if (restored != null) {
					restored.actionListener = this;
					if (restored != goodsFragment) {
						restoreTransaction.hide(restored);
					}
				}
			}
			restoreTransaction.commit();
		}
		// Reached on a fresh start, or when recreation found no goods list. The new list is added
		// under goodsTag so a later recreation can find it.
		if (goodsFragment == null) {
			this.goodsFragment = new FavoriteGoodsFragment();
			this.goodsFragment.actionListener = this;
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, goodsFragment, goodsTag)
					.commit();
		}
		// Every later switch hides this fragment, so here it has to be the goods list that the
		// restore left shown.
		this.currentFragment = goodsFragment;
	}

	@Override
	public final void onAction(ActionFragment fragment, Request request) {
		if (request instanceof Action) {
			Action action = (Action) request;
			action.execute();
		}
	}

	@Override
	public void onClick(View v) {
		// Each case does nothing when its list is already showing. Otherwise it moves the
		// indicator to the button's position (0 to 4), creates and adds the list on first use,
		// then hides the current list and shows the chosen one.
		switch (v.getId()) {
			case R.id.button_fav_good:
				// The goods list always exists after onCreate, so this case needs no creation step
				// and a reference compare is enough.
				if (currentFragment != goodsFragment) {
					indicator.selectItem(0);
					getSupportFragmentManager().beginTransaction().hide(currentFragment).show(goodsFragment).commit();
					currentFragment = goodsFragment;
				}
				break;
			case R.id.button_fav_shop:
				// currentFragment is never null here, and equals returns false while shopFragment
				// is still null, so the first tap goes on to creation. Example: the first tap on
				// shop while goods is showing adds shop, then a second transaction hides goods and
				// shows shop.
				if (!currentFragment.equals(shopFragment)) {
					indicator.selectItem(1);
					if (shopFragment == null) {
						shopFragment = new FavoriteShopFragment();
						shopFragment.actionListener = this;
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fragment_container, shopFragment, shopTag).commit();
					}
					// This is committed after the add above, so it is queued behind it and finds
					// shop already in the container.
					getSupportFragmentManager().beginTransaction().hide(currentFragment).show(shopFragment).commit();
					currentFragment = shopFragment;
				}
				break;
			case R.id.button_fav_apply_msg:
				if (!currentFragment.equals(applyMsgFragment)) {
					indicator.selectItem(2);
					if (applyMsgFragment == null) {
						applyMsgFragment = new FavoriteInfoFragment();
						applyMsgFragment.actionListener = this;
						Bundle bundle = new Bundle();
						// The three info lists share one fragment class and differ only by this
						// message type: 3 here, and 4 and 5 below. Arguments are set before the
						// add, while the fragment is not yet attached.
						bundle.putInt(FavoriteInfoFragment.EXTRA_MESSAGE_TYPE, 3);
						applyMsgFragment.setArguments(bundle);
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fragment_container, applyMsgFragment, applyMsgTag).commit();
					}
					getSupportFragmentManager().beginTransaction().hide(currentFragment).show(applyMsgFragment).commit();
					currentFragment = applyMsgFragment;
				}
				break;
			case R.id.button_fav_want_msg:
				if (!currentFragment.equals(wantMsgFragment)) {
					indicator.selectItem(3);
					if (wantMsgFragment == null) {
						wantMsgFragment = new FavoriteInfoFragment();
						wantMsgFragment.actionListener = this;
						Bundle bundle = new Bundle();
						bundle.putInt(FavoriteInfoFragment.EXTRA_MESSAGE_TYPE, 4);
						wantMsgFragment.setArguments(bundle);
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fragment_container, wantMsgFragment, wantMsgTag).commit();
					}
					getSupportFragmentManager().beginTransaction().hide(currentFragment).show(wantMsgFragment).commit();
					currentFragment = wantMsgFragment;
				}
				break;
			case R.id.button_fav_pre_sale_msg:
				if (!currentFragment.equals(preSaleMsgFragment)) {
					indicator.selectItem(4);
					if (preSaleMsgFragment == null) {
						preSaleMsgFragment = new FavoriteInfoFragment();
						preSaleMsgFragment.actionListener = this;
						Bundle bundle = new Bundle();
						bundle.putInt(FavoriteInfoFragment.EXTRA_MESSAGE_TYPE, 5);
						preSaleMsgFragment.setArguments(bundle);
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fragment_container, preSaleMsgFragment, preSaleMsgTag).commit();
					}
					getSupportFragmentManager().beginTransaction().hide(currentFragment).show(preSaleMsgFragment).commit();
					currentFragment = preSaleMsgFragment;
				}
				break;
			default:
				break;
		}
	}
}
