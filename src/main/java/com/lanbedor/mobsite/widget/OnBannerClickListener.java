/*
 * Callback for a banner tap, given the banner's position and image url.
 */
package com.lanbedor.mobsite.widget;

public interface OnBannerClickListener {
    
    void onBannerClick(int pos, String imageUrl);
    
}
