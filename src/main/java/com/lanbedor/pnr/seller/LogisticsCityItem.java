/*
 * One search result row: city and county ids and names. City-only rows from LogisticsCityQueryTask
 * carry county id 0 and an empty county name.
 */
package com.lanbedor.pnr.seller;

final class LogisticsCityItem {
    String cityName;
    String countyName;
    int cityId;
    int countyId;
    final LogisticsShopChooseCityActivity activity;

    public LogisticsCityItem(LogisticsShopChooseCityActivity activity, int cityId, int countyId, String cityName, String countyName) {
        this.activity = activity;
        this.cityId = cityId;
        this.cityName = cityName;
        this.countyId = countyId;
        this.countyName = countyName;
    }
}
