/*
 * A clickable text span that opens a call dialog for the activity's service hotline when tapped.
 * It draws its text in the register_auth_color resource.
 */
package com.lanbedor.mobsite;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;

final class ContactClickableSpan extends ClickableSpan {
    final DrawbackAppealSucActivity activity;

    ContactClickableSpan(DrawbackAppealSucActivity drawbackAppealSucActivity) {
        super();
        activity = drawbackAppealSucActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showCallDialog(activity, activity.serviceHotline);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(activity.getResources().getColor(R.color.register_auth_color));
        // Setting descText's highlight color to transparent stops a tapped span from showing a
        // colored background. This runs each time the span is drawn.
        activity.descText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
    }
}
