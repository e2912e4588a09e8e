/*
 * Runs the city inserts as one ORMLite batch with auto-commit off. If the batch throws, it sets
 * db_city_init_complete anyway, so the flag marks that the load ended, whether or not it
 * succeeded.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.util.PrefsUtil;

import java.util.List;

final class CityInitTask implements Runnable {
    final CityDataLoader dataLoader;
    final List cities;

    CityInitTask(CityDataLoader dataLoader, List cities) {
        this.dataLoader = dataLoader;
        this.cities = cities;
    }

    @Override
    public final void run() {
        try {
            dataLoader.helper.getCityDao().callBatchTasks(new CityInsertCallable(this));
        } catch (Exception e) {
            PrefsUtil.putBoolean("db_city_init_complete", true);
            e.printStackTrace();
        }
    }
}
