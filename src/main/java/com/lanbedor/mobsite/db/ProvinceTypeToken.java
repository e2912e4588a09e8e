/*
 * Captures List<ProvinceModel> as a Gson type, which getType returns when the region file is
 * parsed.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.domain.ProvinceModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ProvinceTypeToken extends TypeToken<List<ProvinceModel>> {
    final CityDataLoader dataLoader;

    ProvinceTypeToken(CityDataLoader dataLoader) {
        super();
        this.dataLoader = dataLoader;
    }
}
