/*
 * Lets the user pick a consignee from a list loaded from the server. onResume calls
 * loadConsignees, which shows a loading view and posts ConsigneeLoadTask on the fragment's
 * ConsigneeHandler one second later. ConsigneeResponseHandler then fills listView, points
 * selectedConsignee at the matching fresh entry and sets selectedIndex. A tap either returns the
 * consignee to the calling activity or opens the address editor. onPause drops requests and
 * pending posts, so each return to the foreground reloads the list.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.lanbedor.mobsite.EditBookUserActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ConsigneeAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

import java.util.List;

/**
 * 选择收件人
 *  
 */
public final class BookUserFragment extends BaseStatusFragment
	implements OnItemClickListener {
	/**
	 * Created in onCreateView. It runs the delayed load, is handed to ConsigneeAdapter, and
	 * reloads the list on messages 1 and 2.
	 */
	Handler handler;

	ViewGroup parentContainer;
	ListView listView;
	List<ConsigneeInfo> consignees;
	ConsigneeAdapter consigneeAdapter;
	public int selectedIndex = 0;	// 收件人数量
	public ConsigneeInfo selectedConsignee; // 选中的收件人

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
        parentContainer = container;
        
		listView = (ListView) inflater.inflate(R.layout.select_book_user_fragment, null);
        listView.setOnItemClickListener(this);
        
		handler = new ConsigneeHandler(this);
		
		return listView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Intent intent = getActivity( ).getIntent();
		// This runs before onResume starts the first load, so a consignee passed in by the caller
		// is already set when the list arrives and can be matched by id.
		selectedConsignee = (ConsigneeInfo) intent.getSerializableExtra("cur_select_consigneeinfo" );
	}

     
    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
    		ConsigneeInfo consigneeInfo = (ConsigneeInfo) listView.getItemAtPosition(position);
        Intent intent = new Intent();
        selectedConsignee = consigneeInfo;
        // The extra is added before the address check so both outcomes carry the tapped consignee.
        // For example, an entry with a city but an empty street goes to EditBookUserActivity with
        // it.
        intent.putExtra("book_user_model_key", selectedConsignee);
        // 如果地址已经完善, 返回所选收件人
        if(consigneeInfo.getCityAddress() != null && consigneeInfo.getCityAddress().length() > 0 && consigneeInfo.getStreetAddress() != null && consigneeInfo.getStreetAddress().length() > 0)
        {
        		getActivity( ).setResult(10001, intent);
        		getActivity( ).finish();
        }
        else
        {
			/*
			 * 地址不完整时跳转到编辑地址页面
			 */
			intent.setClass(getActivity(), EditBookUserActivity.class);
        		intent.putExtra("edit_book_user_key", "modify_book_user");
        		getActivity( ).startActivity(intent);
        }
    }
    
	/**
	 * Shows the loading view, then requests the list one second later. Called from onResume(), the retry
	 * listener and handler messages.
	 */
	void loadConsignees() {
		showLoading(parentContainer);
        
        handler.postDelayed(new ConsigneeLoadTask(this), 1000);
	}
    
    View.OnClickListener retryClickListener = new BookUserRetryListener(this);
	
	@Override
	public void onResume() {
		super.onResume();
		loadConsignees();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Removing every callback, including a still-pending ConsigneeLoadTask, stops a load from
		// starting while paused. onResume schedules a fresh one.
		ApiClient.cancelAllRequests();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}
