package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.response.TopicHolder;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.SlideShowView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The home page: entrance tiles, banners and topic categories come from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeJobsTest extends JobTestBase {

	@After
	public void forgetCachedTopics() {
		for (int i = 0; i < 4; i++) {
			PrefsUtil.putString(TopicHolder.RESP_NAME + ".title" + i, "");
			PrefsUtil.putString(TopicHolder.RESP_NAME + ".subtitle" + i, "");
		}
	}

	@Test
	public void homeShowsTheServersTopicsBannersAndCategories() throws Exception {
		server.store.byId("topics", 2).put("name", "产地精选");
		// As SplashActivity (SplashGuideRunnable) opens the main screen.
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag_f_home");
		View page = home.getView();
		TextView origin = (TextView) page.findViewById(R.id.tv_origin_title);
		await("topics", () -> "产地精选".equals(origin.getText().toString()));
		assertEquals("产地直供，一手货源", ((TextView) page.findViewById(R.id.tv_origin_subtitle)).getText().toString());
		SlideShowView banners = (SlideShowView) page.findViewById(R.id.slideshow);
		await("banners", () -> banners.imageUrls.size() == 2);
		assertEquals(Arrays.asList("http://img2.shop.example/img/banner1.jpg", "http://img2.shop.example/img/banner2.jpg"), banners.imageUrls);
		ListView channels = (ListView) page.findViewById(R.id.lv_goods_channels);
		await("topic categories", () -> channels.getAdapter().getCount() == 2);
		assertEquals("蔬菜", ((TopicCategory) channels.getAdapter().getItem(1)).getName());
	}
}
