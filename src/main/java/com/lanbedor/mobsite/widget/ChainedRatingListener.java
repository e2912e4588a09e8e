/*
 * Rating-bar listener that keeps the rating at 1 or above and forwards only ratings of 1 or more
 * to a wrapped listener.
 */
package com.lanbedor.mobsite.widget;

import android.widget.RatingBar;

final class ChainedRatingListener implements RatingBar.OnRatingBarChangeListener {
    final DiliRatingBar bar;
    final RatingBar.OnRatingBarChangeListener delegate;

    ChainedRatingListener(final DiliRatingBar bar,
            final RatingBar.OnRatingBarChangeListener delegate) {
        this.bar = bar;
        this.delegate = delegate;
    }

    @Override
    public final void onRatingChanged(final RatingBar ratingBar,
            final float rating, final boolean fromUser) {
        // A rating below 1, such as 0.5, is raised to 1 and is not forwarded to the delegate.
        if (rating < 1.0f) {
            ratingBar.setRating(1.0f);
        } else {
            this.delegate.onRatingChanged(ratingBar, rating, fromUser);
        }
    }
}
