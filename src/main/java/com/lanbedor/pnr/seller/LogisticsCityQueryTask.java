/*
 * Searches counties and cities by keyword off the UI thread for the city picker. doInBackground
 * runs one raw SQL query through the city DAO and maps each row with LogisticsCityRowMapper.
 * onPostExecute swaps the list into the adapter and points activity.cities at it. It then
 * refreshes and scrolls to the top.
 */
package com.lanbedor.pnr.seller;

import android.os.AsyncTask;

import com.lanbedor.mobsite.BaseApplication;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class LogisticsCityQueryTask extends AsyncTask {
    final LogisticsShopChooseCityActivity activity;

    LogisticsCityQueryTask(LogisticsShopChooseCityActivity activity) {
        this.activity = activity;
    }

    private List<LogisticsCityItem> queryCities(String... params) {
        List<LogisticsCityItem> cities = new ArrayList<LogisticsCityItem>();
        String keyword = params[0];
        // County matches come first with their parent city, then city matches with county id 0.
        // The mapper reads by index, so the column order must stay cityId, countyId, cityName,
        // countyName. The left join gives a null city name for a county without a matching city.
        String SQL = " SELECT a.parentId as cityId, a.regionId as countyId, b.regionName as CityName, a.regionName as countyName  FROM CountyBean a  left join CityBean b on a.parentId = b.regionId  where a.regionName like ?  union all select regionId as cityId, 0 as countyId, regionName as cityName,   \'\' as countyName from CityBean where regionName like ? ";
        // The keyword is bound as a query argument instead of being spliced into the SQL
        String pattern = "%" + keyword + "%";
        GenericRawResults<LogisticsCityItem> rawResults = null;
        try {
            rawResults = BaseApplication.getInstance().getCityDao()
                    .queryRaw(SQL, new LogisticsCityRowMapper(this), pattern, pattern);

            if(rawResults != null) {
                cities = rawResults.getResults();
                if(cities == null) {
                    cities = new ArrayList<LogisticsCityItem>();
                }
            }
        } catch(SQLException ex) {
            ex.printStackTrace();
        } finally {
            if(rawResults != null) {
                try {
                    rawResults.close();
                } catch(SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        return cities;
    }

    protected Object doInBackground(Object[] params) {
        return this.queryCities(((String[])params));
    }

    protected void onPostExecute(Object result) {
        List<LogisticsCityItem> cities = (List<LogisticsCityItem>)result;
        super.onPostExecute(result);
        this.activity.cityAdapter.cities = cities;
        if(cities == null) {
            this.activity.cityAdapter.cities = new ArrayList<LogisticsCityItem>();
        }

        this.activity.cities = this.activity.cityAdapter.cities;
        this.activity.cityAdapter.notifyDataSetChanged();
        this.activity.cityListView.setSelection(0);
    }
}
