/*
 * Inserts every county row through the cached county DAO inside the batch CountyInitTask opens,
 * then sets db_COUNTY_init_complete; an empty or null list only sets the flag. A failing insert
 * throws out of call, and CountyInitTask then sets the flag instead.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.util.PrefsUtil;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.concurrent.Callable;

final class CountyInsertCallable implements Callable<Object> {
    final CountyInitTask task;

    CountyInsertCallable(CountyInitTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws SQLException {
        if (task.counties != null && task.counties.size() > 0) {
            for (Iterator<CountyBean> iterator = task.counties.iterator(); iterator.hasNext(); ) {
                CountyBean county = iterator.next();
                task.dataLoader.helper.getCountyDao().create(county);
            }
        }
        PrefsUtil.putBoolean("db_COUNTY_init_complete", true);
        return null;
    }
}
