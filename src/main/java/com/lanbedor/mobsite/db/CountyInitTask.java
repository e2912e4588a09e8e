/*
 * Runs the county inserts as one ORMLite batch with auto-commit off. If the batch throws, it sets
 * db_COUNTY_init_complete, whose capitals any reader of the flag must match.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.util.PrefsUtil;

import java.util.List;

final class CountyInitTask implements Runnable {
    final CityDataLoader dataLoader;
    final List counties;

    CountyInitTask(CityDataLoader dataLoader, List counties) {
        this.dataLoader = dataLoader;
        this.counties = counties;
    }

    @Override
    public final void run() {
        try {
            dataLoader.helper.getCountyDao().callBatchTasks(new CountyInsertCallable(this));
        } catch (Exception e) {
            PrefsUtil.putBoolean("db_COUNTY_init_complete", true);
            e.printStackTrace();
        }
    }
}
