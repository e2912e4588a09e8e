/*
 * Inserts every city row through the cached city DAO inside the batch CityInitTask opens, then
 * sets db_city_init_complete; an empty or null list only sets the flag. A failing insert throws
 * out of call, and CityInitTask then sets the flag instead.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.util.PrefsUtil;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.concurrent.Callable;

final class CityInsertCallable implements Callable<Object> {
    final CityInitTask task;

    CityInsertCallable(CityInitTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws SQLException {
        if (task.cities != null && task.cities.size() > 0) {
            for (Iterator<CityBean> iterator = task.cities.iterator(); iterator.hasNext(); ) {
                CityBean city = iterator.next();
                task.dataLoader.helper.getCityDao().create(city);
            }
        }
        PrefsUtil.putBoolean("db_city_init_complete", true);
        return null;
    }
}
