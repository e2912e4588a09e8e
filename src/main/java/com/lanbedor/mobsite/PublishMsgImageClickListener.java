/*
 * PublishMsgImagePagerAdapter attaches this click handler to each preview image. A click hides the
 * activity's pagePreviewLayout when it is visible and otherwise does nothing.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class PublishMsgImageClickListener implements View.OnClickListener
{

	private final PublishMsgImagePagerAdapter	adapter;
	
	PublishMsgImageClickListener(
			PublishMsgImagePagerAdapter publishMsgImagePagerAdapter )
	{
		this.adapter = publishMsgImagePagerAdapter;
	}

	@Override
	public final void onClick(View v)
	{
	    if (adapter.activity.pagePreviewLayout.getVisibility() == View.VISIBLE)
	    {
	        adapter.activity.pagePreviewLayout.setVisibility(View.GONE);
	    }
	}
}
