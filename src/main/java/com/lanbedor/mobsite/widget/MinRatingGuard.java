/*
 * Rating-bar listener that only enforces a minimum rating of 1, raising any lower value, such as 0
 * or 0.5, back to 1.
 */
package com.lanbedor.mobsite.widget;

import android.widget.RatingBar;

final class MinRatingGuard implements RatingBar.OnRatingBarChangeListener {

    final DiliRatingBar bar;

    MinRatingGuard(final DiliRatingBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onRatingChanged(final RatingBar ratingBar,
            final float rating, final boolean fromUser) {
        if (rating < 1.0f) {
            ratingBar.setRating(1.0f);
        }
    }
}
