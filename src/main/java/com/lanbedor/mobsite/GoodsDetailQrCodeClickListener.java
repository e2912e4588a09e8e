/*
 * Shows the product's QR code in a new dialog each time GoodsDetailActivity's button is clicked.
 * The dialog is kept in activity.cartDialog, which GoodsDetailQrCodeCloseListener cancels by way
 * of this listener's activity field. The image is loaded by ImageLoader from a URL built for the
 * product's goodsId.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.util.ImageUrlBuilder;
import com.lanbedor.mobsite.util.TargetType;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

final class GoodsDetailQrCodeClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsDetailQrCodeClickListener(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        String imageUrl;
        // Each click replaces cartDialog with a new Dialog, so the field and the close button
        // refer to the latest one.
        activity.cartDialog = new Dialog(activity, R.style.MyDialogStyleBottom);
        Window window = activity.cartDialog.getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // getDimension returns pixels as a float, which is truncated to int for setLayout.
        window.setLayout((int) activity.getResources().getDimension(R.dimen.shoop_qrbarcode_width), (int) activity.getResources().getDimension(R.dimen.shoop_qrbarcode_height));
        window.setGravity(Gravity.CENTER);
        // Because the layout is inflated with a null parent, its root layout params are not
        // applied, and the window size set above decides the dialog's size.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.shop_qrbarcode_layout, null);
        ((TextView) contentView.findViewById(R.id.shop_qrbarcode_title_tv)).setText("\u5546\u54c1\u4e8c\u7ef4\u7801");
        ((TextView) contentView.findViewById(R.id.shop_qrtip)).setText("\u5546\u54c1\u4e8c\u7ef4\u7801\uFF0C\u626B\u4E00\u626B\u67E5\u770B\u66F4\u591A\u8BE6\u60C5");
        // The close handler receives this listener rather than the activity and reaches cartDialog
        // through it.
        contentView.findViewById(R.id.shop_pop_close_btn).setOnClickListener(new GoodsDetailQrCodeCloseListener(this));
        ImageView imageView = (ImageView) contentView.findViewById(R.id.shop_qrbarcode_iv);
        // Hash or IO errors while building the URL are only logged, and imageUrl stays null.
        imageUrl = null;
        try {
            imageUrl = ImageUrlBuilder.buildUrl(TargetType.PRODUCT, activity.goodsId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The URL is passed exactly as the try block left it, including null when building it
        // failed.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, BaseApplication.imageOptions);
        activity.cartDialog.setContentView(contentView);
        activity.cartDialog.show();
    }
}
