/*
 * Small, centered, lightly dimmed loading dialog whose animation runs while the dialog is shown.
 * Instances come only from create, which sets the layout and window options and finds the
 * animation. show and dismiss then start and stop that animation.
 */
package com.lanbedor.mobsite.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanbedor.mobsite.R;

public final class LightProgressDialog extends Dialog {

    /**
     * Each dialog keeps its own animation reference.
     */
    private AnimationDrawable loadingAnimation;

    private LightProgressDialog(Context context) {
        super(context, R.style.LightProgressDialog);
    }

    /**
     * setContentView must run before findViewById, or the image view is not found; its background
     * must also be an AnimationDrawable, or the cast throws.
     */
    public final static LightProgressDialog create(Context context) {
        LightProgressDialog instance = new LightProgressDialog(context);
        instance.setContentView(R.layout.light_progress_dialog);
        instance.setCancelable(true);
        instance.setCanceledOnTouchOutside(false);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        instance.getWindow().setAttributes(lp);
        instance.loadingAnimation = (AnimationDrawable) ((ImageView) instance
                .findViewById(R.id.iv_light_loading)).getBackground();
        return instance;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        loadingAnimation.stop();
    }

    @Override
    public final void show() {
        super.show();
        loadingAnimation.start();
    }
}
