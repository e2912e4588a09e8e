/*
 * Applies image and network results to IndividualAuthFragment's views. A message whose what is 0,
 * 1 or 2 hides that slot's label and shows fragment.bitmap in that slot's image view. A what of
 * -10 sets the no-network title, hides the header buttons and the indicator, and shows the
 * no-network view with the retry listener. It has no looper argument, so it runs on the looper of
 * the thread that constructs the fragment.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanbedor.mobsite.R;

final class AuthFragmentHandler extends Handler {

	final IndividualAuthFragment fragment;

	AuthFragmentHandler(IndividualAuthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		// Non-negative values are slot indexes; 3 or above, like any negative other than -10,
		// falls through with no effect.
		if (message.what >= 0) {
			if (message.what == 0) {
				this.fragment.imageOneLabel.setVisibility(View.GONE);
				this.fragment.imageViewOne.setVisibility(View.VISIBLE);
				// The image comes from the single shared fragment.bitmap, so each slot shows
				// whatever ImageProcessHandler loaded most recently when the message is handled.
				this.fragment.imageViewOne
						.setImageBitmap(this.fragment.bitmap);
			} else if (message.what == 1) {
				this.fragment.imageTwoLabel.setVisibility(View.GONE);
				this.fragment.imageViewTwo.setVisibility(View.VISIBLE);
				this.fragment.imageViewTwo
						.setImageBitmap(this.fragment.bitmap);
			} else if (message.what == 2) {
				this.fragment.imageThreeLabel.setVisibility(View.GONE);
				this.fragment.imageViewThree.setVisibility(View.VISIBLE);
				this.fragment.imageViewThree
						.setImageBitmap(this.fragment.bitmap);
			}
		} else if (message.what == -10) {
			this.fragment.headerBar.setTitle(this.fragment.getResources().getString(
					R.string.person_auth_nonetwork_text));
			this.fragment.headerBar.setRightBtn2Text("");
			this.fragment.headerBar.setRightBtnVisible(View.INVISIBLE);
			this.fragment.headerBar.setBackLeftBtnVisible(View.INVISIBLE);
			this.fragment.indicator.setVisibility(View.GONE);
			this.fragment.showNoNetwork(this.fragment.container,
					this.fragment.retryListener);
		}
	}
}
