package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.TradeF2FActivity;
import com.lanbedor.mobsite.UserQRBarcodeActivity;
import com.lanbedor.mobsite.third.zxing.CaptureActivity;
import com.lanbedor.pnr.seller.SellerGoodsQRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The goods and shop QR screens show a code that the app's own scanner opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QrCodeJobsTest extends JobTestBase {

	/** The text of the QR code the view shows, or null while it shows none. */
	private static String qrText(ImageView view) {
		if (!(view.getDrawable() instanceof BitmapDrawable)) {
			return null;
		}
		Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int[] pixels = new int[b.getWidth() * b.getHeight()];
		b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		try {
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
		} catch (Exception notACode) {
			return null;
		}
	}

	/** Types the code's text into the scanner, as scanning it would hand it over. */
	private static CaptureActivity scan(ImageView qr) throws Exception {
		String[] text = new String[1];
		await("QR image", () -> (text[0] = qrText(qr)) != null);
		CaptureActivity scanner = start(CaptureActivity.class, intent(CaptureActivity.class));
		find(root(scanner), EditText.class).setText(text[0]);
		shown(root(scanner), "确定").performClick();
		return scanner;
	}

	@Test
	public void theGoodsQrOpensTheGoodsForTrade() throws Exception {
		// As the seller's goods list opens it.
		SellerGoodsQRActivity goodsQr = start(SellerGoodsQRActivity.class,
				intent(SellerGoodsQRActivity.class).putExtra("goods_id", "1001"));
		// the code is captioned with what it is
		assertNotNull(shown(root(goodsQr), "商品二维码"));
		CaptureActivity scanner = scan((ImageView) goodsQr.findViewById(R.id.iv_qr_code));
		// the failure panel with its 刷新 shows only when loading fails
		assertEquals(View.GONE, goodsQr.findViewById(R.id.ll_on_fail).getVisibility());
		assertEquals(1001L, Long.parseLong(AppTestSupport.started(scanner, TradeF2FActivity.class)
				.getStringExtra(TradeF2FActivity.EXTRA_GOODS_ID)));
	}

	@Test
	public void aShopGoodsPageQrOpensTheGoodsForTrade() throws Exception {
		// The code of a goods page on the shop's own site, as the shop prints it.
		CaptureActivity scanner = start(CaptureActivity.class, intent(CaptureActivity.class));
		find(root(scanner), EditText.class).setText("http://shop.mall.example/xianguo/detail_1_0000001001.html");
		shown(root(scanner), "确定").performClick();
		assertEquals(1001L, Long.parseLong(AppTestSupport.started(scanner, TradeF2FActivity.class)
				.getStringExtra(TradeF2FActivity.EXTRA_GOODS_ID)));
	}

	@Test
	public void theShopQrOpensTheShop() throws Exception {
		// As the seller Me page's QR icon opens it.
		UserQRBarcodeActivity shopQr = start(UserQRBarcodeActivity.class, intent(UserQRBarcodeActivity.class)
				.putExtra("userName", "鲜果批发行").putExtra("userLogo", "http://img2.shop.example/img/shop101.png")
				.putExtra(UserQRBarcodeActivity.EXTRA_IS_SELLER, true)
				.putExtra(UserQRBarcodeActivity.EXTRA_SELLER_DOMAIN, "xianguo"));
		CaptureActivity scanner = scan((ImageView) shopQr.findViewById(R.id.me_qrbarcode_icon));
		assertEquals("xianguo", AppTestSupport.started(scanner, ShopPageActivity.class).getStringExtra("shopDomain"));
	}
}
