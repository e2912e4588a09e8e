/*
 * Holds a banner's position and image url; the pager adapter reads it from each ImageView's tag.
 */
package com.lanbedor.mobsite.widget;

final class SlideBanner {
    public String imageUrl;

    public int position;

    final SlideShowView slideShowView;

    public SlideBanner(SlideShowView owner, int pos, String imageUrl) {
        slideShowView = owner;
        this.position = pos;
        this.imageUrl = imageUrl;
    }
}
