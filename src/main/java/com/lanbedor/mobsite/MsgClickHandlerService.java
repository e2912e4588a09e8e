/*
 * Handles a tap on a system message. It reads the serialized TcpMessage from the starting Intent,
 * marks that message's group read for the stored user, broadcasts "action_new_system_msg", and
 * then passes the message's type code, params, group type and read flag to az.a.
 */
package com.lanbedor.mobsite;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.f.az;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;

/**
 * @description: 系统消息点击处理
 */

public class MsgClickHandlerService extends Service {

    private TcpMessageDao msgDb;
    private String userId;

    public MsgClickHandlerService() {
        // One DAO is created per service instance and reused across every start command.
        msgDb = new TcpMessageDao();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Re-read on each start, so the current stored user is used even after a login change.
        userId = PrefsUtil.getString("user_id");
        // The system may restart the service with a null Intent; in that case no work is done.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        TcpMessage tcpMessage = (TcpMessage) intent.getSerializableExtra("click_receiver_msg");
        // The read state is updated before the broadcast goes out.
        msgDb.markAsRead(tcpMessage.getGroupType(), userId);
        KeyboardUtil.sendBroadcast(getApplicationContext(), "action_new_system_msg");
        // 处理点击事件
        az.a(getApplicationContext(), tcpMessage.getTypeCode(), tcpMessage.getParams(), tcpMessage.getGroupType(), tcpMessage.getIsRead());
        return super.onStartCommand(intent, flags, startId);
    }


}
