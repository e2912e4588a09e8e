package com.lanbedor.pnr.seller.logistics;

/**
 * Communication mechanism between parent activity and embedded fragment(s)
 */
public interface LogisticsFilterListener {
    /**
     * The fragment calls these after the user changes the keyword or a city so the host activity
     * can keep its filter in step.
     */
    public abstract void setKeyword(String keywords);
    public abstract void onStartCityChanged(String cityname, long cityid);
    public abstract void onEndCityChanged(String cityname, long cityid);
}
