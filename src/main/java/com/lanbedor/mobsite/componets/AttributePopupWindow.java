/*
 * A full-screen popup that walks a tree of up to three levels inside a single ListView and reports
 * the chosen node to TreeSelectListener. setItems fills the top-level list. Tapping a node with
 * children points the shared adapter at that node's child list and raises level. The back button
 * lowers level and restores the parent list. Tapping a node whose hasNext is 2 notifies the
 * listener and dismisses. dismiss resets the adapter to the top list and level to 1, so the next
 * showing starts at the top again.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.TreeAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.ArrayList;
import java.util.List;

public final class AttributePopupWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
	private View contentView;
	private TreeAdapter adapter;
	/**
	 * provinceList is the list the adapter was built with; setItems clears and refills it in
	 * place, while cityList and districtList are taken from the tapped nodes.
	 */
	private List<BaseTree> provinceList, cityList, districtList;
	/**
	 * Runs from 1 to 3 and tells the back button which list to restore: at 2 it restores the top
	 * list, at 3 the child list stored in cityList, at 1 it closes the popup.
	 */
	private int level = 1; //级别
	/**
	 * 为1时在列表顶部加入全省、全市选项,否则加入全部选项
	 */
	private int type;
	private Context context;
	public TreeSelectListener listener;

	public AttributePopupWindow(Context context, int type) {
		super(context);
		this.context = context;
		this.type = type;

		provinceList = new ArrayList<BaseTree>();

		contentView = LayoutInflater.from(context).inflate(R.layout.pop_attribute_layout, null);
		contentView.findViewById(R.id.btn_attr_back).setOnClickListener(this);

		ListView mListView = (ListView) contentView.findViewById(R.id.lv_attr);
		adapter = new TreeAdapter(context, provinceList);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// A transparent (color 0) background drawable over a MATCH_PARENT window, together with
		// focusable, so the popup covers the screen and receives key events.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public final void setItems(List<BaseTree> trees) {
		provinceList.clear();
		// Null or empty input leaves the top list empty; the refresh still runs, though it only
		// shows if the adapter is on the top list.
		if (trees != null && trees.size() > 0) {
			provinceList.addAll(trees);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void dismiss() {
		// Puts the top list back before closing, so level and the displayed list agree on the next
		// show.
		adapter.trees = provinceList;
		adapter.notifyDataSetChanged();
		level = 1;
		super.dismiss();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_attr_back:
				switch (level) {
					case 1:
						dismiss();
						break;
					case 2: //市级列表 --》省级列表
						level--;
						adapter.trees = provinceList;
						adapter.notifyDataSetChanged();
						break;
					case 3:
						level--;
						adapter.trees = cityList;
						adapter.notifyDataSetChanged();
						break;
				}
				break;
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaseTree tree = (BaseTree) parent.getItemAtPosition(position);
		// A hasNext value of 2 marks a selectable endpoint; the synthetic "all" entries below are
		// given 2 so that tapping them ends the selection here.
		if (tree.getHasNext().intValue() == 2) {
			if (listener != null) {
				listener.onTreeSelected(tree);
			}
			dismiss();
		} else {
			// A pid of 0 marks a top-level node; its children become cityList and the popup moves
			// to level 2.
			if (tree.getPid() != null && tree.getPid() == 0) {
				level++;
				cityList = tree.getTrees();
				if (type == 1) { //添加城市-全省选项
					String name = "全省," + tree.getName();
					BaseTree defaultTree = new BaseTree();
					defaultTree.setId(tree.getId());
					defaultTree.setName(name);
					// The synthetic entry carries the parent's own id as both id and pid, e.g. a
					// node with id 12 yields an entry with id 12 and pid 12.
					defaultTree.setPid(tree.getId()); //将省ID作为pid
					defaultTree.setHasNext(2);
					// The insert is skipped when the first entry's id compares equal to the node's
					// id, so reopening the same node does not stack a second synthetic entry onto
					// a list that already has one.
					if (cityList.get(0).getId() != defaultTree.getId()) {
						cityList.add(0, defaultTree);
					}
				}
				adapter.trees = cityList;
				adapter.notifyDataSetChanged();
			} else if (tree.getHasNext() != null && tree.getHasNext().intValue() == 1) {
				level++;
				districtList = tree.getTrees();
				// The label prefix is "全部," by default and "全市," when type is 1, followed by the
				// node's name; the pid is copied from the node rather than set to its id.
				String name = "全部," + tree.getName();
				if (type == 1) {
					name = "全市," + tree.getName();
				}
				BaseTree defaultTree = new BaseTree();
				defaultTree.setId(tree.getId());
				defaultTree.setName(name);
				defaultTree.setPid(tree.getPid());
				defaultTree.setHasNext(2);
				if (districtList.get(0).getId() != defaultTree.getId()) {
					districtList.add(0, defaultTree);
				}
				adapter.trees = districtList;
				adapter.notifyDataSetChanged();
			}
		}
	}

}
