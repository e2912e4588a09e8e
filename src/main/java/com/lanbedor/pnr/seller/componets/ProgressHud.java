/*
 * A modal loading dialog with an animated spinner and an optional message. showWithOptions sets
 * the content, cancel behaviour and a 0.2 dim, then shows the dialog only when its Context, cast
 * to Activity, is neither finishing nor, on newer APIs, destroyed. onKeyDown cancels on back when
 * cancelable and, if finishOnBack was set, also finishes that Activity; onWindowFocusChanged
 * starts the spinner animation.
 */
package com.lanbedor.pnr.seller.componets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

public final class ProgressHud extends Dialog {
	private Context context;
	
	private boolean cancelable = true;
	private boolean finishOnBack = false;

    public ProgressHud(Context context) {
        super(context, R.style.seller_progressStyle);
        this.context = context;
    }
    
    public final ProgressHud showMessage(CharSequence message) {
    	// Passes cancelable as true and no cancel listener, and reuses whatever finishOnBack the
    	// previous showWithOptions call stored.
    	return showWithOptions(message, true, this.finishOnBack, null);
    }
    
    public final ProgressHud showWithOptions(CharSequence message, boolean cancelable, boolean finishOnBack, DialogInterface.OnCancelListener listener){
    	boolean isShow = false;
    	
        // Returns null when the dialog is already showing, so callers chaining on the result must
        // check for null.
        if (this == null || isShowing()) {
            return null;
        } else {
            this.setTitle("");
            this.setContentView(R.layout.seller_ui_progress_hud);
            // A null or empty message hides the message view instead of showing an empty line.
            if (null == message || message.length() == 0) {
                findViewById(R.id.tv_progress_message).setVisibility(View.GONE);
            } else {
                TextView txt = (TextView) findViewById(R.id.tv_progress_message);
                txt.setText(message);
            }
            
            this.finishOnBack = finishOnBack;
            this.cancelable = cancelable;
            this.setCancelable(cancelable);
            this.setCanceledOnTouchOutside(cancelable);
            this.setOnCancelListener(listener);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            
            lp = getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            getWindow().setAttributes(lp);
            
            
            if (this.context != null) {
				// The cast requires the Context to be an Activity; any other Context throws
				// ClassCastException here.
				Activity a = (Activity)this.context;
            	// isDestroyed exists only from API 17, which the check above JELLY_BEAN (16)
            	// selects; older versions test isFinishing alone.
            	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
    				if(!a.isDestroyed() && !a.isFinishing()){
    					isShow = true;
    				}else{
    					isShow = false;
    				}
    			}else{
    				if(a.isFinishing()){
    					isShow = false;
    				}else{
    					isShow = true;
    				}
    			}
			}
            
            // When the Activity is going away, the dialog is configured but not shown, and this is
            // still returned.
            if (isShow) {
            	show();
    		}
            
            return this;
        }
    }
    
    @Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean handled=false;
		// With cancelable false, back presses fall through to the default Dialog handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.cancelable) {
			this.cancel();
			if (this.finishOnBack) {
				try {
					Activity a = (Activity)this.context;
					if (a != null) {
						a.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			handled = true;
		} else {
			handled= super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
    public final void onWindowFocusChanged(boolean hasFocus) {

        // The spinner's background must be an AnimationDrawable, or the cast fails.
        ImageView iv = (ImageView) findViewById(R.id.iv_progress_spinner);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        animationDrawable.start();

    }


}
