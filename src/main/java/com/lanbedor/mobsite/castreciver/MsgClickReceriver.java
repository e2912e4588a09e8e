/*
 * Runs when a notification for a pushed message is tapped. It marks the user's messages of that
 * group as read, broadcasts a refresh, then opens a screen chosen from the message's numeric type
 * code. The DAO is created once per receiver instance, while userId is read again from preferences
 * on each broadcast.
 */
package com.lanbedor.mobsite.castreciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.MsgDetailActivity;
import com.lanbedor.mobsite.WebViewContainerActivity;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;

public class MsgClickReceriver extends BroadcastReceiver {

	private String userId;
	private TcpMessageDao messageDao; 
	
	public MsgClickReceriver(){
		super();
		messageDao = new TcpMessageDao();
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		userId = PrefsUtil.getString("user_id");
		// The message arrives as the serializable extra that PushReceiver puts on the
		// notification's click intent.
		TcpMessage msg = (TcpMessage) intent.getSerializableExtra("click_receiver_msg");
		
		//将该用户该类型的消息的已读标志置为已读
		messageDao.markAsRead(msg.getGroupType(), userId);
		//发送更新消息
		KeyboardUtil.sendBroadcast(context, "action_new_system_msg");
		try{
			Intent openIntent = new Intent();
			
			// A null or empty type code leaves type 0, which takes the default branch. A
			// non-numeric code throws NumberFormatException, which the catch below prints, and no
			// screen opens.
			int type = 0;
			if(msg.getTypeCode() != null && !"".equals(msg.getTypeCode())){
				type = Integer.valueOf(msg.getTypeCode());
			}
			
			// NEW_TASK is needed because the activity is started from a receiver context.
			openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			switch(type){
				// Types 6105, 6106 and 6110 open the message detail screen with message types 3, 5
				// and 4. The message id is parsed from params as a long, so params "42" gives id
				// 42.
				case 6105 : openIntent.setClass(context, MessageDetailActivity.class); 
				openIntent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3);
				openIntent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getParams()));
				break;
				case 6106 : openIntent.setClass(context, MessageDetailActivity.class);
				openIntent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 5);
				openIntent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getParams()));
				break;
				case 6103:openIntent.setClass(context, MainActivity.class);
						  // Stores tab index 4 in the shared static field before MainActivity is
						  // started.
						  BaseApplication.currentTabIndex = 4;
						  break;
				case 6102:openIntent.setClass(context, MainActivity.class); 
						  break;
				case 6107:openIntent.setClass(context, WebViewContainerActivity.class);
						  // The page name comes from params: params "spring" makes the path end in
						  // spring.html.
						  String url = "http://m.act.example/" + msg.getParams() + ".html";
						  openIntent.putExtra("ICBCWapBankActivity.extra.key.url", url);
						  break;
				case 6110:
					openIntent.setClass(context, MessageDetailActivity.class);
					openIntent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 4);
					openIntent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getParams()));
					break;
				// Types 6108 and 6109 set no target class and no extras.
				case 6108:
				case 6109:
					break;
				// Any other type opens the general message detail screen with the message's group
				// type and read flag.
				default:
					openIntent.setClass(context, MsgDetailActivity.class);
					openIntent.putExtra("key_message_type",msg.getGroupType());
					openIntent.putExtra("key_message_read", msg.getIsRead());
			}
			context.startActivity(openIntent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
