package com.lanbedor.pnr.seller.tmp;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.MessageManageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.MarketServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TmpDbgTest {
	@Test
	public void dbg() throws Exception {
		MarketServer server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		PrefsUtil.putString("user_id", "3");
		try {
			org.robolectric.android.controller.ActivityController<MessageManageActivity> c = Robolectric.buildActivity(MessageManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageManageActivity.class));
			c.create();
			System.out.println("DBG created");
			c.start().postCreate(null).resume();
			System.out.println("DBG resumed");
			MessageManageActivity act = c.get();
			java.lang.reflect.Field ff = MessageManageActivity.class.getDeclaredField("fragments"); ff.setAccessible(true);
			android.util.SparseArray<?> arr = (android.util.SparseArray<?>) ff.get(act);
			for (int i = 0; i < arr.size(); i++) {
				Object fr = arr.valueAt(i);
				java.lang.reflect.Field mt = fr.getClass().getDeclaredField("msgType"); mt.setAccessible(true);
				java.lang.reflect.Field rq = fr.getClass().getDeclaredField("request"); rq.setAccessible(true);
				Object req = rq.get(fr);
				System.out.println("DBG frag key=" + arr.keyAt(i) + " msgType=" + mt.get(fr) + " reqType=" + (req == null ? null : com.alibaba.fastjson.JSON.toJSONString(req)) + " args=" + ((android.support.v4.app.Fragment) fr).getArguments());
			}
			c.visible();
			System.out.println("DBG visible");
			for (int i = 0; i < 20; i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
		} catch (Throwable t) { t.printStackTrace(System.out); }
		for (int i = 0; i < 3; i++) {
			Object f = null;
		}
		server.stop();
	}
}
