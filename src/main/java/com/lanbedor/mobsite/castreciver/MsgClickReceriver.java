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
		// Reread on every broadcast so the current logged-in user is used.
		userId = PrefsUtil.getString("user_id");
		// markAsRead runs before the broadcast so listeners read the updated state.
		TcpMessage msg = (TcpMessage) intent.getSerializableExtra("click_receiver_msg");
		
		//将该用户该类型的消息的已读标志置为已读
		messageDao.markAsRead(msg.getGroupType(), userId);
		//发送更新消息
		KeyboardUtil.sendBroadcast(context, "action_new_system_msg");
		// A non-numeric type code or params value throws here. The catch then skips opening any
		// screen.
		try{
			Intent intent1 = new Intent();
			
			int type = 0;
			// A null or empty type code becomes 0 and falls to the default detail screen.
			if(msg.getTypeCode() != null && !"".equals(msg.getTypeCode())){
				type = Integer.valueOf(msg.getTypeCode());
			}
			
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			switch(type){
				case 6105 : intent1.setClass(context, MessageDetailActivity.class); 
				intent1.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3);
				intent1.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getParams()));
				break;
				case 6106 : intent1.setClass(context, MessageDetailActivity.class);
				intent1.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 5);
				intent1.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getParams()));
				break;
				// The tab is set before MainActivity starts so that it opens on tab 4.
				case 6103:intent1.setClass(context, MainActivity.class);
						  BaseApplication.currentTabIndex = 4;
						  break;
				case 6102:intent1.setClass(context, MainActivity.class); 
						  break;
				case 6107:intent1.setClass(context, WebViewContainerActivity.class);
						  String url = "http://m.act.example/" + msg.getParams() + ".html";
						  intent1.putExtra("ICBCWapBankActivity.extra.key.url", url);
						  break;
				case 6110:
					intent1.setClass(context, MessageDetailActivity.class);
					intent1.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 4);
					intent1.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getParams()));
					break;
				// These types set no target class.
				case 6108:
				case 6109:
					break;
				default:
					intent1.setClass(context, MsgDetailActivity.class);
					intent1.putExtra("key_message_type",msg.getGroupType());
					intent1.putExtra("key_message_read", msg.getIsRead());
			}
			context.startActivity(intent1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
