/*
 * Runs the province inserts as one ORMLite batch with auto-commit off. If the batch throws, it
 * still sets db_province_init_complete, so the flag marks an ended load, not a successful one.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.util.PrefsUtil;

import java.util.List;

final class ProvinceInitTask implements Runnable {
    final CityDataLoader dataLoader;
    final List provinces;

    ProvinceInitTask(CityDataLoader dataLoader, List provinces) {
        this.dataLoader = dataLoader;
        this.provinces = provinces;
    }

    @Override
    public final void run() {
        try {
            dataLoader.helper.getProvinceDao().callBatchTasks(new ProvinceInsertCallable(this));
        } catch (Exception e) {
            PrefsUtil.putBoolean("db_province_init_complete", true);
            e.printStackTrace();
        }
    }
}
