/*
 * Receives broadcasts from the JPush SDK. A registration id is stored in preferences. A custom
 * message carrying a tcpMessage JSON field is parsed into a TcpMessage, saved for the logged-in
 * user in place of older messages of its group, announced with a refresh broadcast, and shown as a
 * notification whose tap goes to MsgClickReceriver. The bell and vibration preferences decide the
 * notification's sound and vibration, and the other actions store nothing.
 */
package com.lanbedor.mobsite.castreciver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 * 
 */
public class PushReceiver extends BroadcastReceiver {

	/**
	 * Created once in the constructor and reused for every broadcast this instance handles.
	 */
	private TcpMessageDao messageDao;
	private String userId;
	/**
	 * These fields hold values from the latest broadcast. Inside onReceive, a local int named
	 * groupType shadows this field.
	 */
	private String groupType;
	private Context context;

	public PushReceiver() {
		super();
		messageDao = new TcpMessageDao();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		this.context = context;
		new StringBuilder("[MyReceiver] onReceive - ").append(intent.getAction())
				.append(", extras: ").append(printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			// Stores the registration id in preferences under this key.
			PrefsUtil.putString("com.lanbedor.mobsite.key.jpush.register.id", regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			new StringBuilder("[MyReceiver] 接收到推送下来的自定义消息: ")
					.append(bundle.getString(JPushInterface.EXTRA_MESSAGE));
			String msgStr = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			try {
				JSONObject jsonObject = new JSONObject(msgStr);
				if (jsonObject.has("tcpMessage")) {
					TcpMessage msg = JSON.parseObject(
							jsonObject.getString("tcpMessage"), TcpMessage.class);
					// The read flag is set to 1 before the message is inserted.
					msg.setIsRead(1);
					// With no stored user id, the message is dropped: nothing is saved and no
					// notification is shown.
					if(PrefsUtil.getString("user_id") == null || "".equals(PrefsUtil.getString("user_id"))){
						return;
					}
					userId = PrefsUtil.getString("user_id");
					groupType = msg.getGroupType();
					msg.setUserId(userId);
					String appName = context.getResources().getString(R.string.app_name);
					// The numeric group stays 0 when the message has no group type.
					int groupType = 0;
					if(msg.getGroupType() != null){
						groupType = Integer.parseInt(msg.getGroupType());
					}
					
					
						// The system-message switch, which defaults to on, gates only group "1";
						// every other group passes. For example, with the switch off, a group "1"
						// message is neither saved nor shown.
						if(PrefsUtil.getBooleanOrDefault("key_msg_sys_msg_switch", true) || !"1".equals(msg.getGroupType())){
							//获取同类消息的所有消息
							Intent launchIntent = new Intent();
							// Earlier messages of this user and group are deleted before the
							// insert, so the new message replaces them.
							if(messageDao.listByGroupType(msg.getGroupType(), userId) != null && messageDao.listByGroupType(msg.getGroupType(), userId).size() > 0){
								//删除同一用户该类型的全部消息
								messageDao.deleteByUserAndGroup(userId, msg.getGroupType());
							}
							//插入新的消息
							messageDao.insert(msg);
							//发送系统消息更新的广播
							KeyboardUtil.sendBroadcast(context, "action_new_system_msg");

							launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Intent clickIntent = new Intent(context, MsgClickReceriver.class);
							clickIntent.putExtra("click_receiver_msg", msg);
							// The request code is the current time in milliseconds cast to int, so
							// messages posted at different moments get separate PendingIntents.
							// FLAG_CANCEL_CURRENT replaces any existing one with the same code, so
							// each tap carries its own message.
							PendingIntent contentIntent = PendingIntent.getBroadcast(context,
									(int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
							String contentString = msg.getContent();
							int random = (int)(Math.random()*1000);
							// The id is the group plus 1000 plus a random 0 to 999; for example,
							// group 2 and random 345 give 1347. Because of the random part, a new
							// notification of the same group usually does not replace the previous
							// one.
							int id = groupType + 1000 + random;
							NotificationManager notificationManager = (NotificationManager) context
									.getSystemService(Context.NOTIFICATION_SERVICE);
							Notification notification = new Notification(
									R.drawable.diliapp_icon, appName,
									System.currentTimeMillis());
							notification.setLatestEventInfo(context, appName, contentString,
									contentIntent);
							// AUTO_CANCEL removes the notification once it is tapped.
							notification.flags |= Notification.FLAG_AUTO_CANCEL;
							// There are four cases from the bell and vibration switches, both
							// defaulting to on. Both on gives sound and vibration, bell off alone
							// gives vibration only, vibration off alone gives sound only, and both
							// off gives neither.
							if(PrefsUtil.getBooleanOrDefault("key_msg_bell_switch", true)&&PrefsUtil.getBooleanOrDefault("key_msg_vibration_switch", true)){
								notification.defaults = Notification.DEFAULT_SOUND
							            | Notification.DEFAULT_VIBRATE;
							}else if(!PrefsUtil.getBooleanOrDefault("key_msg_bell_switch", true)&&PrefsUtil.getBooleanOrDefault("key_msg_vibration_switch", true)){
								notification.sound = null;
									notification.defaults = Notification.DEFAULT_VIBRATE;
							}else if(!PrefsUtil.getBooleanOrDefault("key_msg_vibration_switch", true)&&PrefsUtil.getBooleanOrDefault("key_msg_bell_switch", true)){
									notification.vibrate = null;
									notification.defaults = Notification.DEFAULT_SOUND;
							}else{
										notification.sound = null;
										notification.vibrate = null;
							}
							notificationManager.notify(id, notification);
						}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			new StringBuilder("[MyReceiver] 用户收到到RICH PUSH CALLBACK: ")
					.append(bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            new StringBuilder("[MyReceiver]").append(intent.getAction()).append(" connected state change to ")
                    .append(connected);
        } else {
			new StringBuilder("[MyReceiver] Unhandled intent - ").append(intent.getAction());
		}
	}

	// 拼接所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per extra. The notification id is read as an int and the connection flag
		// as a boolean, since those extras hold those types; every other key is read as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
