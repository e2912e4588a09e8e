package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.Request;

/**
 * 带状态标签的列表页面：标签在 tab_container 中，每个标签一个列表 fragment（首次选中时创建）
 */
public abstract class BaseListActivity extends BaseActivity implements OnActionListener {

	ViewGroup itemContainer;
	private final SparseArray<ActionFragment> fragments = new SparseArray<ActionFragment>();
	private int currentIndex = -1;

	protected abstract int getLayoutId();

	protected abstract ActionFragment createFragment();

	/** Tab shown first; by default the one getDefaultTab names. */
	protected int getInitialTab() {
		return getDefaultTab();
	}

	protected int getDefaultTab() {
		return 0;
	}

	/** Arguments of the list fragment of a tab; by default those getFragmentArgs gives. */
	protected Bundle createFragmentArgs(int tabId) {
		return getFragmentArgs(tabId);
	}

	protected Bundle getFragmentArgs(int index) {
		return new Bundle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		itemContainer = (ViewGroup) findViewById(R.id.tab_container);
		ChildIndexClickListener listener = new ChildIndexClickListener(this);
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			itemContainer.getChildAt(i).setOnClickListener(listener);
		}
		// Lists restored by the fragment manager after recreation are taken back into the cache
		// with this screen as their listener, and hidden, as this support library shows them all
		// again; the initial tab is then shown as on a first start.
		if (savedInstanceState != null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			for (int i = 0; i < itemContainer.getChildCount(); i++) {
				ActionFragment restored = (ActionFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
				if (restored != null) {
					restored.actionListener = this;
					fragments.put(i, restored);
					transaction.hide(restored);
				}
			}
			transaction.commit();
		}
		onChildClicked(getInitialTab());
	}

	/**
	 * Marks the tab selected and shows its list.
	 */
	final void onChildClicked(int index) {
		if (index == currentIndex) {
			return;
		}
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			itemContainer.getChildAt(i).setSelected(i == index);
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (currentIndex >= 0) {
			transaction.hide(fragments.get(currentIndex));
		}
		ActionFragment fragment = fragments.get(index);
		if (fragment == null) {
			fragment = createFragment();
			fragment.setArguments(createFragmentArgs(index));
			fragment.actionListener = this;
			fragments.put(index, fragment);
			transaction.add(R.id.fragment_container, fragment, String.valueOf(index));
		} else {
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();
		currentIndex = index;
	}

	@Override
	public void onAction(ActionFragment from, Request request) {
		if (request instanceof Action) {
			((Action) request).execute();
		}
	}
}
