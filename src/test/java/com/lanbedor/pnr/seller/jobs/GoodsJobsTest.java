package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.VideoActivity;
import com.lanbedor.mobsite.remoteplayer.media.view.VideoView;
import com.lanbedor.pnr.seller.GoodAttributeActivityNew;
import com.lanbedor.pnr.seller.PostGoodActivity;
import com.lanbedor.pnr.seller.RecorderActivity;
import com.lanbedor.pnr.seller.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** The fruit seller (user 2, shop 101) publishes a product. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(2);
	}

	/** The device's media scanner, which hands the camera the file it is asked to write as its own address. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
	}

	/** Clicks the row holding the text and hands the screen's result for the picker it opened. */
	private static void pick(Activity screen, int rowTextId, Intent result) {
		((View) screen.findViewById(rowTextId).getParent()).performClick();
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
	}

	/** Chooses the first value of the attribute in the latest attribute popup. */
	private static void chooseFirstValue(View root, String attribute) {
		find(root, attribute).findViewById(R.id.tvChoose).performClick();
		ListView values = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lv_attribute_values);
		values.performItemClick(null, 0, 0);
	}

	@Test
	public void publishedProductIsHeldByTheServerAndItsVideoPlays() throws Exception {
		// As the seller centre's "post goods" menu opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostGoodActivity.class);
		Activity post = Robolectric.buildActivity(PostGoodActivity.class, intent).setup().get();

		// A photo taken with the camera, which writes it where the form asked, uploaded at once.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		mediaPicker(post, 0).findViewById(R.id.btn_picker_camera).performClick();
		Intent shoot = shadowOf(post).getNextStartedActivity();
		Uri output = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (output != null) {
			ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
		}
		shadowOf(post).receiveResult(shoot, Activity.RESULT_OK, null);
		assertTrue(until(() -> server.store.all("uploads").size() == 1));
		// A picture from the gallery, uploaded at once.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.png");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
		addPicture(post, photo);
		assertTrue(until(() -> server.store.all("uploads").size() == 2));
		// And a video from the recorder (no camera here: the file stands in for it), uploaded at once too.
		mediaPicker(post, 2).findViewById(R.id.btn_picker_video).performClick();
		Intent record = shadowOf(post).getNextStartedActivity();
		// before anything is shot the recorder offers only its shoot button
		Activity recorder = Robolectric.buildActivity(RecorderActivity.class, record).setup().get();
		for (int id : new int[] {R.id.btn_play, R.id.tv_redo, R.id.tv_done, R.id.iv_thumbnail}) {
			assertFalse(recorder.findViewById(id).isShown());
		}
		assertTrue(recorder.findViewById(R.id.shoot_button).isShown());
		shadowOf(post).receiveResult(record, Activity.RESULT_OK,
				new Intent().putExtra("imgPath", photo.getPath()).putExtra("videoPath", photo.getPath()));
		assertTrue(until(() -> server.store.all("uploads").size() == 3));
		// four pictures more reach the six the form takes beside its video: no add tile is left among them
		for (int tiles = 5; tiles <= 8; tiles++) {
			assertEquals(Math.min(tiles, 7), addPicture(post, photo));
		}
		assertTrue(until(() -> server.store.all("uploads").size() == 7));

		pick(post, R.id.tvCategory, new Intent().putExtra("category_id", 11L).putExtra("category_nameCount", "水果-苹果"));
		pick(post, R.id.tvOrigin, new Intent().putExtra("chainName", "山东省,烟台市").putExtra("chainId", "370600"));
		assertTrue(until(() -> post.findViewById(R.id.layout_choose_att).getVisibility() == View.VISIBLE));
		post.findViewById(R.id.layout_choose_att).performClick();
		Intent attributes = shadowOf(post).getNextStartedActivity();
		Activity choose = Robolectric.buildActivity(GoodAttributeActivityNew.class, attributes).setup().get();
		View chooseRoot = choose.getWindow().getDecorView();
		assertTrue(shows(chooseRoot, "等级"));
		// attributes picked from a list offer no typing box
		assertFalse(choose.findViewById(R.id.etSingle).isShown());
		chooseFirstValue(chooseRoot, "储存方式");
		chooseFirstValue(chooseRoot, "等级");
		choose.findViewById(R.id.tv_haderbar_right).performClick();
		shadowOf(post).receiveResult(attributes, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
		// a boxed unit asks for the count per box, named once
		pick(post, R.id.tvUnit, new Intent().putExtra("unit_selection", 3));
		assertTrue(shows(post.getWindow().getDecorView(), "每箱数量"));
		// the count per box reads in 个 and its weight in 斤, as the goods detail reads them
		assertTrue(shows(post.getWindow().getDecorView(), "每箱重量"));
		ViewGroup perWeight = (ViewGroup) post.findViewById(R.id.post_good_per_weight_edit).getParent();
		ViewGroup perNum = (ViewGroup) post.findViewById(R.id.post_good_per_num_edit).getParent();
		assertEquals("个斤", ((TextView) perNum.getChildAt(2)).getText() + "" + ((TextView) perWeight.getChildAt(2)).getText());
		assertNull(find(post.getWindow().getDecorView(), "每件数量"));
		pick(post, R.id.tvUnit, new Intent().putExtra("unit_selection", 1));
		((EditText) post.findViewById(R.id.etTotalNum)).setText("500");
		((EditText) post.findViewById(R.id.etStartNum)).setText("10");
		((EditText) post.findViewById(R.id.etStartPrice)).setText("4.5");
		pick(post, R.id.etDescribe, new Intent().putExtra("assemble", "<p>果径80mm以上</p>"));
		ViewGroup content = (ViewGroup) post.findViewById(R.id.main_content);
		content.getChildAt(content.getChildCount() - 1).performClick(); // 发布

		assertTrue(until(() -> server.store.where("products", "shopId", 101L).size() == 4));
		List<JSONObject> goods = server.store.where("products", "shopId", 101L);
		JSONObject added = goods.get(3);
		assertEquals("苹果 产地 山东省烟台市", added.getString("title"));
		assertEquals(450, added.getLongValue("price"));
		assertEquals("斤", added.getString("unit"));
		assertEquals("201", added.getJSONArray("skus").getJSONObject(0).getString("encodeSku"));
		assertEquals(6, added.getJSONArray("pictures").size());
		assertEquals(added.getJSONArray("pictures").getString(0), added.getString("defaultPic"));

		// The goods detail offers its video to play.
		Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoodsDetailActivity.class).putExtra("goods_id", added.getString("id"))).setup().get();
		assertTrue(until(() -> detail.findViewById(R.id.button_video).getVisibility() == View.VISIBLE));
		// 播放视频 hands the player the uploaded video's address
		detail.findViewById(R.id.button_video).performClick();
		Activity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		DataSource file = DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/upload/img/"
				+ server.store.all("uploads").get(2).getLong("id") + ".jpg");
		ShadowMediaPlayer.addMediaInfo(file, new ShadowMediaPlayer.MediaInfo(1000, 0));
		video.findViewById(R.id.video_play_btn).performClick();
		VideoView player = (VideoView) video.findViewById(R.id.video_view);
		assertTrue(until(() -> player.mediaPlayer != null && file.equals(shadowOf(player.mediaPlayer).getDataSource())));
	}

	@Test
	public void theRecordedVideoLeftAtOnceClosesCleanly() throws Exception {
		// As the recorder's play button opens it on the video just shot; the seller turns back at once.
		File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
		assertTrue(shot.createNewFile());
		ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("video_path", shot.getPath())).setup();
		player.get().onBackPressed();
		player.pause().stop().destroy();
		// the player's step due 300 ms after it opened finds it gone and does nothing
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(player.get().isDestroyed());
	}

	@Test
	public void doneBeforeTheAttributesLoadKeepsTheScreen() throws Exception {
		// The market out of reach: the category's attributes don't load, and the screen offers to retry.
		server.stop();
		Activity choose = Robolectric.buildActivity(GoodAttributeActivityNew.class, new Intent(RuntimeEnvironment.getApplication(),
				GoodAttributeActivityNew.class).putExtra("cid", 11L)).setup().get();
		assertTrue(shows(choose.getWindow().getDecorView(), "立即重试"));
		// 完成 then asks for the attributes and keeps the screen
		choose.findViewById(R.id.tv_haderbar_right).performClick();
		assertFalse(choose.isFinishing());
	}
}
