/*
 * Shows the QR code image for one product in a screen that does not close on outside touches. The
 * image URL is built from the goods id in the intent and loaded by Universal Image Loader into
 * qrView, and a listener holding this activity receives the load outcome. The close and reload
 * buttons each get a click listener that also holds this activity.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ImageUrlBuilder;
import com.lanbedor.mobsite.util.TargetType;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class SellerGoodsQRActivity  extends ThrottledActivity{
  ImageView qrView ;//二维码容器
  LinearLayout failLayout;
  
  private String goodsId;
  
  /**
   * Building the URL can throw NoSuchAlgorithmException or IOException. Either is only printed, so
   * the display call never starts and qrView is left unchanged.
   */
  final void loadQrCode(){//生成二维码方法    
    try {
      String target = ImageUrlBuilder.buildUrl(TargetType.PRODUCT, goodsId);
      ImageLoader.getInstance().displayImage(target, qrView, BaseApplication.imageOptions, new SellerGoodsQRImageLoadingListener(this));
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_seller_qr_code);
    // Touches outside the window do not finish the activity, which leaves closing to the close
    // button.
    setFinishOnTouchOutside(false);
    Intent intent = getIntent();
    goodsId = intent.getStringExtra("goods_id");//当前goodsId
    View back = this.findViewById(R.id.iv_close);
    back.setOnClickListener(new SellerGoodsQRBackClickListener(SellerGoodsQRActivity.this));//返回
    qrView = (ImageView) this.findViewById(R.id.iv_qr_code);//二维码容器
    failLayout = (LinearLayout) this.findViewById(R.id.ll_on_fail);
    View reloadButton = this.findViewById(R.id.btn_reload);
    reloadButton.setOnClickListener(new SellerGoodsQRReloadClickListener(SellerGoodsQRActivity.this));//重新生成二维码
    loadQrCode();
  }
}
