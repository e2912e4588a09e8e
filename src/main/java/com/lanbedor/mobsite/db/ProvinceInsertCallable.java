/*
 * Inserts every province row through the cached province DAO inside the batch ProvinceInitTask
 * opens, then sets db_province_init_complete; an empty or null list only sets the flag. A failing
 * insert throws out of call, and ProvinceInitTask then sets the same flag instead.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.util.PrefsUtil;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.concurrent.Callable;

final class ProvinceInsertCallable implements Callable<Object> {
    final ProvinceInitTask task;

    ProvinceInsertCallable(ProvinceInitTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws SQLException {
        if (task.provinces != null && task.provinces.size() > 0) {
            for (Iterator<ProvinceBean> iterator = task.provinces.iterator(); iterator.hasNext(); ) {
                ProvinceBean province = iterator.next();
                task.dataLoader.helper.getProvinceDao().create(province);
            }
        }
        PrefsUtil.putBoolean("db_province_init_complete", true);
        return null;
    }
}
