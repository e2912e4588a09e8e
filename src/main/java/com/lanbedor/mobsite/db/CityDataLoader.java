/*
 * Reads the bundled region JSON, flattens its province, city and county tree into three row lists
 * that carry parent ids, and starts one insert thread per list. It runs on the thread
 * AppDatabaseHelper.createTables starts, and the three init tasks reach the DAOs through the
 * helper field.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.domain.CityModel;
import com.lanbedor.mobsite.domain.CountyModel;
import com.lanbedor.mobsite.domain.ProvinceModel;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** 加载城市等数据到数据库的工具类 */
final class CityDataLoader implements Runnable {

    /**
     * Read by the init tasks to reach the DAOs.
     */
    final AppDatabaseHelper helper;

    CityDataLoader(AppDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        BufferedReader bufferedReader = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(BaseApplication.getAppContext().getAssets().open("NewCityFile.txt"));
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder jsonStr = new StringBuilder();
            String tmp;
            // Joining lines with no separator is harmless for JSON, where line breaks are only
            // whitespace between tokens.
            while ((tmp = bufferedReader.readLine()) != null) {
                jsonStr.append(tmp);
            }
            // The TypeToken subclass carries the generic List<ProvinceModel> type, which a plain
            // class literal would lose to erasure.
            List<ProvinceModel> provinces = new Gson().fromJson(jsonStr.toString(), (new ProvinceTypeToken(this)).getType());
            List<ProvinceBean> provinceBeans = new ArrayList<ProvinceBean>();
            List<CityBean> cityBeans = new ArrayList<CityBean>();
            List<CountyBean> countyBeans = new ArrayList<CountyBean>();

            // Each level's parentId is the regionId of the node above it. A province 10 with city
            // 101 holding county 1011 gives city row (101, parent 10) and county row (1011, parent
            // 101); the province's parentId is copied from the file.
            for (ProvinceModel provinceModel : provinces) {
                ProvinceBean province = new ProvinceBean();
                province.setRegionId(provinceModel.getRegionId());
                province.setRegionName(provinceModel.getRegionName());
                province.setParentId(provinceModel.getParentId());
                provinceBeans.add(province);

                int parentProvinceId = provinceModel.getRegionId();
                List<CityModel> cities = provinceModel.getChildRegions();
                for (CityModel cityModel : cities) {
                    CityBean city = new CityBean();
                    city.setRegionId(cityModel.getRegionId());
                    city.setRegionName(cityModel.getRegionName());
                    city.setParentId(parentProvinceId);
                    cityBeans.add(city);

                    int parentCityId = cityModel.getRegionId();
                    List<CountyModel> countyModels = cityModel.getChildRegions();
                    for (CountyModel countyModel : countyModels) {
                        CountyBean county = new CountyBean();
                        county.setRegionId(countyModel.getRegionId());
                        county.setRegionName(countyModel.getRegionName());
                        county.setParentId(parentCityId);
                        countyBeans.add(county);
                    }
                }
            }
            // The three lists are inserted in parallel, each into its own table on its own thread,
            // so no order between the tables is guaranteed; each thread sets its own completion
            // flag.
            new Thread(new ProvinceInitTask(this, provinceBeans)).start();
            new Thread(new CityInitTask(this, cityBeans)).start();
            new Thread(new CountyInitTask(this, countyBeans)).start();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the asset stream; a failure to close is ignored.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
