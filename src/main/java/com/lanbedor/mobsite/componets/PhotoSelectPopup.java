/*
 * Popup with camera, album and cancel entries from popup_photo_select. Cancel is wired once to
 * dismiss. The camera and album entries get their listeners from each show call, which then places
 * the popup on the parent window.
 */
package com.lanbedor.mobsite.componets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;

/**
 * 选择图片来源的弹窗：拍照、从相册选择、取消
 */
public class PhotoSelectPopup extends PopupWindow {

    private final View rootView;

    public PhotoSelectPopup(Activity activity) {
        super(activity);
        rootView = View.inflate(activity, R.layout.popup_photo_select, null);
        rootView.findViewById(R.id.photo_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, here fully transparent, is set so outside touches and the back
        // key can close the focusable popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 在 parent 上按 gravity 显示；cameraListener 处理“拍照”，albumListener 处理“从相册选择”
     */
    public void show(View parent, int gravity, View.OnClickListener cameraListener,
            View.OnClickListener albumListener) {
        // Each show call replaces the listeners of the previous call. Nothing here dismisses the
        // popup after a camera or album tap, so that is left to the listeners.
        rootView.findViewById(R.id.photo_select_camera).setOnClickListener(cameraListener);
        rootView.findViewById(R.id.photo_select_album).setOnClickListener(albumListener);
        showAtLocation(parent, gravity, 0, 0);
    }
}
