package com.lanbedor.mobsite.componets;

/**
 * obj is a ProvinceBean with "PROVINCE" or a PlaceModel with "MARKET".
 */
public abstract interface OnPlaceSelectedListener {
    public abstract void onPlaceSelected(Object obj, String str);
}
