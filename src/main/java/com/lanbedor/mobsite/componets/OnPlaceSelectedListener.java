package com.lanbedor.mobsite.componets;

/**
 * place is a ProvinceBean with type "PROVINCE" or a PlaceModel with type "MARKET".
 */
public abstract interface OnPlaceSelectedListener {
    public abstract void onPlaceSelected(Object place, String type);
}
