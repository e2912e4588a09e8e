/*
 * Looks up provinces, cities and counties in the tables CityDataLoader fills, either by exact
 * regionId or by a substring of regionName. Each method goes through the helper's DAOs, prints and
 * swallows any SQLException, and returns 0 or null in that case. Until the loader threads finish,
 * lookups can find nothing.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public final class RegionQuery {

    /**
     * Taken once from BaseApplication when the instance is built.
     */
    private AppDatabaseHelper dbHelper;

    public RegionQuery() {
        dbHelper = BaseApplication.getDbHelper();
    }

    /**
     * 模糊查询市
     * @param cityName 城市名称
     * @return 市id
     */
    public final int getCityIdByName(String cityName) {
        try {
            // The name is wrapped in % wildcards, so "An" matches any name that contains "An";
            // with no ORDER BY, which match comes first is up to the database.
            QueryBuilder<CityBean, Integer> query = dbHelper.getCityDao().queryBuilder();
            query.where().like("regionName", "%" + cityName + "%");
            List<CityBean> cityBeans = query.query();
            if (null != cityBeans && cityBeans.size() > 0) {
                return cityBeans.get(0).getRegionId();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // 0 is returned both when nothing matches and when the query fails.
        return 0;
    }

    /**
     * 根据id获取省份
     * @param id 省份id
     * @return 省份数据
     */
    public final List<ProvinceBean> findProvincesByRegionId(long id) {
        List<ProvinceBean> resultList = null;
        try {
            // Matches the regionId column exactly, so the list holds every row with that id and is
            // empty when none match; it is null only after a SQLException.
            resultList = dbHelper.getProvinceDao().queryForEq("regionId", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * 模糊查询县
     * @param countyName 县名称
     * @return 县id
     */
    public final int getCountyIdByName(String countyName) {
        try {
            // Same substring match and first-row rule as getCityIdByName, applied to the county
            // table.
            QueryBuilder<CountyBean, Integer> query = dbHelper.getCountyDao().queryBuilder();
            query.where().like("regionName", "%" + countyName + "%");
            List<CountyBean> countyBeans = query.query();
            if (null != countyBeans && countyBeans.size() > 0) {
                return countyBeans.get(0).getRegionId();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据id获取市
     * @param id 市id
     * @return 市数据
     */
    public final List<CityBean> findCitiesByRegionId(long id) {
        List<CityBean> resultList = null;
        try {
            // Same exact-id lookup as findProvincesByRegionId, applied to cities.
            resultList = dbHelper.getCityDao().queryForEq("regionId", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * 根据id获取县
     * @param id 县id
     * @return 县数据
     */
    public final List<CountyBean> findCountiesByRegionId(long id) {
        List<CountyBean> resultList = null;
        try {
            // Same exact-id lookup as findProvincesByRegionId, applied to counties.
            resultList = dbHelper.getCountyDao().queryForEq("regionId", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * 根据名称模糊查询县
     * @param name 县名称
     * @return 县数据
     */
    public final List<CountyBean> findCountiesByName(String name) {
        List<CountyBean> resultList = null;
        try {
            // Returns every match rather than the first; null only on SQLException.
            QueryBuilder<CountyBean, Integer> query = dbHelper.getCountyDao().queryBuilder();
            query.where().like("regionName", "%" + name + "%");
            resultList = query.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * 根据名称模糊查询市
     * @param name 市名称
     * @return 市数据
     */
    public final List<CityBean> findCitiesByName(String name) {
        List<CityBean> resultList = null;
        try {
            // City counterpart of findCountiesByName.
            QueryBuilder<CityBean, Integer> query = dbHelper.getCityDao().queryBuilder();
            query.where().like("regionName", "%" + name + "%");
            resultList = query.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return resultList;
    }
}
